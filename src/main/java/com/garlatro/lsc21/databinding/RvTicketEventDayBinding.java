/*
 * Binds the rv_ticket_event_day layout, a LinearLayout root with a header ImageView, an
 * ExpansionLayout, a nested RecyclerView and five TextViews. inflate builds the tree without
 * attaching through the inflater, optionally adds it to parent and hands it to bind. bind finds
 * the eight children by id before constructing the holder, or throws naming the first id absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.github.florent37.expansionpanel.ExpansionLayout;

/**
 * The nested RecyclerView rvTickets is only referenced; this class sets no adapter or layout
 * manager on it.
 */
public final class RvTicketEventDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerIndicator;

  @NonNull
  public final ExpansionLayout lyExpansion;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvBooked;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParkingAvailable;

  @NonNull
  public final TextView tvTicketDate;

  private RvTicketEventDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerIndicator, @NonNull ExpansionLayout lyExpansion,
      @NonNull RecyclerView rvTickets, @NonNull TextView tvAvailable, @NonNull TextView tvBooked,
      @NonNull TextView tvName, @NonNull TextView tvParkingAvailable,
      @NonNull TextView tvTicketDate) {
    this.rootView = rootView;
    this.headerIndicator = headerIndicator;
    this.lyExpansion = lyExpansion;
    this.rvTickets = rvTickets;
    this.tvAvailable = tvAvailable;
    this.tvBooked = tvBooked;
    this.tvName = tvName;
    this.tvParkingAvailable = tvParkingAvailable;
    this.tvTicketDate = tvTicketDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTicketEventDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is built without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTicketEventDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters while leaving
    // attachment to addView below.
    View root = inflater.inflate(R.layout.rv_ticket_event_day, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run headerIndicator, lyExpansion, rvTickets, then the five TextViews, all in
   * alphabetical order. The first null breaks out with id still set to that view, so if rvTickets
   * and tvName are both missing only rvTickets is reported.
   */
  @NonNull
  public static RvTicketEventDayBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId:
    {
      id = R.id.headerIndicator;
      ImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.lyExpansion;
      // A view under this id that is not an ExpansionLayout throws ClassCastException at this
      // assignment, since the lookup returns the declared type.
      ExpansionLayout lyExpansion = ViewBindings.findChildViewById(rootView, id);
      if (lyExpansion == null) {
        break missingId;
      }

      id = R.id.rvTickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvParkingAvailable;
      TextView tvParkingAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingAvailable == null) {
        break missingId;
      }

      id = R.id.tvTicketDate;
      TextView tvTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDate == null) {
        break missingId;
      }

      // Only reached after all eight children are found; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new RvTicketEventDayBinding((LinearLayout) rootView, headerIndicator, lyExpansion,
          rvTickets, tvAvailable, tvBooked, tvName, tvParkingAvailable, tvTicketDate);
    }
    // For example, "com.garlatro.lsc21:id/tvParkingAvailable" when that view is absent.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
