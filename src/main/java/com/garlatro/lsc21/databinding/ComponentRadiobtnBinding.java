/*
 * Binds the component_radiobtn layout, a LinearLayout holding a label and a radio button, to two
 * typed fields. Both inflate overloads build the view and pass its root to bind, which finds the
 * label first and then the button, and throws naming the first one that is absent.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class ComponentRadiobtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButton rbtn;

  /**
   * Private, so instances come only from bind once both children are found.
   */
  private ComponentRadiobtnBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull RadioButton rbtn) {
    this.rootView = rootView;
    this.label = label;
    this.rbtn = rbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRadiobtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRadiobtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, the parent must be non-null
    // for the addView call that follows.
    View root = inflater.inflate(R.layout.component_radiobtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRadiobtnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If label is missing, the block is left before rbtn is looked up, so a layout lacking both
    // reports only label.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rbtn;
      RadioButton rbtn = ViewBindings.findChildViewById(rootView, id);
      if (rbtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ComponentRadiobtnBinding((LinearLayout) rootView, label, rbtn);
    }
    // The failing id is resolved to its package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
