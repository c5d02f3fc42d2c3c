/*
 * Binds the fragment_ticket_my layout to typed view fields. Either inflate method builds the view
 * tree and passes its root to bind. bind looks up the three required children by id and returns a
 * binding holding them, or throws with the name of the first id it could not find. The constructor
 * is private, so every instance comes from bind with all fields set.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentTicketMyBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the given root to FrameLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final RecyclerView rvTicketMy;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentTicketMyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lyEmpty,
      @NonNull RecyclerView rvTicketMy, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.lyEmpty = lyEmpty;
    this.rvTicketMy = rvTicketMy;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only so the root's layout params suit it; attaching is left to
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticket_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketMyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.lyEmpty;
      LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.rvTicketMy;
      RecyclerView rvTicketMy = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketMy == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentTicketMyBinding((FrameLayout) rootView, lyEmpty, rvTicketMy,
          swipeContainer);
    }
    // The block exits at the first failed lookup, so if rvTicketMy and swipeContainer were both
    // absent, id would still hold R.id.rvTicketMy and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
