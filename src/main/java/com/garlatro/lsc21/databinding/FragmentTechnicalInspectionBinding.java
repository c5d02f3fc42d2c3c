/*
 * Inflates R.layout.fragment_technical_inspection, or wraps a view that is already inflated, and
 * holds typed final references to its FrameLayout root and 15 child views, among them a search
 * field, a spinner, a list inside a SwipeRefreshLayout and several text views. Both inflate
 * overloads end in bind, which checks each ID in a fixed order before calling the private
 * constructor. A missing child ends binding with a NullPointerException that names the first
 * absent ID, so no field of a constructed instance is null.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

/**
 * getRoot satisfies the ViewBinding contract. The public fields replace repeated findViewById
 * calls on the root.
 */
public final class FragmentTechnicalInspectionBinding implements ViewBinding {
  /**
   * This is the view passed to bind, narrowed to FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvAddTechnicalInspection;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lyCategories;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final LinearLayout lyMRaceSubType;

  @NonNull
  public final LinearLayout lyRaceSubType;

  @NonNull
  public final LinearLayout lyTechnicalInspectionStatus;

  @NonNull
  public final RecyclerView rvTechnicalInspection;

  @NonNull
  public final Spinner spTechnicalInspectionStatus;

  /**
   * The refresh container is a descendant of the root found by ID, not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvCheckedRacers;

  @NonNull
  public final TextView tvRaceSubType;

  @NonNull
  public final TextView tvRounds;

  @NonNull
  public final TextView tvTechnicalInspectionStatus;

  @NonNull
  public final TextView tvTotalRacers;

  /**
   * The constructor is private, so only bind creates instances, each after every lookup has
   * passed. Parameter order must match both the call in bind and the field list.
   */
  private FragmentTechnicalInspectionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvAddTechnicalInspection, @NonNull EditText etSearch,
      @NonNull LinearLayout lyCategories, @NonNull LinearLayout lyEmpty,
      @NonNull LinearLayout lyMRaceSubType, @NonNull LinearLayout lyRaceSubType,
      @NonNull LinearLayout lyTechnicalInspectionStatus,
      @NonNull RecyclerView rvTechnicalInspection,
      @NonNull Spinner spTechnicalInspectionStatus, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvCheckedRacers, @NonNull TextView tvRaceSubType,
      @NonNull TextView tvRounds, @NonNull TextView tvTechnicalInspectionStatus,
      @NonNull TextView tvTotalRacers) {
    this.rootView = rootView;
    this.cvAddTechnicalInspection = cvAddTechnicalInspection;
    this.etSearch = etSearch;
    this.lyCategories = lyCategories;
    this.lyEmpty = lyEmpty;
    this.lyMRaceSubType = lyMRaceSubType;
    this.lyRaceSubType = lyRaceSubType;
    this.lyTechnicalInspectionStatus = lyTechnicalInspectionStatus;
    this.rvTechnicalInspection = rvTechnicalInspection;
    this.spTechnicalInspectionStatus = spTechnicalInspectionStatus;
    this.swipeContainer = swipeContainer;
    this.tvCheckedRacers = tvCheckedRacers;
    this.tvRaceSubType = tvRaceSubType;
    this.tvRounds = tvRounds;
    this.tvTechnicalInspectionStatus = tvTechnicalInspectionStatus;
    this.tvTotalRacers = tvTotalRacers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root has no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentTechnicalInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnicalInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the inflated root. parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_technical_inspection, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. The add
    // happens before bind, so the view stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechnicalInspectionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still names the failed lookup after a break.
    int id;
    // The first null lookup breaks out to the throw and skips later checks. With etSearch and
    // tvRounds both absent, only etSearch is reported.
    missingId: {
      id = R.id.cvAddTechnicalInspection;
      // findChildViewById looks only below rootView, not at rootView itself. The result is cast to
      // the declared type on assignment, so a view of the wrong class under this ID throws
      // ClassCastException.
      MaterialCardView cvAddTechnicalInspection = ViewBindings.findChildViewById(rootView, id);
      if (cvAddTechnicalInspection == null) {
        break missingId;
      }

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

      id = R.id.lyEmpty;
      LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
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

      id = R.id.lyTechnicalInspectionStatus;
      LinearLayout lyTechnicalInspectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyTechnicalInspectionStatus == null) {
        break missingId;
      }

      id = R.id.rvTechnicalInspection;
      RecyclerView rvTechnicalInspection = ViewBindings.findChildViewById(rootView, id);
      if (rvTechnicalInspection == null) {
        break missingId;
      }

      id = R.id.spTechnicalInspectionStatus;
      Spinner spTechnicalInspectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (spTechnicalInspectionStatus == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvCheckedRacers;
      TextView tvCheckedRacers = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedRacers == null) {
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

      id = R.id.tvTechnicalInspectionStatus;
      TextView tvTechnicalInspectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalInspectionStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalRacers;
      TextView tvTotalRacers = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRacers == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only when all 15 lookups succeed. A root of another class
      // then throws ClassCastException instead of the missing-view error.
      return new FragmentTechnicalInspectionBinding((FrameLayout) rootView,
          cvAddTechnicalInspection, etSearch, lyCategories, lyEmpty, lyMRaceSubType, lyRaceSubType,
          lyTechnicalInspectionStatus, rvTechnicalInspection, spTechnicalInspectionStatus,
          swipeContainer, tvCheckedRacers, tvRaceSubType, tvRounds, tvTechnicalInspectionStatus,
          tvTotalRacers);
    }
    // Builds the message from the resource name, e.g. "com.garlatro.lsc21:id/etSearch" if that
    // lookup fails. An ID unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partly bound instance, only a complete one or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
