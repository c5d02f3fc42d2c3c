/*
 * Wraps the component_status_shape layout, whose root is itself the single AppCompatTextView, so
 * getRoot and tvStatus return the same object. bind does no id lookup; it only rejects null and
 * casts.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garlatro.lsc21.R;

public final class ComponentStatusShapeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvStatus;

  private ComponentStatusShapeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentStatusShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStatusShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, because the view is added by hand
    // after an unattached inflate.
    View root = inflater.inflate(R.layout.component_status_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentStatusShapeBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message rootView, instead of failing
    // later at the cast or the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search because the status text is the root; a root of any other type fails
    // here with ClassCastException.
    AppCompatTextView tvStatus = (AppCompatTextView) rootView;

    return new ComponentStatusShapeBinding((AppCompatTextView) rootView, tvStatus);
  }
}
