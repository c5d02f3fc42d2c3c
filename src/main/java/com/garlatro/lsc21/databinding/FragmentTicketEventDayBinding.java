/*
 * Inflates R.layout.fragment_ticket_event_day, or wraps a view that is already inflated, and binds
 * its FrameLayout root and the single RecyclerView below it. bind throws a NullPointerException
 * naming the ID if that list is missing, so the field is never null on an instance.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentTicketEventDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTicketsEventDays;

  private FragmentTicketEventDayBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTicketsEventDays) {
    this.rootView = rootView;
    this.rvTicketsEventDays = rvTicketsEventDays;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketEventDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketEventDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root itself. parent, if given,
    // supplies only layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticket_event_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketEventDayBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means rvTicketsEventDays was not found below
    // rootView.
    missingId: {
      id = R.id.rvTicketsEventDays;
      RecyclerView rvTicketsEventDays = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketsEventDays == null) {
        break missingId;
      }

      return new FragmentTicketEventDayBinding((FrameLayout) rootView, rvTicketsEventDays);
    }
    // The message names rvTicketsEventDays, because that is the only ID id can hold at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
