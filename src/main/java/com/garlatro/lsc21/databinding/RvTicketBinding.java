/*
 * Binds the rv_ticket layout, a ConstraintLayout root holding sixteen child views: four
 * MaterialCardViews, two ImageViews, three LinearLayouts and seven TextViews. inflate creates the
 * tree with the inflater's attach flag off, adds it to parent only on request and passes it to
 * bind. bind resolves each child by id in alphabetical order. It either fills the private
 * constructor's sixteen arguments or throws an exception naming the first id it could not find, so
 * a holder is never built with a view missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Each field is final and set once by the private constructor, which only bind calls; the holder
 * never looks views up again, so it stays tied to the tree it was bound with.
 */
public final class RvTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnAdminBuyTicket;

  @NonNull
  public final MaterialCardView btnBuyTicket;

  @NonNull
  public final MaterialCardView btnTicketDetails;

  @NonNull
  public final ImageView imgTicketPriceBg;

  @NonNull
  public final ImageView imgTicketPriceBgBorder;

  @NonNull
  public final LinearLayout lyAdmin;

  @NonNull
  public final LinearLayout lyCounters;

  @NonNull
  public final LinearLayout lyParticipant;

  @NonNull
  public final MaterialCardView mcvParticipantTicketList;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvBooked;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvFestivalName;

  @NonNull
  public final TextView tvTicketDate;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketPrice;

  /**
   * Parameters follow the same order as the lookups in bind, alphabetical by id; several of the
   * same type sit side by side, so swapped arguments would still compile but bind the wrong view.
   */
  private RvTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnAdminBuyTicket, @NonNull MaterialCardView btnBuyTicket,
      @NonNull MaterialCardView btnTicketDetails, @NonNull ImageView imgTicketPriceBg,
      @NonNull ImageView imgTicketPriceBgBorder, @NonNull LinearLayout lyAdmin,
      @NonNull LinearLayout lyCounters, @NonNull LinearLayout lyParticipant,
      @NonNull MaterialCardView mcvParticipantTicketList, @NonNull TextView tvAvailable,
      @NonNull TextView tvBooked, @NonNull TextView tvEventName, @NonNull TextView tvFestivalName,
      @NonNull TextView tvTicketDate, @NonNull TextView tvTicketName,
      @NonNull TextView tvTicketPrice) {
    this.rootView = rootView;
    this.btnAdminBuyTicket = btnAdminBuyTicket;
    this.btnBuyTicket = btnBuyTicket;
    this.btnTicketDetails = btnTicketDetails;
    this.imgTicketPriceBg = imgTicketPriceBg;
    this.imgTicketPriceBgBorder = imgTicketPriceBgBorder;
    this.lyAdmin = lyAdmin;
    this.lyCounters = lyCounters;
    this.lyParticipant = lyParticipant;
    this.mcvParticipantTicketList = mcvParticipantTicketList;
    this.tvAvailable = tvAvailable;
    this.tvBooked = tvBooked;
    this.tvEventName = tvEventName;
    this.tvFestivalName = tvFestivalName;
    this.tvTicketDate = tvTicketDate;
    this.tvTicketName = tvTicketName;
    this.tvTicketPrice = tvTicketPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static RvTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater only uses parent to build matching layout parameters;
    // attaching happens below through addView.
    View root = inflater.inflate(R.layout.rv_ticket, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With sixteen lookups, the reported id is whichever missing view comes first alphabetically; if
   * lyAdmin and tvBooked are both absent, the search stops at lyAdmin and tvBooked is never
   * checked.
   */
  @NonNull
  public static RvTicketBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId:
    {
      id = R.id.btnAdminBuyTicket;
      // findChildViewById returns the type the variable declares, so a view under this id that is
      // not a MaterialCardView throws ClassCastException here rather than reaching the
      // missing-view message.
      MaterialCardView btnAdminBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnAdminBuyTicket == null) {
        break missingId;
      }

      id = R.id.btnBuyTicket;
      MaterialCardView btnBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicket == null) {
        break missingId;
      }

      id = R.id.btnTicketDetails;
      MaterialCardView btnTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketDetails == null) {
        break missingId;
      }

      id = R.id.imgTicketPriceBg;
      ImageView imgTicketPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketPriceBg == null) {
        break missingId;
      }

      id = R.id.imgTicketPriceBgBorder;
      ImageView imgTicketPriceBgBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketPriceBgBorder == null) {
        break missingId;
      }

      id = R.id.lyAdmin;
      LinearLayout lyAdmin = ViewBindings.findChildViewById(rootView, id);
      if (lyAdmin == null) {
        break missingId;
      }

      id = R.id.lyCounters;
      LinearLayout lyCounters = ViewBindings.findChildViewById(rootView, id);
      if (lyCounters == null) {
        break missingId;
      }

      id = R.id.lyParticipant;
      LinearLayout lyParticipant = ViewBindings.findChildViewById(rootView, id);
      if (lyParticipant == null) {
        break missingId;
      }

      // mcvParticipantTicketList is the fourth MaterialCardView, checked after the three
      // LinearLayouts because lookups follow id order, not view type.
      id = R.id.mcvParticipantTicketList;
      MaterialCardView mcvParticipantTicketList = ViewBindings.findChildViewById(rootView, id);
      if (mcvParticipantTicketList == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvBooked;
      TextView tvBooked = ViewBindings.findChildViewById(rootView, id);
      if (tvBooked == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvFestivalName;
      TextView tvFestivalName = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalName == null) {
        break missingId;
      }

      id = R.id.tvTicketDate;
      TextView tvTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDate == null) {
        break missingId;
      }

      id = R.id.tvTicketName;
      TextView tvTicketName = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketName == null) {
        break missingId;
      }

      id = R.id.tvTicketPrice;
      TextView tvTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new RvTicketBinding((ConstraintLayout) rootView, btnAdminBuyTicket, btnBuyTicket,
          btnTicketDetails, imgTicketPriceBg, imgTicketPriceBgBorder, lyAdmin, lyCounters,
          lyParticipant, mcvParticipantTicketList, tvAvailable, tvBooked, tvEventName,
          tvFestivalName, tvTicketDate, tvTicketName, tvTicketPrice);
    }
    // For example, "com.garlatro.lsc21:id/tvTicketPrice" when the last lookup fails.
    String missingResourceName = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, not as a resource
    // lookup error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
