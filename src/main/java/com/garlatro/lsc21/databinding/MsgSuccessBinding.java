/*
 * Binds a card layout holding three text views, a RecyclerView and a LinearLayout. inflate
 * produces the root, bind resolves those five children by id and fails on the first missing one,
 * and the private constructor stores them. The card root doubles as lyMsg, so that field and
 * getRoot return the same object.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class MsgSuccessBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView RVImages;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MaterialCardView lyMsg;

  @NonNull
  public final TextView tvMsgBody;

  @NonNull
  public final TextView tvMsgOk;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * Private so instances come only from bind, after all five lookups have succeeded.
   */
  private MsgSuccessBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView RVImages,
      @NonNull LinearLayout layout, @NonNull MaterialCardView lyMsg, @NonNull TextView tvMsgBody,
      @NonNull TextView tvMsgOk, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.RVImages = RVImages;
    this.layout = layout;
    this.lyMsg = lyMsg;
    this.tvMsgBody = tvMsgBody;
    this.tvMsgOk = tvMsgOk;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here and handled by addView below, so bind receives the layout root
    // instead of the parent.
    View root = inflater.inflate(R.layout.msg_success, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a MaterialCardView.
   */
  @NonNull
  public static MsgSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup so the failure path can name it. With RVImages checked first,
      // a layout lacking both RVImages and tvMsgOk reports RVImages.
      id = R.id.RVImages;
      RecyclerView RVImages = ViewBindings.findChildViewById(rootView, id);
      if (RVImages == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Reuses the root instead of searching, so this step cannot break out.
      MaterialCardView lyMsg = (MaterialCardView) rootView;

      id = R.id.tvMsgBody;
      TextView tvMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBody == null) {
        break missingId;
      }

      id = R.id.tvMsgOk;
      TextView tvMsgOk = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgOk == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      return new MsgSuccessBinding((MaterialCardView) rootView, RVImages, layout, lyMsg, tvMsgBody,
          tvMsgOk, tvMsgTitle);
    }
    // Reached only after a break, with id still naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
