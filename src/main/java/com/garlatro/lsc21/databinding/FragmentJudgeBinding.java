/*
 * Gives typed access to the views of the fragment_judge layout, which include a search field, two
 * spinners, a list and a swipe-refresh container. Both inflate methods end in bind, which must
 * find all 18 required child ids before the private constructor runs. The first missing id stops
 * the process with a NullPointerException naming it, so no instance ever holds a null field.
 * Callers reach the root through getRoot.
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

public final class FragmentJudgeBinding implements ViewBinding {
  /**
   * Root of the bound tree, as received by bind and cast to FrameLayout; it is returned unchanged
   * by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvAddJudge;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lyCategories;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final LinearLayout lyJudgeStatus;

  @NonNull
  public final LinearLayout lyJudgeTries;

  @NonNull
  public final LinearLayout lyMRaceSubType;

  @NonNull
  public final LinearLayout lyRaceSubType;

  @NonNull
  public final RecyclerView rvJudge;

  @NonNull
  public final Spinner spJudgeStatus;

  @NonNull
  public final Spinner spJudgeTries;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvCheckedRacers;

  @NonNull
  public final TextView tvJudgeStatus;

  @NonNull
  public final TextView tvJudgeTries;

  @NonNull
  public final TextView tvRaceSubType;

  @NonNull
  public final TextView tvRounds;

  @NonNull
  public final TextView tvTotalRacers;

  /**
   * Reachable only from bind, after all 18 lookups have returned non-null views; it copies them
   * into final fields and does nothing else.
   */
  private FragmentJudgeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvAddJudge, @NonNull EditText etSearch,
      @NonNull LinearLayout lyCategories, @NonNull LinearLayout lyEmpty,
      @NonNull LinearLayout lyJudgeStatus, @NonNull LinearLayout lyJudgeTries,
      @NonNull LinearLayout lyMRaceSubType, @NonNull LinearLayout lyRaceSubType,
      @NonNull RecyclerView rvJudge, @NonNull Spinner spJudgeStatus, @NonNull Spinner spJudgeTries,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvCheckedRacers,
      @NonNull TextView tvJudgeStatus, @NonNull TextView tvJudgeTries,
      @NonNull TextView tvRaceSubType, @NonNull TextView tvRounds, @NonNull TextView tvTotalRacers) {
    this.rootView = rootView;
    this.cvAddJudge = cvAddJudge;
    this.etSearch = etSearch;
    this.lyCategories = lyCategories;
    this.lyEmpty = lyEmpty;
    this.lyJudgeStatus = lyJudgeStatus;
    this.lyJudgeTries = lyJudgeTries;
    this.lyMRaceSubType = lyMRaceSubType;
    this.lyRaceSubType = lyRaceSubType;
    this.rvJudge = rvJudge;
    this.spJudgeStatus = spJudgeStatus;
    this.spJudgeTries = spJudgeTries;
    this.swipeContainer = swipeContainer;
    this.tvCheckedRacers = tvCheckedRacers;
    this.tvJudgeStatus = tvJudgeStatus;
    this.tvJudgeTries = tvJudgeTries;
    this.tvRaceSubType = tvRaceSubType;
    this.tvRounds = tvRounds;
    this.tvTotalRacers = tvTotalRacers;
  }

  /**
   * Returns the same FrameLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not set by any container and the
   * view is left detached.
   */
  @NonNull
  public static FragmentJudgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the layout's own root as the result, while parent
   * still supplies layout params. Attachment then happens through addView. A null parent combined
   * with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentJudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_judge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from cvAddJudge to tvTotalRacers, and the first null breaks out
   * with id still set to the failing value. For example, if spJudgeTries is missing, the ten
   * lookups before it succeed and the error names spJudgeTries.
   */
  @NonNull
  public static FragmentJudgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvAddJudge;
      // Null here means no view with this id exists under rootView. A view with the id but an
      // unrelated class would throw ClassCastException on assignment instead.
      MaterialCardView cvAddJudge = ViewBindings.findChildViewById(rootView, id);
      if (cvAddJudge == null) {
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

      id = R.id.lyJudgeStatus;
      LinearLayout lyJudgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyJudgeStatus == null) {
        break missingId;
      }

      id = R.id.lyJudgeTries;
      LinearLayout lyJudgeTries = ViewBindings.findChildViewById(rootView, id);
      if (lyJudgeTries == null) {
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

      id = R.id.rvJudge;
      RecyclerView rvJudge = ViewBindings.findChildViewById(rootView, id);
      if (rvJudge == null) {
        break missingId;
      }

      id = R.id.spJudgeStatus;
      Spinner spJudgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (spJudgeStatus == null) {
        break missingId;
      }

      id = R.id.spJudgeTries;
      Spinner spJudgeTries = ViewBindings.findChildViewById(rootView, id);
      if (spJudgeTries == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      // The swipe container is looked up like any other child. Its type must be SwipeRefreshLayout
      // or a subclass, or the assignment fails.
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvCheckedRacers;
      TextView tvCheckedRacers = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedRacers == null) {
        break missingId;
      }

      id = R.id.tvJudgeStatus;
      TextView tvJudgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeStatus == null) {
        break missingId;
      }

      id = R.id.tvJudgeTries;
      TextView tvJudgeTries = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeTries == null) {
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

      // The layout root must be a FrameLayout for this cast to succeed, whatever the children are.
      return new FragmentJudgeBinding((FrameLayout) rootView, cvAddJudge, etSearch, lyCategories,
          lyEmpty, lyJudgeStatus, lyJudgeTries, lyMRaceSubType, lyRaceSubType, rvJudge,
          spJudgeStatus, spJudgeTries, swipeContainer, tvCheckedRacers, tvJudgeStatus, tvJudgeTries,
          tvRaceSubType, tvRounds, tvTotalRacers);
    }
    // Runs only after a break. The resource name, for example com.garlatro.lsc21:id/rvJudge, makes
    // the message point at the exact id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
