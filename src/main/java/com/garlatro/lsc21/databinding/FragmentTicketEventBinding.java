/*
 * Inflates R.layout.fragment_ticket_event, or wraps a view that is already inflated, and binds
 * typed final references to its FrameLayout root and five children: a button, a layout, a
 * TabLayout, a text view and a ViewPager2. Both inflate overloads go through bind, which checks
 * each ID in order and throws a NullPointerException naming the first missing one. Only then does
 * it construct the instance, so no field is null.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlatro.lsc21.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTicketEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnMyTickets;

  @NonNull
  public final LinearLayout lyFestivals;

  @NonNull
  public final TabLayout tblyTickets;

  @NonNull
  public final TextView tvFestivals;

  @NonNull
  public final ViewPager2 vpTickets;

  private FragmentTicketEventBinding(@NonNull FrameLayout rootView, @NonNull Button btnMyTickets,
      @NonNull LinearLayout lyFestivals, @NonNull TabLayout tblyTickets,
      @NonNull TextView tvFestivals, @NonNull ViewPager2 vpTickets) {
    this.rootView = rootView;
    this.btnMyTickets = btnMyTickets;
    this.lyFestivals = lyFestivals;
    this.tblyTickets = tblyTickets;
    this.tvFestivals = tvFestivals;
    this.vpTickets = vpTickets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching, so the inflater returns it rather than parent. It is
   * added afterwards only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentTicketEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ticket_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketEventBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to that ID. Lookups search only below
    // rootView and cast the result to the declared type.
    missingId: {
      id = R.id.btnMyTickets;
      Button btnMyTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnMyTickets == null) {
        break missingId;
      }

      id = R.id.lyFestivals;
      LinearLayout lyFestivals = ViewBindings.findChildViewById(rootView, id);
      if (lyFestivals == null) {
        break missingId;
      }

      id = R.id.tblyTickets;
      TabLayout tblyTickets = ViewBindings.findChildViewById(rootView, id);
      if (tblyTickets == null) {
        break missingId;
      }

      id = R.id.tvFestivals;
      TextView tvFestivals = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivals == null) {
        break missingId;
      }

      id = R.id.vpTickets;
      ViewPager2 vpTickets = ViewBindings.findChildViewById(rootView, id);
      if (vpTickets == null) {
        break missingId;
      }

      // The TabLayout and the ViewPager2 are only found here; nothing in this class links the two.
      // The FrameLayout cast is reached only after all five lookups succeed.
      return new FragmentTicketEventBinding((FrameLayout) rootView, btnMyTickets, lyFestivals,
          tblyTickets, tvFestivals, vpTickets);
    }
    // For example, the message reads "Missing required view with ID:
    // com.garlatro.lsc21:id/vpTickets" when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
