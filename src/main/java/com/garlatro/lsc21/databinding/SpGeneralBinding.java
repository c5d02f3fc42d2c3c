/*
 * Binds the sp_general layout to typed fields: a flag image inside a Material card and three text
 * lines under a LinearLayout root. Both inflate overloads hand the new view to bind, and callers
 * with an already inflated view can call bind directly. bind is the only path to the private
 * constructor and throws if any required child is absent, so every public field is non-null.
 * spGeneral is the root itself, so it and getRoot return the same object.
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

public final class SpGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final MaterialCardView mcvImgFlag;

  /**
   * bind assigns the root view here without a lookup.
   */
  @NonNull
  public final LinearLayout spGeneral;

  @NonNull
  public final TextView tvCountryLine;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  private SpGeneralBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFlag,
      @NonNull MaterialCardView mcvImgFlag, @NonNull LinearLayout spGeneral,
      @NonNull TextView tvCountryLine, @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.mcvImgFlag = mcvImgFlag;
    this.spGeneral = spGeneral;
    this.tvCountryLine = tvCountryLine;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build layout params for the root. Attaching is
    // done by addView instead, so bind always receives the inflated LinearLayout rather than the
    // parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sp_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpGeneralBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so a break reports that view. For example, if
    // imgFlag is found but mcvImgFlag is not, the message names mcvImgFlag and the later views are
    // never checked.
    int id;
    missingId: {
      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.mcvImgFlag;
      MaterialCardView mcvImgFlag = ViewBindings.findChildViewById(rootView, id);
      if (mcvImgFlag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout spGeneral = (LinearLayout) rootView;

      id = R.id.tvCountryLine;
      TextView tvCountryLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryLine == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SpGeneralBinding((LinearLayout) rootView, imgFlag, mcvImgFlag, spGeneral,
          tvCountryLine, tvDetail, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
