/*
 * Binds the dialog_ticket_qr_result_option layout, whose root must be a LinearLayout, to typed
 * references for 16 required children: four ImageViews, four nested LinearLayouts and eight
 * TextViews. inflate builds the view tree and forwards its root to bind, or a caller passes bind
 * an existing root. bind resolves the children in a fixed order, constructs the binding only once
 * all are found, and otherwise throws naming the first absent ID. The binding then holds those
 * references unchanged.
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

public final class DialogTicketQrResultOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCarQuantityMinus;

  @NonNull
  public final ImageView imgCarQuantityPlus;

  @NonNull
  public final ImageView imgQuantityMinus;

  @NonNull
  public final ImageView imgQuantityPlus;

  @NonNull
  public final LinearLayout lyParkingQuantity;

  @NonNull
  public final LinearLayout lyPepoleQuantity;

  @NonNull
  public final LinearLayout lyTotalCar;

  @NonNull
  public final LinearLayout lyTotalPerson;

  @NonNull
  public final TextView tvAllowParking;

  @NonNull
  public final TextView tvAllowPerson;

  @NonNull
  public final TextView tvCarQuantity;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTicketDate;

  @NonNull
  public final TextView tvTicketTime;

  @NonNull
  public final TextView tvTotalCar;

  /**
   * Private and fed only by bind, which passes the root and the 16 children in the same order it
   * looked them up; all final fields are assigned once.
   */
  private DialogTicketQrResultOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCarQuantityMinus, @NonNull ImageView imgCarQuantityPlus,
      @NonNull ImageView imgQuantityMinus, @NonNull ImageView imgQuantityPlus,
      @NonNull LinearLayout lyParkingQuantity, @NonNull LinearLayout lyPepoleQuantity,
      @NonNull LinearLayout lyTotalCar, @NonNull LinearLayout lyTotalPerson,
      @NonNull TextView tvAllowParking, @NonNull TextView tvAllowPerson,
      @NonNull TextView tvCarQuantity, @NonNull TextView tvQuantity, @NonNull TextView tvRegister,
      @NonNull TextView tvTicketDate, @NonNull TextView tvTicketTime, @NonNull TextView tvTotalCar) {
    this.rootView = rootView;
    this.imgCarQuantityMinus = imgCarQuantityMinus;
    this.imgCarQuantityPlus = imgCarQuantityPlus;
    this.imgQuantityMinus = imgQuantityMinus;
    this.imgQuantityPlus = imgQuantityPlus;
    this.lyParkingQuantity = lyParkingQuantity;
    this.lyPepoleQuantity = lyPepoleQuantity;
    this.lyTotalCar = lyTotalCar;
    this.lyTotalPerson = lyTotalPerson;
    this.tvAllowParking = tvAllowParking;
    this.tvAllowPerson = tvAllowPerson;
    this.tvCarQuantity = tvCarQuantity;
    this.tvQuantity = tvQuantity;
    this.tvRegister = tvRegister;
    this.tvTicketDate = tvTicketDate;
    this.tvTicketTime = tvTicketTime;
    this.tvTotalCar = tvTotalCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketQrResultOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false: the root gets no layout parameters
    // from a parent and is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketQrResultOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; when attachToParent is true, the addView call below
    // attaches the root instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_ticket_qr_result_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after addView, a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogTicketQrResultOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block and skips the return; id was set just before that
    // lookup, so the throw names the failing ID.
    missingId: {
      id = R.id.imgCarQuantityMinus;
      // findChildViewById returns null when no descendant of rootView has this ID; the assignment
      // casts the result, so a matching view that is not an ImageView throws ClassCastException
      // rather than being reported as missing.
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

      id = R.id.lyParkingQuantity;
      LinearLayout lyParkingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lyParkingQuantity == null) {
        break missingId;
      }

      // For example, if the four ImageViews and lyParkingQuantity are found but this ID is absent,
      // id holds R.id.lyPepoleQuantity at the break and the remaining ten lookups never run.
      id = R.id.lyPepoleQuantity;
      LinearLayout lyPepoleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lyPepoleQuantity == null) {
        break missingId;
      }

      id = R.id.lyTotalCar;
      LinearLayout lyTotalCar = ViewBindings.findChildViewById(rootView, id);
      if (lyTotalCar == null) {
        break missingId;
      }

      id = R.id.lyTotalPerson;
      LinearLayout lyTotalPerson = ViewBindings.findChildViewById(rootView, id);
      if (lyTotalPerson == null) {
        break missingId;
      }

      id = R.id.tvAllowParking;
      TextView tvAllowParking = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowParking == null) {
        break missingId;
      }

      id = R.id.tvAllowPerson;
      TextView tvAllowPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowPerson == null) {
        break missingId;
      }

      id = R.id.tvCarQuantity;
      TextView tvCarQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCarQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // tvRegister is matched by ID and TextView type only, so a Button under this ID also passes.
      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvTicketDate;
      TextView tvTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDate == null) {
        break missingId;
      }

      id = R.id.tvTicketTime;
      TextView tvTicketTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTime == null) {
        break missingId;
      }

      id = R.id.tvTotalCar;
      TextView tvTotalCar = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCar == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeed; the root cast happens last, so a root that is
      // not a LinearLayout throws ClassCastException even with every child present.
      return new DialogTicketQrResultOptionBinding((LinearLayout) rootView, imgCarQuantityMinus,
          imgCarQuantityPlus, imgQuantityMinus, imgQuantityPlus, lyParkingQuantity,
          lyPepoleQuantity, lyTotalCar, lyTotalPerson, tvAllowParking, tvAllowPerson, tvCarQuantity,
          tvQuantity, tvRegister, tvTicketDate, tvTicketTime, tvTotalCar);
    }
    // For example, "com.garlatro.lsc21:id/tvRegister" when tvRegister is the first absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message ends with the resource name from
    // getResourceName; no binding object is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
