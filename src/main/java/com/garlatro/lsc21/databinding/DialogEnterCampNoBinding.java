/*
 * Binds the dialog_enter_camp_no layout, a MaterialCardView dialog with a camp number field, a
 * camp image picker, error labels and OK and cancel texts, to typed fields. The inflate overloads
 * build the tree and pass its root to bind. bind looks up twelve children by id in a fixed order
 * and throws with the name of the first missing one. The thirteenth field, lyMsg, is the root card
 * itself, so getRoot and lyMsg share one view.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogEnterCampNoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText etCampNo;

  @NonNull
  public final ImageView imgCampImg;

  @NonNull
  public final LinearLayout lyCampImg;

  @NonNull
  public final LinearLayout lyCampNo;

  @NonNull
  public final LinearLayout lyMCampImg;

  @NonNull
  public final LinearLayout lyMCampNo;

  /**
   * This is the same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final MaterialCardView lyMsg;

  @NonNull
  public final TextView tvCampImg;

  /**
   * The image error label and the number error label are separate views, so each input can show
   * its own error text.
   */
  @NonNull
  public final TextView tvCampImgError;

  @NonNull
  public final TextView tvCampNoError;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so an instance exists only after bind has found all twelve looked-up views.
   */
  private DialogEnterCampNoBinding(@NonNull MaterialCardView rootView, @NonNull EditText etCampNo,
      @NonNull ImageView imgCampImg, @NonNull LinearLayout lyCampImg,
      @NonNull LinearLayout lyCampNo, @NonNull LinearLayout lyMCampImg,
      @NonNull LinearLayout lyMCampNo, @NonNull MaterialCardView lyMsg, @NonNull TextView tvCampImg,
      @NonNull TextView tvCampImgError, @NonNull TextView tvCampNoError, @NonNull TextView tvCancel,
      @NonNull TextView tvMsgTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etCampNo = etCampNo;
    this.imgCampImg = imgCampImg;
    this.lyCampImg = lyCampImg;
    this.lyCampNo = lyCampNo;
    this.lyMCampImg = lyMCampImg;
    this.lyMCampNo = lyMCampNo;
    this.lyMsg = lyMsg;
    this.tvCampImg = tvCampImg;
    this.tvCampImgError = tvCampImgError;
    this.tvCampNoError = tvCampNoError;
    this.tvCancel = tvCancel;
    this.tvMsgTitle = tvMsgTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterCampNoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the card is inflated unattached and its XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterCampNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_camp_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterCampNoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from etCampNo through tvOk. If tvCampNoError is absent, for example, id holds
    // R.id.tvCampNoError at the break, and tvCancel, tv_msg_title and tvOk are never searched.
    missingId: {
      id = R.id.etCampNo;
      EditText etCampNo = ViewBindings.findChildViewById(rootView, id);
      if (etCampNo == null) {
        break missingId;
      }

      id = R.id.imgCampImg;
      ImageView imgCampImg = ViewBindings.findChildViewById(rootView, id);
      if (imgCampImg == null) {
        break missingId;
      }

      id = R.id.lyCampImg;
      LinearLayout lyCampImg = ViewBindings.findChildViewById(rootView, id);
      if (lyCampImg == null) {
        break missingId;
      }

      id = R.id.lyCampNo;
      LinearLayout lyCampNo = ViewBindings.findChildViewById(rootView, id);
      if (lyCampNo == null) {
        break missingId;
      }

      // These two containers use snake_case ids, so the field names lyMCampImg and lyMCampNo map
      // to ly_m_camp_img and ly_m_camp_no.
      id = R.id.ly_m_camp_img;
      LinearLayout lyMCampImg = ViewBindings.findChildViewById(rootView, id);
      if (lyMCampImg == null) {
        break missingId;
      }

      id = R.id.ly_m_camp_no;
      LinearLayout lyMCampNo = ViewBindings.findChildViewById(rootView, id);
      if (lyMCampNo == null) {
        break missingId;
      }

      // No lookup happens and id is not changed here, so lyMsg can never be named as missing. A
      // root of another type fails this cast with ClassCastException.
      MaterialCardView lyMsg = (MaterialCardView) rootView;

      id = R.id.tvCampImg;
      TextView tvCampImg = ViewBindings.findChildViewById(rootView, id);
      if (tvCampImg == null) {
        break missingId;
      }

      id = R.id.tvCampImgError;
      TextView tvCampImgError = ViewBindings.findChildViewById(rootView, id);
      if (tvCampImgError == null) {
        break missingId;
      }

      id = R.id.tvCampNoError;
      TextView tvCampNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvCampNoError == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The same root card is passed both as rootView and as lyMsg.
      return new DialogEnterCampNoBinding((MaterialCardView) rootView, etCampNo, imgCampImg,
          lyCampImg, lyCampNo, lyMCampImg, lyMCampNo, lyMsg, tvCampImg, tvCampImgError,
          tvCampNoError, tvCancel, tvMsgTitle, tvOk);
    }
    // The id that was last set is turned into its package:type/entry name, so the exception names
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
