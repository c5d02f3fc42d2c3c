/*
 * Wraps the rv_participation_order_toadd layout: both inflate methods inflate it and pass the root
 * to bind, which finds six child views by id and stores them in final fields of a new instance. A
 * root is accepted only if all six children are present and the root is a LinearLayout; otherwise
 * bind throws.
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

public final class RvParticipationOrderToaddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvAddToOrder;

  @NonNull
  public final ImageView imgParticipant;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvRacerName;

  @NonNull
  public final TextView tvRacerName1;

  @NonNull
  public final TextView tvRacesName;

  /**
   * Private, so instances come only from bind, which has already verified every argument.
   */
  private RvParticipationOrderToaddBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvAddToOrder, @NonNull ImageView imgParticipant,
      @NonNull TextView tvCountryName, @NonNull TextView tvRacerName, @NonNull TextView tvRacerName1,
      @NonNull TextView tvRacesName) {
    this.rootView = rootView;
    this.cvAddToOrder = cvAddToOrder;
    this.imgParticipant = imgParticipant;
    this.tvCountryName = tvCountryName;
    this.tvRacerName = tvRacerName;
    this.tvRacerName1 = tvRacerName1;
    this.tvRacesName = tvRacesName;
  }

  /**
   * Returns the bound LinearLayout root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvParticipationOrderToaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static RvParticipationOrderToaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root rather than
    // parent, which bind relies on; parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.rv_participation_order_toadd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvParticipationOrderToaddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Children are checked in field order, so if cvAddToOrder and tvRacesName are both missing,
      // only cvAddToOrder is named.
      id = R.id.cvAddToOrder;
      MaterialCardView cvAddToOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvAddToOrder == null) {
        break missingId;
      }

      id = R.id.imgParticipant;
      ImageView imgParticipant = ViewBindings.findChildViewById(rootView, id);
      if (imgParticipant == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvRacerName;
      TextView tvRacerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRacerName == null) {
        break missingId;
      }

      id = R.id.tvRacerName1;
      TextView tvRacerName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRacerName1 == null) {
        break missingId;
      }

      id = R.id.tvRacesName;
      TextView tvRacesName = ViewBindings.findChildViewById(rootView, id);
      if (tvRacesName == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all six lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new RvParticipationOrderToaddBinding((LinearLayout) rootView, cvAddToOrder,
          imgParticipant, tvCountryName, tvRacerName, tvRacerName1, tvRacesName);
    }
    // Converts the failed id into a name such as com.garlatro.lsc21:id/tvRacerName1, which the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
