/*
 * Wraps the item_main_fragment_button_parent layout, whose root is itself a LinearLayout, in a
 * typed holder. Both inflate overloads end in bind, and callers that already have the inflated
 * view can pass it straight to bind.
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

public final class ItemMainFragmentButtonParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cSRow;

  private ItemMainFragmentButtonParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cSRow) {
    this.rootView = rootView;
    this.cSRow = cSRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFragmentButtonParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFragmentButtonParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself, so bind gets the layout's own
    // root. A true value here would make the inflater return the parent instead. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_fragment_button_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFragmentButtonParentBinding bind(@NonNull View rootView) {
    // Checked here because a cast of null succeeds and nothing below dereferences the view, so a
    // null would otherwise end up wrapped in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cSRow is the root itself, so getRoot and cSRow return the same object; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout cSRow = (LinearLayout) rootView;

    return new ItemMainFragmentButtonParentBinding((LinearLayout) rootView, cSRow);
  }
}
