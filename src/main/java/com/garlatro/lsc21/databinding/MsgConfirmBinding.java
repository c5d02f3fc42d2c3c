/*
 * Binds the msg_confirm dialog layout: a MaterialCardView root with title, body, OK and cancel
 * TextViews. inflate creates the tree and passes it to bind. bind reuses the root as lyMsg and
 * looks up the four text views in a fixed order. It returns a holder only when all four are
 * present; otherwise it throws naming the first id not found.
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

public final class MsgConfirmBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView lyMsg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsgBody;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvOk;

  private MsgConfirmBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView lyMsg,
      @NonNull TextView tvCancel, @NonNull TextView tvMsgBody, @NonNull TextView tvMsgTitle,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.lyMsg = lyMsg;
    this.tvCancel = tvCancel;
    this.tvMsgBody = tvMsgBody;
    this.tvMsgTitle = tvMsgTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards, so the card root reaches bind even when a parent is
    // given.
    View root = inflater.inflate(R.layout.msg_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgConfirmBinding bind(@NonNull View rootView) {
    // lyMsg is the card root; the cast runs before any lookup, so a wrong root type fails ahead of
    // missing children.
    MaterialCardView lyMsg = (MaterialCardView) rootView;

    // id keeps the last id tried; each break leaves it pointing at the child that was missing.
    int id;
    missingId: {
      // Order is cancel, body, title, OK. If cancel and OK are both absent, the message names
      // tvCancel.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMsgBody;
      TextView tvMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBody == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all four lookups found views, so no field of the holder is null.
      return new MsgConfirmBinding((MaterialCardView) rootView, lyMsg, tvCancel, tvMsgBody,
          tvMsgTitle, tvOk);
    }
    // The failing id is turned into its resource name so the exception text shows the id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
