/*
 * Binds the dialog_committee_full_card layout, a MaterialCardView showing name, nationality, birth
 * date and expiry date texts beside two images, to typed fields. The inflate overloads build the
 * card and hand it to bind. bind finds each child by id in a fixed order and throws with the first
 * missing id. The lyMsg field is the root card itself, so it needs no lookup and can never be the
 * view reported as missing.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogCommitteeFullCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView birthDateTv;

  @NonNull
  public final AppCompatTextView expiryDateTv;

  /**
   * Holds the same object as rootView; bind assigns the root to it directly.
   */
  @NonNull
  public final MaterialCardView lyMsg;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView nationalityTv;

  @NonNull
  public final ImageView sideImg;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final ImageView topImg;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private DialogCommitteeFullCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView birthDateTv, @NonNull AppCompatTextView expiryDateTv,
      @NonNull MaterialCardView lyMsg, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView nationalityTv, @NonNull ImageView sideImg,
      @NonNull LinearLayout sideLayout, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.birthDateTv = birthDateTv;
    this.expiryDateTv = expiryDateTv;
    this.lyMsg = lyMsg;
    this.nameTv = nameTv;
    this.nationalityTv = nationalityTv;
    this.sideImg = sideImg;
    this.sideLayout = sideLayout;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommitteeFullCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommitteeFullCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the parent must be non-null
    // for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_committee_full_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommitteeFullCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run birthDateTv, expiryDateTv, nameTv, nationalityTv, sideImg, sideLayout, topImg. If
    // nameTv is missing, for example, id equals R.id.nameTv at the break, and sideImg and the rest
    // are never searched.
    missingId: {
      id = R.id.birthDateTv;
      AppCompatTextView birthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTv == null) {
        break missingId;
      }

      id = R.id.expiryDateTv;
      AppCompatTextView expiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTv == null) {
        break missingId;
      }

      // lyMsg is taken from the root rather than searched for, so id is left unchanged and this
      // step adds no missing-view check. A root that is not a MaterialCardView fails here with
      // ClassCastException.
      MaterialCardView lyMsg = (MaterialCardView) rootView;

      id = R.id.nameTv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nationalityTv;
      AppCompatTextView nationalityTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTv == null) {
        break missingId;
      }

      id = R.id.sideImg;
      ImageView sideImg = ViewBindings.findChildViewById(rootView, id);
      if (sideImg == null) {
        break missingId;
      }

      id = R.id.sideLayout;
      LinearLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // rootView and lyMsg receive the same card, so getRoot() and lyMsg always refer to one view.
      return new DialogCommitteeFullCardBinding((MaterialCardView) rootView, birthDateTv,
          expiryDateTv, lyMsg, nameTv, nationalityTv, sideImg, sideLayout, topImg);
    }
    // The id set at the break is resolved to its package:type/entry name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
