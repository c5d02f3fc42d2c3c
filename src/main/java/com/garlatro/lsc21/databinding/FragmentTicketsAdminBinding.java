/*
 * Binds the fragment_tickets_admin layout, the largest here, to sixteen typed view fields: a
 * search box, two images, six linear layouts, a RecyclerView inside a SwipeRefreshLayout, and five
 * text views. inflate builds the tree and passes its root to bind. bind looks up every child by
 * id, in a fixed order, before anything is constructed, so a binding either has every field set or
 * does not exist. A missing child stops the lookups and raises a NullPointerException whose
 * message carries that child's resource name. Instances are immutable, since the constructor is
 * private.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentTicketsAdminBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the given root to FrameLayout, so a layout whose root is
   * another type fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgTicketPriceBg;

  @NonNull
  public final ImageView imgTicketPriceBgBorder;

  @NonNull
  public final LinearLayout lyAdmin;

  @NonNull
  public final LinearLayout lyCounters;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final LinearLayout lyMTicketStatus;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final LinearLayout lyTicketStatus;

  @NonNull
  public final RecyclerView rvTicketAdmin;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Field name kept exactly as the layout id tvEventDaTe, mixed case included; renaming the id in
   * the layout changes this field name too.
   */
  @NonNull
  public final TextView tvEventDaTe;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTicketStatus;

  /**
   * Private, so bind is the only caller; the argument order matches bind's lookup order, and every
   * argument has already been checked for null.
   */
  private FragmentTicketsAdminBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgTicketPriceBg, @NonNull ImageView imgTicketPriceBgBorder,
      @NonNull LinearLayout lyAdmin, @NonNull LinearLayout lyCounters,
      @NonNull LinearLayout lyEmpty, @NonNull LinearLayout lyMTicketStatus,
      @NonNull LinearLayout lySearch, @NonNull LinearLayout lyTicketStatus,
      @NonNull RecyclerView rvTicketAdmin, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvEventDaTe, @NonNull TextView tvEventName, @NonNull TextView tvTicketName,
      @NonNull TextView tvTicketPrice, @NonNull TextView tvTicketStatus) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgTicketPriceBg = imgTicketPriceBg;
    this.imgTicketPriceBgBorder = imgTicketPriceBgBorder;
    this.lyAdmin = lyAdmin;
    this.lyCounters = lyCounters;
    this.lyEmpty = lyEmpty;
    this.lyMTicketStatus = lyMTicketStatus;
    this.lySearch = lySearch;
    this.lyTicketStatus = lyTicketStatus;
    this.rvTicketAdmin = rvTicketAdmin;
    this.swipeContainer = swipeContainer;
    this.tvEventDaTe = tvEventDaTe;
    this.tvEventName = tvEventName;
    this.tvTicketName = tvTicketName;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTicketStatus = tvTicketStatus;
  }

  /**
   * Returns the FrameLayout type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes the root's layout params, and
    // addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tickets_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsAdminBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before looking it up, so whichever step breaks leaves id naming its
    // own view. The order is alphabetical by field name: if lyEmpty and tvTicketStatus were both
    // absent, lookups from etSearch through lyCounters succeed, the block exits at lyEmpty, and
    // only R.id.lyEmpty is reported.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.lyEmpty;
      LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.lyMTicketStatus;
      LinearLayout lyMTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyMTicketStatus == null) {
        break missingId;
      }

      id = R.id.lySearch;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.lyTicketStatus;
      LinearLayout lyTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyTicketStatus == null) {
        break missingId;
      }

      id = R.id.rvTicketAdmin;
      RecyclerView rvTicketAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketAdmin == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvEventDaTe;
      TextView tvEventDaTe = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDaTe == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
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

      id = R.id.tvTicketStatus;
      TextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views, so no field of the new binding is
      // null.
      return new FragmentTicketsAdminBinding((FrameLayout) rootView, etSearch, imgTicketPriceBg,
          imgTicketPriceBgBorder, lyAdmin, lyCounters, lyEmpty, lyMTicketStatus, lySearch,
          lyTicketStatus, rvTicketAdmin, swipeContainer, tvEventDaTe, tvEventName, tvTicketName,
          tvTicketPrice, tvTicketStatus);
    }
    // Runs only after a break; id is the first missing view, turned into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
