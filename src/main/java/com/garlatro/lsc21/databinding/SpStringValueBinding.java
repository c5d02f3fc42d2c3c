/*
 * Binds the sp_string_value layout, a LinearLayout with two TextViews, to typed fields. The view
 * comes either from a fresh inflation or from an existing view passed to bind. bind is the only
 * path to the private constructor and throws unless both children are found.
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

public final class SpStringValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpValueLine;

  @NonNull
  public final TextView txtString;

  private SpStringValueBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpValueLine,
      @NonNull TextView txtString) {
    this.rootView = rootView;
    this.tvSpValueLine = tvSpValueLine;
    this.txtString = txtString;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpStringValueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpStringValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root proper layout params while still
    // returning the root itself. Attaching is left to addView.
    View root = inflater.inflate(R.layout.sp_string_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpStringValueBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the exception names the first one missing, checked in
    // field order.
    int id;
    missingId: {
      id = R.id.tvSpValueLine;
      TextView tvSpValueLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSpValueLine == null) {
        break missingId;
      }

      id = R.id.txtString;
      TextView txtString = ViewBindings.findChildViewById(rootView, id);
      if (txtString == null) {
        break missingId;
      }

      return new SpStringValueBinding((LinearLayout) rootView, tvSpValueLine, txtString);
    }
    // getResourceName returns the package:type/entry form, so a missing txtString gives a message
    // ending in "id/txtString".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
