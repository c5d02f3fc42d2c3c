/*
 * Binds the wheel_spinner layout to typed fields: a title TextView, a TextView exposed as btn, and
 * a WheelPicker from the app's wheel_picker package. lyMsg is not looked up; bind assigns the root
 * LinearLayout to it, so lyMsg and getRoot refer to the same view. Both inflate overloads and
 * direct calls to bind go through the same checked lookup.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.garlatro.lsc21.Utility.wheel_picker.WheelPicker;

public final class WheelSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so assigning to this type casts at the call site; any other view
   * class at that id throws ClassCastException.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final LinearLayout lyMsg;

  @NonNull
  public final WheelPicker nPicker;

  @NonNull
  public final TextView tvSpnrTitle;

  private WheelSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull LinearLayout lyMsg, @NonNull WheelPicker nPicker, @NonNull TextView tvSpnrTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.lyMsg = lyMsg;
    this.nPicker = nPicker;
    this.tvSpnrTitle = tvSpnrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. addView attaches afterwards, which
    // keeps the inflated root as the view passed to bind.
    View root = inflater.inflate(R.layout.wheel_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so a break reports the first missing view. For example, if
    // btn is found but nPicker is not, the message names nPicker and tvSpnrTitle is never checked.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // Reuses the root view, cast to LinearLayout, instead of searching for a child.
      LinearLayout lyMsg = (LinearLayout) rootView;

      id = R.id.nPicker;
      WheelPicker nPicker = ViewBindings.findChildViewById(rootView, id);
      if (nPicker == null) {
        break missingId;
      }

      id = R.id.tvSpnrTitle;
      TextView tvSpnrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpnrTitle == null) {
        break missingId;
      }

      return new WheelSpinnerBinding((LinearLayout) rootView, btn, lyMsg, nPicker, tvSpnrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
