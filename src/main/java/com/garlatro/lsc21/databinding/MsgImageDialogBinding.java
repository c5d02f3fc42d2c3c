/*
 * Binds the msg_image_dialog layout: a LinearLayoutCompat root holding a close-button card and a
 * PhotoView. inflate creates the tree and passes it to bind. bind looks up the close card and then
 * the photo, and only after both succeed reuses the root as lyMsg. Any missing child ends in a
 * NullPointerException naming its id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.card.MaterialCardView;

public final class MsgImageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvCloseDialog;

  @NonNull
  public final PhotoView imgPhoto;

  @NonNull
  public final LinearLayoutCompat lyMsg;

  private MsgImageDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvCloseDialog, @NonNull PhotoView imgPhoto,
      @NonNull LinearLayoutCompat lyMsg) {
    this.rootView = rootView;
    this.cvCloseDialog = cvCloseDialog;
    this.imgPhoto = imgPhoto;
    this.lyMsg = lyMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgImageDialogBinding bind(@NonNull View rootView) {
    // id records each id as it is tried, so after a break the error names the failing one.
    int id;
    missingId: {
      id = R.id.cvCloseDialog;
      // Close card first: if both the card and the photo are missing, tvCloseDialog's sibling is
      // not checked and only cvCloseDialog is reported.
      MaterialCardView cvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvCloseDialog == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      // The photo lookup runs only if the close card was found.
      PhotoView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // Unlike the message cards, the root cast comes after the child lookups. A missing child is
      // therefore reported even when the root type is also wrong.
      LinearLayoutCompat lyMsg = (LinearLayoutCompat) rootView;

      return new MsgImageDialogBinding((LinearLayoutCompat) rootView, cvCloseDialog, imgPhoto,
          lyMsg);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
