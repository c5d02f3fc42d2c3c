/*
 * Wraps one row layout, R.layout.rv_reservable_services_place_no, and exposes its EditText and two
 * TextViews as public final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind either returns a complete binding or throws, so no instance ever holds a null view.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class RvReservableServicesPlaceNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAdminPlaceNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  private RvReservableServicesPlaceNoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAdminPlaceNo, @NonNull TextView tvName, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.etAdminPlaceNo = etAdminPlaceNo;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvReservableServicesPlaceNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReservableServicesPlaceNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root itself, because
    // inflating with true would return the parent instead. Attaching is then done by hand, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.rv_reservable_services_place_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReservableServicesPlaceNoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first absent view ends the block. For example, if tvName
    // is absent, id stays at R.id.tvName, tvOrder is never checked, and the message names only
    // tvName.
    missingId: {
      id = R.id.etAdminPlaceNo;
      EditText etAdminPlaceNo = ViewBindings.findChildViewById(rootView, id);
      if (etAdminPlaceNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new RvReservableServicesPlaceNoBinding((LinearLayout) rootView, etAdminPlaceNo, tvName,
          tvOrder);
    }
    // The String shares its name with the block label, which Java allows because labels and
    // variables live in separate namespaces. getResourceName gives a form like package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
