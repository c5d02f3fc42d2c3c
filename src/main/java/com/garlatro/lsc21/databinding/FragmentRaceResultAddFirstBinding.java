/*
 * Holds typed references to the eleven required views of the fragment_race_result_add_first
 * layout. Either inflate overload inflates that layout and passes the root to bind. bind resolves
 * every view by ID before the private constructor runs, so a returned instance never has a null
 * field. The first absent view ends binding with a NullPointerException that carries its resource
 * name, and the root must be a FrameLayout for the final cast to succeed.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

/**
 * Final with a private constructor, so bind is the only route to an instance.
 */
public final class FragmentRaceResultAddFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lyCategories;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final LinearLayout lyFestivals;

  @NonNull
  public final LinearLayout lyMRaceSubType;

  @NonNull
  public final LinearLayout lyRaceSubType;

  @NonNull
  public final RecyclerView rvParticipation;

  /**
   * Only the SwipeRefreshLayout reference is kept. This binding registers no refresh listener, so
   * the caller has to set one.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvFestivals;

  @NonNull
  public final TextView tvRaceSubType;

  @NonNull
  public final TextView tvRounds;

  private FragmentRaceResultAddFirstBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout lyCategories, @NonNull LinearLayout lyEmpty,
      @NonNull LinearLayout lyFestivals, @NonNull LinearLayout lyMRaceSubType,
      @NonNull LinearLayout lyRaceSubType, @NonNull RecyclerView rvParticipation,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvFestivals,
      @NonNull TextView tvRaceSubType, @NonNull TextView tvRounds) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.lyCategories = lyCategories;
    this.lyEmpty = lyEmpty;
    this.lyFestivals = lyFestivals;
    this.lyMRaceSubType = lyMRaceSubType;
    this.lyRaceSubType = lyRaceSubType;
    this.rvParticipation = rvParticipation;
    this.swipeContainer = swipeContainer;
    this.tvFestivals = tvFestivals;
    this.tvRaceSubType = tvRaceSubType;
    this.tvRounds = tvRounds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned detached and its XML layout attributes
   * are not turned into layout parameters.
   */
  @NonNull
  public static FragmentRaceResultAddFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws a NullPointerException before
   * bind runs.
   */
  @NonNull
  public static FragmentRaceResultAddFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_race_result_add_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaceResultAddFirstBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out skips the return, and id then names the lookup that returned null. For example,
    // if only lyEmpty is missing, etSearch and lyCategories are found first and the message names
    // lyEmpty.
    missingId: {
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

      id = R.id.swipeContainer;
      // Declared as SwipeRefreshLayout, so a view of another class under this ID fails the
      // assignment with a ClassCastException rather than giving a null result.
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

      id = R.id.tvRounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all eleven lookups succeed, so a root of another type
      // fails here with a ClassCastException.
      return new FragmentRaceResultAddFirstBinding((FrameLayout) rootView, etSearch, lyCategories,
          lyEmpty, lyFestivals, lyMRaceSubType, lyRaceSubType, rvParticipation, swipeContainer,
          tvFestivals, tvRaceSubType, tvRounds);
    }
    // The numeric ID is converted to its package:type/entry resource name, so the exception text
    // identifies the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
