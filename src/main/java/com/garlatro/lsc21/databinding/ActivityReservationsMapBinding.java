/*
 * Binds the activity_reservations_map layout, whose root must be a LinearLayout, giving typed
 * access to five required views. The inflate overloads build the hierarchy and pass its root to
 * bind. bind looks up each id in order and builds the binding only when all are present; otherwise
 * it throws a NullPointerException naming the first missing one.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityReservationsMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvBack;

  @NonNull
  public final MaterialCardView cvProfile;

  @NonNull
  public final ImageView imgNavParticipant;

  @NonNull
  public final ConstraintLayout lyHProfile;

  /**
   * Declared as AppCompatTextView, so the view under titleTv must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView titleTv;

  private ActivityReservationsMapBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvBack, @NonNull MaterialCardView cvProfile,
      @NonNull ImageView imgNavParticipant, @NonNull ConstraintLayout lyHProfile,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.cvProfile = cvProfile;
    this.imgNavParticipant = imgNavParticipant;
    this.lyHProfile = lyHProfile;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reservations_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationsMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Looks up cv_back, which is a different id from the cvBack used by ActivityMainBinding, so
      // each layout must declare its own spelling for the lookup to succeed.
      id = R.id.cv_back;
      MaterialCardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cv_profile;
      MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.img_nav_participant;
      ImageView imgNavParticipant = ViewBindings.findChildViewById(rootView, id);
      if (imgNavParticipant == null) {
        break missingId;
      }

      id = R.id.ly_h_profile;
      ConstraintLayout lyHProfile = ViewBindings.findChildViewById(rootView, id);
      if (lyHProfile == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityReservationsMapBinding((LinearLayout) rootView, cvBack, cvProfile,
          imgNavParticipant, lyHProfile, titleTv);
    }
    // id still holds the value that failed, so the message names that view rather than the last
    // one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
