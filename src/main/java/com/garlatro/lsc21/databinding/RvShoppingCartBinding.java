/*
 * Wraps an rv_shopping_cart row with no child views exposed, so the binding holds only its
 * LinearLayout root. inflate creates the view from the layout and hands it to bind. bind checks
 * the view is non-null and wraps it.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlatro.lsc21.R;

public final class RvShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RvShoppingCartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attachment happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvShoppingCartBinding bind(@NonNull View rootView) {
    // This check runs even though the parameter is annotated @NonNull, because the annotation is
    // not enforced at run time. A null view fails here with the message rootView instead of being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RvShoppingCartBinding((LinearLayout) rootView);
  }
}
