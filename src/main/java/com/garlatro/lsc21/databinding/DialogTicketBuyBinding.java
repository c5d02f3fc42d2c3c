/*
 * Binds the dialog_ticket_buy layout, whose root must be a LinearLayout, to typed references for
 * its 30 required children: two EditTexts, four ImageViews, eleven nested LinearLayouts, two
 * Switches and eleven TextViews. Either inflate builds the view tree and passes its root to bind,
 * or a caller hands bind a root it already has. bind resolves the children one at a time in a
 * fixed order and builds the binding only when all 30 are present; otherwise it throws before any
 * binding exists. After that the binding just hands out the stored references.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class DialogTicketBuyBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot typed as LinearLayout; it is the same view that was
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etParticipantName;

  @NonNull
  public final ImageView imgCarQuantityMinus;

  @NonNull
  public final ImageView imgCarQuantityPlus;

  @NonNull
  public final ImageView imgQuantityMinus;

  @NonNull
  public final ImageView imgQuantityPlus;

  @NonNull
  public final LinearLayout lyAdminCost;

  @NonNull
  public final LinearLayout lyAdminPartDetail;

  @NonNull
  public final LinearLayout lyMobile;

  @NonNull
  public final LinearLayout lyParkingQuantity;

  @NonNull
  public final LinearLayout lyPartParkingOption;

  @NonNull
  public final LinearLayout lyParticipantName;

  @NonNull
  public final LinearLayout lyPersonQuantity;

  @NonNull
  public final LinearLayout lyTotalCar;

  @NonNull
  public final LinearLayout lyTotalCarCost;

  @NonNull
  public final LinearLayout lyTotalPerson;

  @NonNull
  public final LinearLayout lyTotalPersonCost;

  @NonNull
  public final Switch swHasParking;

  @NonNull
  public final Switch swIsPayed;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCarQuantity;

  @NonNull
  public final TextView tvMobileError;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvParkingCost;

  @NonNull
  public final TextView tvParticipantNameError;

  @NonNull
  public final TextView tvPersonCountCost;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTicketClass;

  @NonNull
  public final TextView tvTotalCar;

  @NonNull
  public final TextView tvTotalPerson;

  /**
   * Takes the root plus all 30 children in the same order bind looks them up; every argument must
   * be non-null, which bind guarantees by checking each lookup first, and being private means no
   * partly filled binding can be built from outside.
   */
  private DialogTicketBuyBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobile,
      @NonNull EditText etParticipantName, @NonNull ImageView imgCarQuantityMinus,
      @NonNull ImageView imgCarQuantityPlus, @NonNull ImageView imgQuantityMinus,
      @NonNull ImageView imgQuantityPlus, @NonNull LinearLayout lyAdminCost,
      @NonNull LinearLayout lyAdminPartDetail, @NonNull LinearLayout lyMobile,
      @NonNull LinearLayout lyParkingQuantity, @NonNull LinearLayout lyPartParkingOption,
      @NonNull LinearLayout lyParticipantName, @NonNull LinearLayout lyPersonQuantity,
      @NonNull LinearLayout lyTotalCar, @NonNull LinearLayout lyTotalCarCost,
      @NonNull LinearLayout lyTotalPerson, @NonNull LinearLayout lyTotalPersonCost,
      @NonNull Switch swHasParking, @NonNull Switch swIsPayed, @NonNull TextView tvBack,
      @NonNull TextView tvCarQuantity, @NonNull TextView tvMobileError, @NonNull TextView tvOk,
      @NonNull TextView tvParkingCost, @NonNull TextView tvParticipantNameError,
      @NonNull TextView tvPersonCountCost, @NonNull TextView tvQuantity,
      @NonNull TextView tvTicketClass, @NonNull TextView tvTotalCar, @NonNull TextView tvTotalPerson) {
    // Each field is final and assigned once here, so the references never change for the binding's
    // lifetime; later changes to the view tree, such as a child being removed, are not reflected.
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etParticipantName = etParticipantName;
    this.imgCarQuantityMinus = imgCarQuantityMinus;
    this.imgCarQuantityPlus = imgCarQuantityPlus;
    this.imgQuantityMinus = imgQuantityMinus;
    this.imgQuantityPlus = imgQuantityPlus;
    this.lyAdminCost = lyAdminCost;
    this.lyAdminPartDetail = lyAdminPartDetail;
    this.lyMobile = lyMobile;
    this.lyParkingQuantity = lyParkingQuantity;
    this.lyPartParkingOption = lyPartParkingOption;
    this.lyParticipantName = lyParticipantName;
    this.lyPersonQuantity = lyPersonQuantity;
    this.lyTotalCar = lyTotalCar;
    this.lyTotalCarCost = lyTotalCarCost;
    this.lyTotalPerson = lyTotalPerson;
    this.lyTotalPersonCost = lyTotalPersonCost;
    this.swHasParking = swHasParking;
    this.swIsPayed = swIsPayed;
    this.tvBack = tvBack;
    this.tvCarQuantity = tvCarQuantity;
    this.tvMobileError = tvMobileError;
    this.tvOk = tvOk;
    this.tvParkingCost = tvParkingCost;
    this.tvParticipantNameError = tvParticipantNameError;
    this.tvPersonCountCost = tvPersonCountCost;
    this.tvQuantity = tvQuantity;
    this.tvTicketClass = tvTicketClass;
    this.tvTotalCar = tvTotalCar;
    this.tvTotalPerson = tvTotalPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the view is not attached anywhere, and the
   * caller decides where the returned root goes.
   */
  @NonNull
  public static DialogTicketBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false in every case, so the inflater never attaches the view itself; a
    // non-null parent only shapes the root's layout parameters, and the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.dialog_ticket_buy, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, a missing child throws only after the root
    // already sits in parent.
    return bind(root);
  }

  @NonNull
  public static DialogTicketBuyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block makes each failed lookup jump past the return to the throw below; because
    // id is reassigned just before every lookup, it still holds the ID that failed when control
    // leaves the block.
    missingId: {
      // Lookups run in the declared field order, so when several children are absent only the
      // earliest one in this sequence is named, for example etParticipantName rather than tvOk if
      // both are missing.
      id = R.id.etMobile;
      // findChildViewById searches rootView's descendants and returns null when none carries this
      // ID; the generic result is cast to EditText at this assignment, so a view of another class
      // under this ID throws ClassCastException instead of breaking out.
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etParticipantName;
      EditText etParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (etParticipantName == null) {
        break missingId;
      }

      id = R.id.imgCarQuantityMinus;
      ImageView imgCarQuantityMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgCarQuantityMinus == null) {
        break missingId;
      }

      id = R.id.imgCarQuantityPlus;
      ImageView imgCarQuantityPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgCarQuantityPlus == null) {
        break missingId;
      }

      id = R.id.imgQuantityMinus;
      ImageView imgQuantityMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgQuantityMinus == null) {
        break missingId;
      }

      id = R.id.imgQuantityPlus;
      ImageView imgQuantityPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgQuantityPlus == null) {
        break missingId;
      }

      id = R.id.lyAdminCost;
      LinearLayout lyAdminCost = ViewBindings.findChildViewById(rootView, id);
      if (lyAdminCost == null) {
        break missingId;
      }

      id = R.id.lyAdminPartDetail;
      LinearLayout lyAdminPartDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyAdminPartDetail == null) {
        break missingId;
      }

      id = R.id.lyMobile;
      LinearLayout lyMobile = ViewBindings.findChildViewById(rootView, id);
      if (lyMobile == null) {
        break missingId;
      }

      id = R.id.lyParkingQuantity;
      LinearLayout lyParkingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lyParkingQuantity == null) {
        break missingId;
      }

      id = R.id.lyPartParkingOption;
      LinearLayout lyPartParkingOption = ViewBindings.findChildViewById(rootView, id);
      if (lyPartParkingOption == null) {
        break missingId;
      }

      id = R.id.lyParticipantName;
      LinearLayout lyParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (lyParticipantName == null) {
        break missingId;
      }

      id = R.id.lyPersonQuantity;
      LinearLayout lyPersonQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lyPersonQuantity == null) {
        break missingId;
      }

      id = R.id.lyTotalCar;
      LinearLayout lyTotalCar = ViewBindings.findChildViewById(rootView, id);
      if (lyTotalCar == null) {
        break missingId;
      }

      id = R.id.lyTotalCarCost;
      LinearLayout lyTotalCarCost = ViewBindings.findChildViewById(rootView, id);
      if (lyTotalCarCost == null) {
        break missingId;
      }

      id = R.id.lyTotalPerson;
      LinearLayout lyTotalPerson = ViewBindings.findChildViewById(rootView, id);
      if (lyTotalPerson == null) {
        break missingId;
      }

      id = R.id.lyTotalPersonCost;
      LinearLayout lyTotalPersonCost = ViewBindings.findChildViewById(rootView, id);
      if (lyTotalPersonCost == null) {
        break missingId;
      }

      id = R.id.swHasParking;
      // The assignment casts to android.widget.Switch, so a layout that puts a switch class not
      // extending Switch under this ID throws ClassCastException.
      Switch swHasParking = ViewBindings.findChildViewById(rootView, id);
      if (swHasParking == null) {
        break missingId;
      }

      // For example, if swHasParking exists but swIsPayed does not, id is R.id.swIsPayed at the
      // break, and none of the later TextView lookups run.
      id = R.id.swIsPayed;
      Switch swIsPayed = ViewBindings.findChildViewById(rootView, id);
      if (swIsPayed == null) {
        break missingId;
      }

      // From here the eleven TextView lookups follow; tvOk and tvBack are matched only by ID and
      // type, so any TextView subclass under these IDs, such as a Button, satisfies the check.
      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCarQuantity;
      TextView tvCarQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCarQuantity == null) {
        break missingId;
      }

      id = R.id.tvMobileError;
      TextView tvMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileError == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvParkingCost;
      TextView tvParkingCost = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingCost == null) {
        break missingId;
      }

      id = R.id.tvParticipantNameError;
      TextView tvParticipantNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantNameError == null) {
        break missingId;
      }

      id = R.id.tvPersonCountCost;
      TextView tvPersonCountCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCountCost == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvTicketClass;
      TextView tvTicketClass = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketClass == null) {
        break missingId;
      }

      id = R.id.tvTotalCar;
      TextView tvTotalCar = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCar == null) {
        break missingId;
      }

      id = R.id.tvTotalPerson;
      TextView tvTotalPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPerson == null) {
        break missingId;
      }

      // Reached only after all 30 lookups succeed; the cast to LinearLayout is the last check, so
      // a root of another type throws ClassCastException even when every child was found.
      return new DialogTicketBuyBinding((LinearLayout) rootView, etMobile, etParticipantName,
          imgCarQuantityMinus, imgCarQuantityPlus, imgQuantityMinus, imgQuantityPlus, lyAdminCost,
          lyAdminPartDetail, lyMobile, lyParkingQuantity, lyPartParkingOption, lyParticipantName,
          lyPersonQuantity, lyTotalCar, lyTotalCarCost, lyTotalPerson, lyTotalPersonCost,
          swHasParking, swIsPayed, tvBack, tvCarQuantity, tvMobileError, tvOk, tvParkingCost,
          tvParticipantNameError, tvPersonCountCost, tvQuantity, tvTicketClass, tvTotalCar,
          tvTotalPerson);
    }
    // getResourceName yields package:type/entry, e.g. "com.garlatro.lsc21:id/tvTotalPerson" if
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the resource name, not as a null
    // field; a caller that catches it gets no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
