/*
 * Binds the dialog_ticket_qr layout, whose root must be a LinearLayout, to typed references for
 * its ImageView imgQrCode and Button tvOk. inflate creates the views and passes the root to bind,
 * which checks imgQrCode first and tvOk second and throws on the first one absent.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class DialogTicketQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQrCode;

  /**
   * Typed as Button despite the tv prefix; bind's assignment casts the found view to Button, so a
   * plain TextView under this ID throws ClassCastException.
   */
  @NonNull
  public final Button tvOk;

  private DialogTicketQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQrCode,
      @NonNull Button tvOk) {
    this.rootView = rootView;
    this.imgQrCode = imgQrCode;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ticket_qr, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketQrBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.tvOk;
      Button tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogTicketQrBinding((LinearLayout) rootView, imgQrCode, tvOk);
    }
    // For example, a layout missing both children yields the name for imgQrCode only, since its
    // lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
