/*
 * Binds the activity_for_payment layout, whose ConstraintLayout root is the only view exposed.
 * inflate builds the tree and hands it to bind, which does no child lookups and simply wraps the
 * root.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlatro.lsc21.R;

public final class ActivityForPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityForPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_for_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForPaymentBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds in Java, so the cast below would
    // let a null through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is the root itself, so main and getRoot() return the same ConstraintLayout; a root of
    // another type throws ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityForPaymentBinding((ConstraintLayout) rootView, main);
  }
}
