/*
 * Binds the rv_reservations_my layout, rooted at a LinearLayout, to typed fields for its buttons,
 * images, sub-layouts, text views and a RecyclerView. inflate creates the view tree and always
 * routes it through bind. bind checks each required child in the order the lookups are written and
 * constructs the binding only when every one is present. If a child is missing, bind throws an
 * exception that names the first absent id. Callers therefore either receive a binding whose
 * fields are all non-null or receive an exception; they never get a partial binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class RvReservationsMyBinding implements ViewBinding {
  /**
   * The inflated LinearLayout, exposed through getRoot; the cast in bind requires the layout's
   * root element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnContract;

  @NonNull
  public final MaterialCardView btnPayNow;

  @NonNull
  public final MaterialCardView btnReceipt;

  @NonNull
  public final MaterialCardView cvReservationStatus;

  @NonNull
  public final ImageView imgReservableImage;

  @NonNull
  public final ImageView imgReservationDelete;

  @NonNull
  public final ImageView imgReservationEdit;

  @NonNull
  public final LinearLayout lyCost;

  @NonNull
  public final LinearLayout lyDates;

  @NonNull
  public final LinearLayout lyZone;

  @NonNull
  public final LinearLayout lytCompanyCompleted;

  /**
   * parkingTv, personCountTv, stickerNoTv and tentNoTv are typed as AppCompatTextView rather than
   * TextView. The views inflated for these ids must be AppCompatTextView or a subclass, otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView parkingTv;

  @NonNull
  public final AppCompatTextView personCountTv;

  /**
   * Only the widget itself is bound. No adapter or layout manager is set here, and a RecyclerView
   * shows no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvStatusBar;

  @NonNull
  public final AppCompatTextView stickerNoTv;

  @NonNull
  public final AppCompatTextView tentNoTv;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvReservableName;

  @NonNull
  public final TextView tvReservationFrom;

  @NonNull
  public final TextView tvReservationId;

  @NonNull
  public final TextView tvReservationStatus;

  @NonNull
  public final TextView tvReservationTo;

  @NonNull
  public final TextView tvZoneName;

  /**
   * Private so that bind is the only way to build an instance, which keeps the all-fields-non-null
   * guarantee.
   */
  private RvReservationsMyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnContract, @NonNull MaterialCardView btnPayNow,
      @NonNull MaterialCardView btnReceipt, @NonNull MaterialCardView cvReservationStatus,
      @NonNull ImageView imgReservableImage, @NonNull ImageView imgReservationDelete,
      @NonNull ImageView imgReservationEdit, @NonNull LinearLayout lyCost,
      @NonNull LinearLayout lyDates, @NonNull LinearLayout lyZone,
      @NonNull LinearLayout lytCompanyCompleted, @NonNull AppCompatTextView parkingTv,
      @NonNull AppCompatTextView personCountTv, @NonNull RecyclerView rvStatusBar,
      @NonNull AppCompatTextView stickerNoTv, @NonNull AppCompatTextView tentNoTv,
      @NonNull TextView tvCost, @NonNull TextView tvPayNow, @NonNull TextView tvReservableName,
      @NonNull TextView tvReservationFrom, @NonNull TextView tvReservationId,
      @NonNull TextView tvReservationStatus, @NonNull TextView tvReservationTo,
      @NonNull TextView tvZoneName) {
    this.rootView = rootView;
    this.btnContract = btnContract;
    this.btnPayNow = btnPayNow;
    this.btnReceipt = btnReceipt;
    this.cvReservationStatus = cvReservationStatus;
    this.imgReservableImage = imgReservableImage;
    this.imgReservationDelete = imgReservationDelete;
    this.imgReservationEdit = imgReservationEdit;
    this.lyCost = lyCost;
    this.lyDates = lyDates;
    this.lyZone = lyZone;
    this.lytCompanyCompleted = lytCompanyCompleted;
    this.parkingTv = parkingTv;
    this.personCountTv = personCountTv;
    this.rvStatusBar = rvStatusBar;
    this.stickerNoTv = stickerNoTv;
    this.tentNoTv = tentNoTv;
    this.tvCost = tvCost;
    this.tvPayNow = tvPayNow;
    this.tvReservableName = tvReservableName;
    this.tvReservationFrom = tvReservationFrom;
    this.tvReservationId = tvReservationId;
    this.tvReservationStatus = tvReservationStatus;
    this.tvReservationTo = tvReservationTo;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvReservationsMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReservationsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the row itself rather than the parent.
    // The parent still supplies layout params, and attaching happens below by hand.
    View root = inflater.inflate(R.layout.rv_reservations_my, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReservationsMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and reaches the throw with id still
    // set to the failed lookup's resource id.
    missingId: {
      id = R.id.btnContract;
      // The generic lookup casts its result to the local's declared type. A view that has this id
      // but is not a MaterialCardView throws ClassCastException instead of being reported as
      // missing.
      MaterialCardView btnContract = ViewBindings.findChildViewById(rootView, id);
      if (btnContract == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      MaterialCardView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.btnReceipt;
      MaterialCardView btnReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

      id = R.id.cvReservationStatus;
      MaterialCardView cvReservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvReservationStatus == null) {
        break missingId;
      }

      // The three image views follow the card lookups. A missing one aborts the bind before any
      // layout container is checked.
      id = R.id.imgReservableImage;
      ImageView imgReservableImage = ViewBindings.findChildViewById(rootView, id);
      if (imgReservableImage == null) {
        break missingId;
      }

      id = R.id.imgReservationDelete;
      ImageView imgReservationDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgReservationDelete == null) {
        break missingId;
      }

      id = R.id.imgReservationEdit;
      ImageView imgReservationEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgReservationEdit == null) {
        break missingId;
      }

      // The four LinearLayout containers are bound as plain fields. bind only requires them to
      // exist and does not inspect their children.
      id = R.id.lyCost;
      LinearLayout lyCost = ViewBindings.findChildViewById(rootView, id);
      if (lyCost == null) {
        break missingId;
      }

      id = R.id.lyDates;
      LinearLayout lyDates = ViewBindings.findChildViewById(rootView, id);
      if (lyDates == null) {
        break missingId;
      }

      id = R.id.lyZone;
      LinearLayout lyZone = ViewBindings.findChildViewById(rootView, id);
      if (lyZone == null) {
        break missingId;
      }

      id = R.id.lytCompanyCompleted;
      LinearLayout lytCompanyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (lytCompanyCompleted == null) {
        break missingId;
      }

      // The declared type here is AppCompatTextView, so the inflated view must be that class or a
      // subclass for the assignment to succeed.
      id = R.id.parkingTv;
      AppCompatTextView parkingTv = ViewBindings.findChildViewById(rootView, id);
      if (parkingTv == null) {
        break missingId;
      }

      id = R.id.personCountTv;
      AppCompatTextView personCountTv = ViewBindings.findChildViewById(rootView, id);
      if (personCountTv == null) {
        break missingId;
      }

      // The assignment casts the found view to RecyclerView, so the layout must use that widget
      // class or a subclass for this id.
      id = R.id.rvStatusBar;
      RecyclerView rvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusBar == null) {
        break missingId;
      }

      id = R.id.stickerNoTv;
      AppCompatTextView stickerNoTv = ViewBindings.findChildViewById(rootView, id);
      if (stickerNoTv == null) {
        break missingId;
      }

      id = R.id.tentNoTv;
      AppCompatTextView tentNoTv = ViewBindings.findChildViewById(rootView, id);
      if (tentNoTv == null) {
        break missingId;
      }

      // The plain TextView lookups come last. A layout missing several views reports only the
      // earliest one in this order, for example btnContract ahead of tvCost.
      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tvReservableName;
      TextView tvReservableName = ViewBindings.findChildViewById(rootView, id);
      if (tvReservableName == null) {
        break missingId;
      }

      id = R.id.tvReservationFrom;
      TextView tvReservationFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationFrom == null) {
        break missingId;
      }

      id = R.id.tvReservationId;
      TextView tvReservationId = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationId == null) {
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

      id = R.id.tvZoneName;
      TextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // Every lookup has succeeded, so all 24 child references are non-null. The root cast to
      // LinearLayout happens only now, after every child check has passed.
      return new RvReservationsMyBinding((LinearLayout) rootView, btnContract, btnPayNow,
          btnReceipt, cvReservationStatus, imgReservableImage, imgReservationDelete,
          imgReservationEdit, lyCost, lyDates, lyZone, lytCompanyCompleted, parkingTv,
          personCountTv, rvStatusBar, stickerNoTv, tentNoTv, tvCost, tvPayNow, tvReservableName,
          tvReservationFrom, tvReservationId, tvReservationStatus, tvReservationTo, tvZoneName);
    }
    // getResourceName yields the full package:id/entry name. For example, if tvZoneName is absent,
    // the message ends with ":id/tvZoneName". The exception type is NullPointerException
    // regardless of which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
