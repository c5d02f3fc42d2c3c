/*
 * Binds the activity_main_slider layout, whose root must be a MaterialCardView, and exposes its
 * single required child lyCont. inflate builds the hierarchy and hands the root to bind, which
 * either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityMainSliderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout lyCont;

  private ActivityMainSliderBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout lyCont) {
    this.rootView = rootView;
    this.lyCont = lyCont;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at parent.addView, so a parent is required
    // whenever attaching.
    View root = inflater.inflate(R.layout.activity_main_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSliderBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.lyCont;
      ConstraintLayout lyCont = ViewBindings.findChildViewById(rootView, id);
      if (lyCont == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a MaterialCardView; it
      // runs only after lyCont is found.
      return new ActivityMainSliderBinding((MaterialCardView) rootView, lyCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
