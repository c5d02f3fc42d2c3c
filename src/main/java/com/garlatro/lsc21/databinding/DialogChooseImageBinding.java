/*
 * Binds the dialog_choose_image layout to typed fields. The layout is a MaterialCardView root
 * holding two option cards with their labels, a title, a message container, a container and a
 * cancel button. Either inflate overload builds the tree and passes its root to bind, which checks
 * eight ids in a fixed order and throws on the first one missing. The root card is kept private
 * and exposed only through getRoot.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogChooseImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnSelectImageCancel;

  /**
   * These cards are children found by id inside the root card, not the root itself.
   */
  @NonNull
  public final MaterialCardView cvCamera;

  @NonNull
  public final MaterialCardView cvGallary;

  @NonNull
  public final LinearLayout revCamera;

  @NonNull
  public final TextView txtCamera;

  @NonNull
  public final TextView txtGallary;

  /**
   * Typed as a LinearLayout, so it is a container; TextView calls do not apply to it despite the
   * field's name.
   */
  @NonNull
  public final LinearLayout txtMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so each instance comes from bind with all eight children already verified.
   */
  private DialogChooseImageBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnSelectImageCancel, @NonNull MaterialCardView cvCamera,
      @NonNull MaterialCardView cvGallary, @NonNull LinearLayout revCamera,
      @NonNull TextView txtCamera, @NonNull TextView txtGallary, @NonNull LinearLayout txtMsg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSelectImageCancel = btnSelectImageCancel;
    this.cvCamera = cvCamera;
    this.cvGallary = cvGallary;
    this.revCamera = revCamera;
    this.txtCamera = txtCamera;
    this.txtGallary = txtGallary;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is unattached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from btnSelectImageCancel to txt_title. If rev_camera is absent, for example, id
    // holds R.id.rev_camera at the break and none of the later views are searched.
    missingId: {
      id = R.id.btnSelectImageCancel;
      Button btnSelectImageCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImageCancel == null) {
        break missingId;
      }

      id = R.id.cvCamera;
      MaterialCardView cvCamera = ViewBindings.findChildViewById(rootView, id);
      if (cvCamera == null) {
        break missingId;
      }

      id = R.id.cvGallary;
      MaterialCardView cvGallary = ViewBindings.findChildViewById(rootView, id);
      if (cvGallary == null) {
        break missingId;
      }

      id = R.id.rev_camera;
      LinearLayout revCamera = ViewBindings.findChildViewById(rootView, id);
      if (revCamera == null) {
        break missingId;
      }

      id = R.id.txt_camera;
      TextView txtCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtCamera == null) {
        break missingId;
      }

      id = R.id.txt_gallary;
      TextView txtGallary = ViewBindings.findChildViewById(rootView, id);
      if (txtGallary == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      LinearLayout txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; a different root type throws ClassCastException.
      return new DialogChooseImageBinding((MaterialCardView) rootView, btnSelectImageCancel,
          cvCamera, cvGallary, revCamera, txtCamera, txtGallary, txtMsg, txtTitle);
    }
    // getResourceName gives the package:type/entry name of the first missing id, and that name
    // goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
