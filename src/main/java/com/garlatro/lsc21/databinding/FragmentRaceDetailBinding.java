/*
 * Binds the fragment_race_detail layout so callers get typed references to its FrameLayout root
 * and its sixteen LinearLayout descendants. Both inflate overloads inflate that layout and pass
 * the root to bind. bind looks up each id in a fixed order and calls the private constructor only
 * once all sixteen are found. Any instance that exists therefore holds no null view, and a layout
 * lacking one of the ids makes bind throw instead of returning a partial binding.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentRaceDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, this is final and non-null for the binding's lifetime, since
   * bind never constructs an instance while any lookup is null.
   */
  @NonNull
  public final LinearLayout btnActivities;

  @NonNull
  public final LinearLayout btnConditions;

  @NonNull
  public final LinearLayout btnCurrentContestant;

  @NonNull
  public final LinearLayout btnJudge;

  @NonNull
  public final LinearLayout btnJudgeCurrent;

  @NonNull
  public final LinearLayout btnParticipants;

  @NonNull
  public final LinearLayout btnParticipantsStartList;

  @NonNull
  public final LinearLayout btnParticipationOrder;

  @NonNull
  public final LinearLayout btnRacers;

  @NonNull
  public final LinearLayout btnRaces;

  @NonNull
  public final LinearLayout btnRacesContactUs;

  @NonNull
  public final LinearLayout btnRegistration;

  @NonNull
  public final LinearLayout btnResult;

  @NonNull
  public final LinearLayout btnSendNotify;

  @NonNull
  public final LinearLayout btnSendObjection;

  @NonNull
  public final LinearLayout btnTechnicalInspection;

  /**
   * Private, so bind is the only caller. It stores the references unchecked and relies on bind's
   * null checks, and its parameter order must match the argument list in bind.
   */
  private FragmentRaceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnActivities, @NonNull LinearLayout btnConditions,
      @NonNull LinearLayout btnCurrentContestant, @NonNull LinearLayout btnJudge,
      @NonNull LinearLayout btnJudgeCurrent, @NonNull LinearLayout btnParticipants,
      @NonNull LinearLayout btnParticipantsStartList,
      @NonNull LinearLayout btnParticipationOrder, @NonNull LinearLayout btnRacers,
      @NonNull LinearLayout btnRaces, @NonNull LinearLayout btnRacesContactUs,
      @NonNull LinearLayout btnRegistration, @NonNull LinearLayout btnResult,
      @NonNull LinearLayout btnSendNotify, @NonNull LinearLayout btnSendObjection,
      @NonNull LinearLayout btnTechnicalInspection) {
    this.rootView = rootView;
    this.btnActivities = btnActivities;
    this.btnConditions = btnConditions;
    this.btnCurrentContestant = btnCurrentContestant;
    this.btnJudge = btnJudge;
    this.btnJudgeCurrent = btnJudgeCurrent;
    this.btnParticipants = btnParticipants;
    this.btnParticipantsStartList = btnParticipantsStartList;
    this.btnParticipationOrder = btnParticipationOrder;
    this.btnRacers = btnRacers;
    this.btnRaces = btnRaces;
    this.btnRacesContactUs = btnRacesContactUs;
    this.btnRegistration = btnRegistration;
    this.btnResult = btnResult;
    this.btnSendNotify = btnSendNotify;
    this.btnSendObjection = btnSendObjection;
    this.btnTechnicalInspection = btnTechnicalInspection;
  }

  /**
   * Returns the inflated FrameLayout itself, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentRaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * with false, parent may be null.
   */
  @NonNull
  public static FragmentRaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_race_detail, parent, false);
    // Attaching by hand after inflation gives the same hierarchy while keeping root as the
    // FrameLayout that bind casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block straight to the throw below, leaving id set
    // to the lookup that failed; the return inside runs only when all sixteen succeed.
    missingId: {
      id = R.id.btnActivities;
      // Searches rootView's descendants but not rootView itself, so a rootView that is not a
      // ViewGroup fails here first. The found view is cast to LinearLayout on assignment, so a
      // view of another class at this id throws ClassCastException rather than the missing-view
      // error.
      LinearLayout btnActivities = ViewBindings.findChildViewById(rootView, id);
      if (btnActivities == null) {
        break missingId;
      }

      id = R.id.btnConditions;
      LinearLayout btnConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnConditions == null) {
        break missingId;
      }

      id = R.id.btnCurrentContestant;
      LinearLayout btnCurrentContestant = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentContestant == null) {
        break missingId;
      }

      id = R.id.btnJudge;
      LinearLayout btnJudge = ViewBindings.findChildViewById(rootView, id);
      if (btnJudge == null) {
        break missingId;
      }

      id = R.id.btnJudgeCurrent;
      LinearLayout btnJudgeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (btnJudgeCurrent == null) {
        break missingId;
      }

      id = R.id.btnParticipants;
      LinearLayout btnParticipants = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipants == null) {
        break missingId;
      }

      id = R.id.btnParticipantsStartList;
      LinearLayout btnParticipantsStartList = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipantsStartList == null) {
        break missingId;
      }

      id = R.id.btnParticipationOrder;
      LinearLayout btnParticipationOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipationOrder == null) {
        break missingId;
      }

      id = R.id.btnRacers;
      LinearLayout btnRacers = ViewBindings.findChildViewById(rootView, id);
      if (btnRacers == null) {
        break missingId;
      }

      id = R.id.btnRaces;
      LinearLayout btnRaces = ViewBindings.findChildViewById(rootView, id);
      if (btnRaces == null) {
        break missingId;
      }

      id = R.id.btnRacesContactUs;
      LinearLayout btnRacesContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRacesContactUs == null) {
        break missingId;
      }

      id = R.id.btnRegistration;
      LinearLayout btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.btnResult;
      LinearLayout btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.btnSendNotify;
      LinearLayout btnSendNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNotify == null) {
        break missingId;
      }

      id = R.id.btnSendObjection;
      LinearLayout btnSendObjection = ViewBindings.findChildViewById(rootView, id);
      if (btnSendObjection == null) {
        break missingId;
      }

      id = R.id.btnTechnicalInspection;
      LinearLayout btnTechnicalInspection = ViewBindings.findChildViewById(rootView, id);
      if (btnTechnicalInspection == null) {
        break missingId;
      }

      // The root cast is not covered by the lookups above, so a root that is not a FrameLayout
      // throws ClassCastException here even after every child was found.
      return new FragmentRaceDetailBinding((FrameLayout) rootView, btnActivities, btnConditions,
          btnCurrentContestant, btnJudge, btnJudgeCurrent, btnParticipants,
          btnParticipantsStartList, btnParticipationOrder, btnRacers, btnRaces, btnRacesContactUs,
          btnRegistration, btnResult, btnSendNotify, btnSendObjection, btnTechnicalInspection);
    }
    // Only the first missing id in lookup order is reported. For example, if btnActivities through
    // btnJudge are found but btnJudgeCurrent is not, id is R.id.btnJudgeCurrent and
    // getResourceName yields its package:type/entry name ending in id/btnJudgeCurrent; later ids
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes out through both inflate overloads without a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
