/*
 * Gives typed references to the three children of the fragment_reservations_my layout under its
 * FrameLayout root. inflate builds the tree and hands the root to bind, which finds each child by
 * ID and either returns a filled instance or throws with the resource name of the first ID it
 * could not find.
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

public final class FragmentReservationsMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final RecyclerView rvReservationMy;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentReservationsMyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lyEmpty,
      @NonNull RecyclerView rvReservationMy, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.lyEmpty = lyEmpty;
    this.rvReservationMy = rvReservationMy;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root for bind; passing
    // parent still gives the root layout params that suit that container.
    View root = inflater.inflate(R.layout.fragment_reservations_my, parent, false);
    // A caller that sets attachToParent must also pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still set to the ID that was not found,
    // so the code after the block can name it in the error.
    missingId: {
      id = R.id.lyEmpty;
      LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.rvReservationMy;
      RecyclerView rvReservationMy = ViewBindings.findChildViewById(rootView, id);
      if (rvReservationMy == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentReservationsMyBinding((FrameLayout) rootView, lyEmpty, rvReservationMy,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
