/*
 * Holds typed references to the seventeen required views of the fragment_race_result layout and
 * exposes the FrameLayout root through getRoot. Control runs from either inflate overload into
 * bind, or straight into bind for a root inflated elsewhere. bind looks up each view by ID in
 * field order and calls the private constructor only when all of them are found, so no public
 * field of an instance is null. An absent view ends binding with a NullPointerException naming its
 * resource, and a root that is not a FrameLayout fails the final cast. Instances hold only these
 * final references and share no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentRaceResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPublishResult;

  /**
   * Typed as ImageView, so bind accepts any ImageView or subclass under this ID.
   */
  @NonNull
  public final ImageView cvAddParticipant;

  /**
   * Declared with the Material card class, so a plain view under this ID fails the assignment in
   * bind with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView cvSendNotify;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lyEmpty;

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
   * Only the reference is stored; this binding attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvParticipation;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvFestivals;

  @NonNull
  public final TextView tvRaceSubType;

  @NonNull
  public final TextView tvRacersCount;

  @NonNull
  public final TextView tvRounds;

  /**
   * Assigns the resolved views unchanged and validates nothing. It relies on bind to supply
   * non-null views in field order.
   */
  private FragmentRaceResultBinding(@NonNull FrameLayout rootView, @NonNull Button btnPublishResult,
      @NonNull ImageView cvAddParticipant, @NonNull MaterialCardView cvSendNotify,
      @NonNull EditText etSearch, @NonNull LinearLayout lyEmpty, @NonNull LinearLayout lyFestivals,
      @NonNull LinearLayout lyMRaceSubType, @NonNull LinearLayout lyMSearch,
      @NonNull LinearLayout lyRaceSubType, @NonNull LinearLayout lySearch,
      @NonNull LinearLayout lySendNotify, @NonNull RecyclerView rvParticipation,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvFestivals,
      @NonNull TextView tvRaceSubType, @NonNull TextView tvRacersCount,
      @NonNull TextView tvRounds) {
    this.rootView = rootView;
    this.btnPublishResult = btnPublishResult;
    this.cvAddParticipant = cvAddParticipant;
    this.cvSendNotify = cvSendNotify;
    this.etSearch = etSearch;
    this.lyEmpty = lyEmpty;
    this.lyFestivals = lyFestivals;
    this.lyMRaceSubType = lyMRaceSubType;
    this.lyMSearch = lyMSearch;
    this.lyRaceSubType = lyRaceSubType;
    this.lySearch = lySearch;
    this.lySendNotify = lySendNotify;
    this.rvParticipation = rvParticipation;
    this.swipeContainer = swipeContainer;
    this.tvFestivals = tvFestivals;
    this.tvRaceSubType = tvRaceSubType;
    this.tvRacersCount = tvRacersCount;
    this.tvRounds = tvRounds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and its XML layout attributes do not
   * become layout parameters.
   */
  @NonNull
  public static FragmentRaceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets it supply layout parameters for the root without adding it. If
   * attachToParent is true and parent is null, addView throws.
   */
  @NonNull
  public static FragmentRaceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_race_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentRaceResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and reaches the throw with id left at the failing lookup. For
    // example, if only lySearch is missing, the nine lookups before it succeed and the message
    // names lySearch.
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
      MaterialCardView cvSendNotify = ViewBindings.findChildViewById(rootView, id);
      if (cvSendNotify == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lyEmpty;
      LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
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

      id = R.id.rvParticipation;
      RecyclerView rvParticipation = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipation == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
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

      // The FrameLayout cast runs only after all seventeen lookups succeed, so a root of another
      // class fails here with a ClassCastException.
      return new FragmentRaceResultBinding((FrameLayout) rootView, btnPublishResult,
          cvAddParticipant, cvSendNotify, etSearch, lyEmpty, lyFestivals, lyMRaceSubType, lyMSearch,
          lyRaceSubType, lySearch, lySendNotify, rvParticipation, swipeContainer, tvFestivals,
          tvRaceSubType, tvRacersCount, tvRounds);
    }
    // getResourceName converts the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout missing a required view is caught at bind time rather than when
    // a field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
