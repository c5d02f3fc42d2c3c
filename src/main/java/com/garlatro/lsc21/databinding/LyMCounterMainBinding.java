/*
 * Wraps the ly_m_counter_main layout, whose only bound view is its MaterialCardView root, exposed
 * again as lyMCounter1. inflate creates the view and hands it to bind, which needs no child
 * lookups and so has no missing-id path.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class LyMCounterMainBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView lyMCounter1;

  private LyMCounterMainBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView lyMCounter1) {
    this.rootView = rootView;
    this.lyMCounter1 = lyMCounter1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LyMCounterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyMCounterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent by hand, so the card itself, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.ly_m_counter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyMCounterMainBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, and without this check a null root would be stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root of another view type throws ClassCastException.
    MaterialCardView lyMCounter1 = (MaterialCardView) rootView;

    return new LyMCounterMainBinding((MaterialCardView) rootView, lyMCounter1);
  }
}
