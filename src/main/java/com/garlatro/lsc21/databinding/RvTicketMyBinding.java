/*
 * Holds typed references to the root card and sixteen child views of the rv_ticket_my layout, so
 * callers reach them without repeated lookups. Both inflate overloads create the layout and pass
 * its root to bind. bind finds every child by id, casts the root to MaterialCardView and hands all
 * seventeen views to the private constructor. bind is the only path to an instance, so a binding
 * exists only when every listed view was found; otherwise bind throws, naming the first missing
 * id. All fields are final and set once, in the constructor.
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

public final class RvTicketMyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with its concrete
   * MaterialCardView type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout lyTotalCar;

  @NonNull
  public final LinearLayout lyTotalPerson;

  @NonNull
  public final LinearLayout lyUsedDate;

  /**
   * mcvPayNow is a MaterialCardView found among the children, a different object from the root
   * card held in rootView.
   */
  @NonNull
  public final MaterialCardView mcvPayNow;

  @NonNull
  public final TextView tvBookedDate;

  @NonNull
  public final TextView tvFestivalName;

  @NonNull
  public final TextView tvTicketClass;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTicketUsedDate;

  @NonNull
  public final TextView tvTicketUsedTime;

  @NonNull
  public final TextView tvTotalCar;

  @NonNull
  public final TextView tvTotalPerson;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private RvTicketMyBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgQrCode,
      @NonNull ImageView imgShare, @NonNull LinearLayout lyTotalCar,
      @NonNull LinearLayout lyTotalPerson, @NonNull LinearLayout lyUsedDate,
      @NonNull MaterialCardView mcvPayNow, @NonNull TextView tvBookedDate,
      @NonNull TextView tvFestivalName, @NonNull TextView tvTicketClass,
      @NonNull TextView tvTicketName, @NonNull TextView tvTicketNo, @NonNull TextView tvTicketPrice,
      @NonNull TextView tvTicketUsedDate, @NonNull TextView tvTicketUsedTime,
      @NonNull TextView tvTotalCar, @NonNull TextView tvTotalPerson) {
    this.rootView = rootView;
    this.imgQrCode = imgQrCode;
    this.imgShare = imgShare;
    this.lyTotalCar = lyTotalCar;
    this.lyTotalPerson = lyTotalPerson;
    this.lyUsedDate = lyUsedDate;
    this.mcvPayNow = mcvPayNow;
    this.tvBookedDate = tvBookedDate;
    this.tvFestivalName = tvFestivalName;
    this.tvTicketClass = tvTicketClass;
    this.tvTicketName = tvTicketName;
    this.tvTicketNo = tvTicketNo;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTicketUsedDate = tvTicketUsedDate;
    this.tvTicketUsedTime = tvTicketUsedTime;
    this.tvTotalCar = tvTotalCar;
    this.tvTotalPerson = tvTotalPerson;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, so callers can use card methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes have no parent to
   * resolve against; use the three-argument form when the container is known.
   */
  @NonNull
  public static RvTicketMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static RvTicketMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than parent,
    // which is the view bind needs; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.rv_ticket_my, parent, false);
    // Attaching is done by hand after inflation so that root above stays the layout root and not
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so when several views are missing only
   * the earliest is reported; for example, with imgQrCode present and imgShare absent, id holds
   * R.id.imgShare at the break and later views are never searched.
   */
  @NonNull
  public static RvTicketMyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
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

      id = R.id.lyUsedDate;
      LinearLayout lyUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (lyUsedDate == null) {
        break missingId;
      }

      id = R.id.mcvPayNow;
      MaterialCardView mcvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (mcvPayNow == null) {
        break missingId;
      }

      id = R.id.tvBookedDate;
      TextView tvBookedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedDate == null) {
        break missingId;
      }

      id = R.id.tvFestivalName;
      TextView tvFestivalName = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalName == null) {
        break missingId;
      }

      id = R.id.tvTicketClass;
      TextView tvTicketClass = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketClass == null) {
        break missingId;
      }

      id = R.id.tvTicketName;
      TextView tvTicketName = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketName == null) {
        break missingId;
      }

      id = R.id.tvTicketNo;
      TextView tvTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tvTicketPrice;
      TextView tvTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tvTicketUsedDate;
      TextView tvTicketUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketUsedDate == null) {
        break missingId;
      }

      id = R.id.tvTicketUsedTime;
      TextView tvTicketUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketUsedTime == null) {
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

      // The root is cast only after all sixteen lookups succeed, so a root that is not a
      // MaterialCardView fails here with ClassCastException rather than the missing-view
      // exception.
      return new RvTicketMyBinding((MaterialCardView) rootView, imgQrCode, imgShare, lyTotalCar,
          lyTotalPerson, lyUsedDate, mcvPayNow, tvBookedDate, tvFestivalName, tvTicketClass,
          tvTicketName, tvTicketNo, tvTicketPrice, tvTicketUsedDate, tvTicketUsedTime,
          tvTotalCar, tvTotalPerson);
    }
    // getResourceName turns the numeric id into a package:type/entry string, e.g.
    // com.garlatro.lsc21:id/imgShare for the case above, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Every listed view is required; none is treated as optional, so a layout without any one of
    // these ids cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
