/*
 * Binds the rv_services layout, a LinearLayout root holding an image and a text view, to typed
 * fields. inflate always passes the new tree to bind, which looks up both children and throws an
 * exception naming whichever one is absent first.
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

public final class RvServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgServices;

  @NonNull
  public final TextView tvServices;

  private RvServicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgServices,
      @NonNull TextView tvServices) {
    this.rootView = rootView;
    this.imgServices = imgServices;
    this.tvServices = tvServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the row rather than the parent; the row is
    // then added by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block to the throw below, with id set to that child's
    // resource id.
    missingId: {
      id = R.id.imgServices;
      ImageView imgServices = ViewBindings.findChildViewById(rootView, id);
      if (imgServices == null) {
        break missingId;
      }

      id = R.id.tvServices;
      TextView tvServices = ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
        break missingId;
      }

      // Both children are non-null here; the root is cast to LinearLayout only after both lookups
      // succeed.
      return new RvServicesBinding((LinearLayout) rootView, imgServices, tvServices);
    }
    // For example, if tvServices is absent, the message ends with ":id/tvServices".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
