/*
 * Binds the msg_error layout: a MaterialCardView root with title and body TextViews and no
 * buttons. inflate creates the tree and hands it to bind. bind keeps the root as lyMsg, then
 * requires tvMsgBody and tvMsgTitle in that order. A missing one throws with its resource name.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class MsgErrorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView lyMsg;

  @NonNull
  public final TextView tvMsgBody;

  @NonNull
  public final TextView tvMsgTitle;

  private MsgErrorBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView lyMsg,
      @NonNull TextView tvMsgBody, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.lyMsg = lyMsg;
    this.tvMsgBody = tvMsgBody;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgErrorBinding bind(@NonNull View rootView) {
    // The root is reused as lyMsg; a root that is not a MaterialCardView throws ClassCastException
    // before the lookups.
    MaterialCardView lyMsg = (MaterialCardView) rootView;

    int id;
    // id is set before each lookup, so the code after the block always knows which lookup failed.
    missingId: {
      id = R.id.tvMsgBody;
      // Body is checked before title; with both missing, only tvMsgBody is reported.
      TextView tvMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBody == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // Built only when both text views exist.
      return new MsgErrorBinding((MaterialCardView) rootView, lyMsg, tvMsgBody, tvMsgTitle);
    }
    // Reports the missing child by resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
