/*
 * Wraps the inflated activity_alert layout, a LinearLayout root with a card, an image and three
 * text views beneath it, in one object whose public final fields hand callers those views
 * directly. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child once and throws if any is absent, so a binding it returns never holds a null field.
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
import com.google.android.material.card.MaterialCardView;

public final class ActivityAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvActConfCancel;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final TextView tvActConfBody;

  @NonNull
  public final TextView tvActConfCancel;

  @NonNull
  public final TextView tvActConfOk;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityAlertBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvActConfCancel, @NonNull ImageView imgMsg,
      @NonNull TextView tvActConfBody, @NonNull TextView tvActConfCancel,
      @NonNull TextView tvActConfOk) {
    this.rootView = rootView;
    this.cvActConfCancel = cvActConfCancel;
    this.imgMsg = imgMsg;
    this.tvActConfBody = tvActConfBody;
    this.tvActConfCancel = tvActConfCancel;
    this.tvActConfOk = tvActConfOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from any container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so parent only supplies layout params; attaching
    // happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the first one checked is
      // reported: with imgMsg and tvActConfOk both missing, the message names imgMsg.
      id = R.id.cvActConfCancel;
      MaterialCardView cvActConfCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvActConfCancel == null) {
        break missingId;
      }

      id = R.id.imgMsg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.tvActConfBody;
      TextView tvActConfBody = ViewBindings.findChildViewById(rootView, id);
      if (tvActConfBody == null) {
        break missingId;
      }

      id = R.id.tvActConfCancel;
      TextView tvActConfCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvActConfCancel == null) {
        break missingId;
      }

      id = R.id.tvActConfOk;
      TextView tvActConfOk = ViewBindings.findChildViewById(rootView, id);
      if (tvActConfOk == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type gives a
      // ClassCastException.
      return new ActivityAlertBinding((LinearLayout) rootView, cvActConfCancel, imgMsg,
          tvActConfBody, tvActConfCancel, tvActConfOk);
    }
    // Turns the numeric id into its full resource name so the message names the view, e.g.
    // "com.garlatro.lsc21:id/tvActConfOk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
