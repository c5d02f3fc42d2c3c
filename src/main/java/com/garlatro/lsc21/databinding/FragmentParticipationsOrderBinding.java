/*
 * Binds the participations order layout, whose root is a FrameLayout, to eighteen typed child
 * views: two buttons, two cards, a search field, five layouts, a list, a scroll container and six
 * text views. Both inflate overloads inflate the layout without attaching it, attach it by hand
 * when asked, and return what bind produces. bind resolves the children in field order and builds
 * the binding only when every lookup succeeds. The first missing child aborts with a
 * NullPointerException that carries its resource name.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentParticipationsOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnApproval;

  @NonNull
  public final Button btnRandomOrders;

  @NonNull
  public final MaterialCardView cvAddParticipant;

  @NonNull
  public final MaterialCardView cvSendNotify;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lyCategories;

  @NonNull
  public final LinearLayout lyCurrentParticipation;

  @NonNull
  public final LinearLayout lyFestivals;

  @NonNull
  public final LinearLayout lyMRaceSubType;

  @NonNull
  public final LinearLayout lyRaceSubType;

  @NonNull
  public final RecyclerView rvParticipation;

  /**
   * Despite its name, this field is a ScrollView, and bind looks it up by R.id.swipe_container
   * rather than a camel-case id.
   */
  @NonNull
  public final ScrollView swipeContainer;

  @NonNull
  public final TextView tvCurrentParticipation;

  @NonNull
  public final TextView tvFestivals;

  @NonNull
  public final TextView tvOrderedRacers;

  @NonNull
  public final TextView tvRaceSubType;

  @NonNull
  public final TextView tvRounds;

  @NonNull
  public final TextView tvTotalRacers;

  /**
   * Private; bind constructs the only instances, after confirming each of the eighteen views is
   * non-null.
   */
  private FragmentParticipationsOrderBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnApproval, @NonNull Button btnRandomOrders,
      @NonNull MaterialCardView cvAddParticipant, @NonNull MaterialCardView cvSendNotify,
      @NonNull EditText etSearch, @NonNull LinearLayout lyCategories,
      @NonNull LinearLayout lyCurrentParticipation, @NonNull LinearLayout lyFestivals,
      @NonNull LinearLayout lyMRaceSubType, @NonNull LinearLayout lyRaceSubType,
      @NonNull RecyclerView rvParticipation, @NonNull ScrollView swipeContainer,
      @NonNull TextView tvCurrentParticipation, @NonNull TextView tvFestivals,
      @NonNull TextView tvOrderedRacers, @NonNull TextView tvRaceSubType,
      @NonNull TextView tvRounds, @NonNull TextView tvTotalRacers) {
    this.rootView = rootView;
    this.btnApproval = btnApproval;
    this.btnRandomOrders = btnRandomOrders;
    this.cvAddParticipant = cvAddParticipant;
    this.cvSendNotify = cvSendNotify;
    this.etSearch = etSearch;
    this.lyCategories = lyCategories;
    this.lyCurrentParticipation = lyCurrentParticipation;
    this.lyFestivals = lyFestivals;
    this.lyMRaceSubType = lyMRaceSubType;
    this.lyRaceSubType = lyRaceSubType;
    this.rvParticipation = rvParticipation;
    this.swipeContainer = swipeContainer;
    this.tvCurrentParticipation = tvCurrentParticipation;
    this.tvFestivals = tvFestivals;
    this.tvOrderedRacers = tvOrderedRacers;
    this.tvRaceSubType = tvRaceSubType;
    this.tvRounds = tvRounds;
    this.tvTotalRacers = tvTotalRacers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipationsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root keeps only the layout params that inflation
    // gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipationsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. With false the inflater returns the inflated
    // root rather than the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_participations_order, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; the parent must then be non-null, otherwise addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipationsOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnApproval;
      // Each lookup searches below rootView, not rootView itself. A null result breaks out of the
      // block immediately, so later ids are never tried.
      Button btnApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnApproval == null) {
        break missingId;
      }

      id = R.id.btnRandomOrders;
      Button btnRandomOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomOrders == null) {
        break missingId;
      }

      id = R.id.cvAddParticipant;
      MaterialCardView cvAddParticipant = ViewBindings.findChildViewById(rootView, id);
      if (cvAddParticipant == null) {
        break missingId;
      }

      id = R.id.cvSendNotify;
      MaterialCardView cvSendNotify = ViewBindings.findChildViewById(rootView, id);
      if (cvSendNotify == null) {
        break missingId;
      }

      // This id name also appears in the participants binding; R.id constants are shared across
      // layouts, and each binding resolves it inside its own root only.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lyCategories;
      LinearLayout lyCategories = ViewBindings.findChildViewById(rootView, id);
      if (lyCategories == null) {
        break missingId;
      }

      id = R.id.lyCurrentParticipation;
      LinearLayout lyCurrentParticipation = ViewBindings.findChildViewById(rootView, id);
      if (lyCurrentParticipation == null) {
        break missingId;
      }

      id = R.id.lyFestivals;
      LinearLayout lyFestivals = ViewBindings.findChildViewById(rootView, id);
      if (lyFestivals == null) {
        break missingId;
      }

      id = R.id.lyMRaceSubType;
      LinearLayout lyMRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (lyMRaceSubType == null) {
        break missingId;
      }

      id = R.id.lyRaceSubType;
      LinearLayout lyRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (lyRaceSubType == null) {
        break missingId;
      }

      id = R.id.rvParticipation;
      RecyclerView rvParticipation = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipation == null) {
        break missingId;
      }

      // The only lookup here that uses an underscore id; the field name swipeContainer comes from
      // this id.
      id = R.id.swipe_container;
      ScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvCurrentParticipation;
      TextView tvCurrentParticipation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentParticipation == null) {
        break missingId;
      }

      id = R.id.tvFestivals;
      TextView tvFestivals = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivals == null) {
        break missingId;
      }

      id = R.id.tvOrderedRacers;
      TextView tvOrderedRacers = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderedRacers == null) {
        break missingId;
      }

      id = R.id.tvRaceSubType;
      TextView tvRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceSubType == null) {
        break missingId;
      }

      id = R.id.tvRounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }

      id = R.id.tvTotalRacers;
      TextView tvTotalRacers = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRacers == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have succeeded, so no field of the new binding is
      // null.
      return new FragmentParticipationsOrderBinding((FrameLayout) rootView, btnApproval,
          btnRandomOrders, cvAddParticipant, cvSendNotify, etSearch, lyCategories,
          lyCurrentParticipation, lyFestivals, lyMRaceSubType, lyRaceSubType, rvParticipation,
          swipeContainer, tvCurrentParticipation, tvFestivals, tvOrderedRacers, tvRaceSubType,
          tvRounds, tvTotalRacers);
    }
    // id holds the id whose lookup failed. If, for example, both tvRounds and tvTotalRacers were
    // absent, only tvRounds is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
