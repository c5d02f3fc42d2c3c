/*
 * Binds the fragment_race_admin_result layout, holding its button, search EditText, tab and pager
 * widgets, card view, layouts and text views in public final fields. inflate turns the layout
 * resource into a view tree and passes the root to bind. bind resolves each required id in a fixed
 * order, throws a NullPointerException naming the first one absent, and otherwise builds the
 * binding through the private constructor. Instances are only ever made by bind, and getRoot
 * returns the FrameLayout that bind was given.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRaceAdminResultBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it as FrameLayout, the class bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPublishResult;

  /**
   * Declared an ImageView while cvSendNotify, with the same prefix, is a MaterialCardView, so code
   * treating both alike must go through the common View type.
   */
  @NonNull
  public final ImageView cvAddParticipant;

  @NonNull
  public final MaterialCardView cvSendNotify;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lyFestivals;

  @NonNull
  public final LinearLayout lyMRaceSubType;

  @NonNull
  public final LinearLayout lyMSearch;

  @NonNull
  public final LinearLayout lyRaceSubType;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final LinearLayout lySendNotify;

  /**
   * The TabLayout and the ViewPager2 are bound as separate fields and nothing here links them, so
   * any pairing of tabs to pages is left to the caller.
   */
  @NonNull
  public final TabLayout tblyParticipations;

  @NonNull
  public final TextView tvFestivals;

  @NonNull
  public final TextView tvRaceSubType;

  @NonNull
  public final TextView tvRacersCount;

  @NonNull
  public final TextView tvRounds;

  @NonNull
  public final ViewPager2 vpParticipations;

  /**
   * Private; receives views in bind's lookup order and stores them unchanged.
   */
  private FragmentRaceAdminResultBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnPublishResult, @NonNull ImageView cvAddParticipant,
      @NonNull MaterialCardView cvSendNotify, @NonNull EditText etSearch,
      @NonNull LinearLayout lyFestivals, @NonNull LinearLayout lyMRaceSubType,
      @NonNull LinearLayout lyMSearch, @NonNull LinearLayout lyRaceSubType,
      @NonNull LinearLayout lySearch, @NonNull LinearLayout lySendNotify,
      @NonNull TabLayout tblyParticipations, @NonNull TextView tvFestivals,
      @NonNull TextView tvRaceSubType, @NonNull TextView tvRacersCount, @NonNull TextView tvRounds,
      @NonNull ViewPager2 vpParticipations) {
    this.rootView = rootView;
    this.btnPublishResult = btnPublishResult;
    this.cvAddParticipant = cvAddParticipant;
    this.cvSendNotify = cvSendNotify;
    this.etSearch = etSearch;
    this.lyFestivals = lyFestivals;
    this.lyMRaceSubType = lyMRaceSubType;
    this.lyMSearch = lyMSearch;
    this.lyRaceSubType = lyRaceSubType;
    this.lySearch = lySearch;
    this.lySendNotify = lySendNotify;
    this.tblyParticipations = tblyParticipations;
    this.tvFestivals = tvFestivals;
    this.tvRaceSubType = tvRaceSubType;
    this.tvRacersCount = tvRacersCount;
    this.tvRounds = tvRounds;
    this.vpParticipations = vpParticipations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaceAdminResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root's layout parameters stay unresolved
    // and the tree is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaceAdminResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's root; the addView below attaches only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_race_admin_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaceAdminResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; on the first null the labeled break skips the return and
    // falls through to the error path with id still holding that lookup.
    missingId: {
      id = R.id.btnPublishResult;
      Button btnPublishResult = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishResult == null) {
        break missingId;
      }

      id = R.id.cvAddParticipant;
      ImageView cvAddParticipant = ViewBindings.findChildViewById(rootView, id);
      if (cvAddParticipant == null) {
        break missingId;
      }

      id = R.id.cvSendNotify;
      // Requesting MaterialCardView means the layout must declare that class or a subclass under
      // this id, or the assignment throws ClassCastException instead of the missing-view error.
      MaterialCardView cvSendNotify = ViewBindings.findChildViewById(rootView, id);
      if (cvSendNotify == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.lyMSearch;
      LinearLayout lyMSearch = ViewBindings.findChildViewById(rootView, id);
      if (lyMSearch == null) {
        break missingId;
      }

      id = R.id.lyRaceSubType;
      LinearLayout lyRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (lyRaceSubType == null) {
        break missingId;
      }

      id = R.id.lySearch;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.lySendNotify;
      LinearLayout lySendNotify = ViewBindings.findChildViewById(rootView, id);
      if (lySendNotify == null) {
        break missingId;
      }

      id = R.id.tblyParticipations;
      TabLayout tblyParticipations = ViewBindings.findChildViewById(rootView, id);
      if (tblyParticipations == null) {
        break missingId;
      }

      id = R.id.tvFestivals;
      TextView tvFestivals = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivals == null) {
        break missingId;
      }

      id = R.id.tvRaceSubType;
      TextView tvRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceSubType == null) {
        break missingId;
      }

      id = R.id.tvRacersCount;
      TextView tvRacersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRacersCount == null) {
        break missingId;
      }

      id = R.id.tvRounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }

      id = R.id.vpParticipations;
      // Last check; past it every field's view exists, so the constructor never receives null.
      ViewPager2 vpParticipations = ViewBindings.findChildViewById(rootView, id);
      if (vpParticipations == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; several share the LinearLayout or TextView type,
      // so a misordering compiles but binds views to the wrong fields.
      return new FragmentRaceAdminResultBinding((FrameLayout) rootView, btnPublishResult,
          cvAddParticipant, cvSendNotify, etSearch, lyFestivals, lyMRaceSubType, lyMSearch,
          lyRaceSubType, lySearch, lySendNotify, tblyParticipations, tvFestivals, tvRaceSubType,
          tvRacersCount, tvRounds, vpParticipations);
    }
    // Produces the full resource name, e.g. "Missing required view with ID:
    // com.garlatro.lsc21:id/btnPublishResult".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull promise for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
