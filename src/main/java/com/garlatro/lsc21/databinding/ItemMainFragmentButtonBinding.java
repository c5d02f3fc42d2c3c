/*
 * Binds the item_main_fragment_button layout, a LinearLayout root holding an ImageView and a
 * TextView. inflate builds the tree and passes its root to bind. bind requires both children,
 * checks the image first, and throws a NullPointerException naming the first id it cannot find.
 * The constructor is private, so bind is the only way to get an instance.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class ItemMainFragmentButtonBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast fails if the layout root is a different class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHomeBtn;

  @NonNull
  public final TextView tvHomeBtn;

  private ItemMainFragmentButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHomeBtn, @NonNull TextView tvHomeBtn) {
    this.rootView = rootView;
    this.imgHomeBtn = imgHomeBtn;
    this.tvHomeBtn = tvHomeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFragmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFragmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_fragment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFragmentButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imgHomeBtn;
      ImageView imgHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeBtn == null) {
        break missingId;
      }

      // Reached only after imgHomeBtn was found; if both views are absent, the message names
      // R.id.imgHomeBtn alone.
      id = R.id.tvHomeBtn;
      TextView tvHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBtn == null) {
        break missingId;
      }

      return new ItemMainFragmentButtonBinding((LinearLayout) rootView, imgHomeBtn, tvHomeBtn);
    }
    // getResourceName expands the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
