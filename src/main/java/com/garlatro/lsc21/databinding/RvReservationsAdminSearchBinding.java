/*
 * Binds the rv_reservations_admin_search layout, whose root is a MaterialCardView, to typed fields
 * so callers can reach its child views without repeated lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up every required child by id in a fixed order.
 * It then either builds the binding or throws an exception naming the first id it could not find.
 * The constructor is private and only bind calls it, so a constructed binding always holds a
 * non-null reference in every field.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class RvReservationsAdminSearchBinding implements ViewBinding {
  /**
   * The inflated root card, returned by getRoot; bind stores this same object in mcvMain as well.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvReservationStatus;

  @NonNull
  public final MaterialCardView cvSendNotify;

  @NonNull
  public final ImageView imgParticipationInstagram;

  @NonNull
  public final ImageView imgReservationType;

  /**
   * Not searched for among the children: bind fills it by casting the root view, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final MaterialCardView mcvMain;

  @NonNull
  public final TextView tvParticipationName;

  @NonNull
  public final TextView tvParticipationTel;

  @NonNull
  public final TextView tvReservationCode;

  @NonNull
  public final TextView tvReservationCreateDate;

  @NonNull
  public final TextView tvReservationFrom;

  @NonNull
  public final TextView tvReservationStatus;

  @NonNull
  public final TextView tvReservationTo;

  @NonNull
  public final TextView tvReservationType;

  private RvReservationsAdminSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvReservationStatus, @NonNull MaterialCardView cvSendNotify,
      @NonNull ImageView imgParticipationInstagram, @NonNull ImageView imgReservationType,
      @NonNull MaterialCardView mcvMain, @NonNull TextView tvParticipationName,
      @NonNull TextView tvParticipationTel, @NonNull TextView tvReservationCode,
      @NonNull TextView tvReservationCreateDate, @NonNull TextView tvReservationFrom,
      @NonNull TextView tvReservationStatus, @NonNull TextView tvReservationTo,
      @NonNull TextView tvReservationType) {
    this.rootView = rootView;
    this.cvReservationStatus = cvReservationStatus;
    this.cvSendNotify = cvSendNotify;
    this.imgParticipationInstagram = imgParticipationInstagram;
    this.imgReservationType = imgReservationType;
    this.mcvMain = mcvMain;
    this.tvParticipationName = tvParticipationName;
    this.tvParticipationTel = tvParticipationTel;
    this.tvReservationCode = tvReservationCode;
    this.tvReservationCreateDate = tvReservationCreateDate;
    this.tvReservationFrom = tvReservationFrom;
    this.tvReservationStatus = tvReservationStatus;
    this.tvReservationTo = tvReservationTo;
    this.tvReservationType = tvReservationType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvReservationsAdminSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReservationsAdminSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. When attaching, LayoutInflater.inflate would return
    // the parent rather than the inflated row, and bind needs the row. Passing the parent still
    // lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.rv_reservations_admin_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReservationsAdminSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips construction. Control falls
    // through to the throw below, with id still holding the resource id of the lookup that failed.
    missingId: {
      id = R.id.cvReservationStatus;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but a different class fails with ClassCastException, not with the
      // missing-view error.
      MaterialCardView cvReservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvReservationStatus == null) {
        break missingId;
      }

      id = R.id.cvSendNotify;
      MaterialCardView cvSendNotify = ViewBindings.findChildViewById(rootView, id);
      if (cvSendNotify == null) {
        break missingId;
      }

      id = R.id.imgParticipationInstagram;
      ImageView imgParticipationInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgParticipationInstagram == null) {
        break missingId;
      }

      id = R.id.imgReservationType;
      ImageView imgReservationType = ViewBindings.findChildViewById(rootView, id);
      if (imgReservationType == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, because findChildViewById only
      // searches below rootView. The cast runs after four lookups, so a root that is not a
      // MaterialCardView throws ClassCastException here, before the remaining ids are checked.
      MaterialCardView mcvMain = (MaterialCardView) rootView;

      id = R.id.tvParticipationName;
      TextView tvParticipationName = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipationName == null) {
        break missingId;
      }

      id = R.id.tvParticipationTel;
      TextView tvParticipationTel = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipationTel == null) {
        break missingId;
      }

      id = R.id.tvReservationCode;
      TextView tvReservationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationCode == null) {
        break missingId;
      }

      id = R.id.tvReservationCreateDate;
      TextView tvReservationCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationCreateDate == null) {
        break missingId;
      }

      id = R.id.tvReservationFrom;
      TextView tvReservationFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationFrom == null) {
        break missingId;
      }

      id = R.id.tvReservationStatus;
      TextView tvReservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationStatus == null) {
        break missingId;
      }

      id = R.id.tvReservationTo;
      TextView tvReservationTo = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTo == null) {
        break missingId;
      }

      id = R.id.tvReservationType;
      TextView tvReservationType = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationType == null) {
        break missingId;
      }

      // Every local is non-null at this point. rootView is cast again for the root field, which
      // gives the same object already held in mcvMain.
      return new RvReservationsAdminSearchBinding((MaterialCardView) rootView,
          cvReservationStatus, cvSendNotify, imgParticipationInstagram, imgReservationType,
          mcvMain, tvParticipationName, tvParticipationTel, tvReservationCode,
          tvReservationCreateDate, tvReservationFrom, tvReservationStatus, tvReservationTo,
          tvReservationType);
    }
    // getResourceName expands the numeric id into its full package:id/entry name. For example, if
    // tvReservationTo is missing, the message ends with ":id/tvReservationTo". Only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
