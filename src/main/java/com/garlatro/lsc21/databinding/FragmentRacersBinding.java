/*
 * Gives typed access to the fragment_racers layout, which holds a MaterialCardView, a RecyclerView
 * and a SwipeRefreshLayout under a FrameLayout root. inflate builds the view tree and passes it to
 * bind. bind looks up the three ids in turn and returns a holder with all fields set, or throws a
 * NullPointerException naming the first id it does not find.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentRacersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvAddMyProperty;

  @NonNull
  public final RecyclerView rvMyProperty;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentRacersBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvAddMyProperty, @NonNull RecyclerView rvMyProperty,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.cvAddMyProperty = cvAddMyProperty;
    this.rvMyProperty = rvMyProperty;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRacersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRacersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the inflater returns the layout's own root, which bind
    // needs. Attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_racers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRacersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cvAddMyProperty, rvMyProperty, swipeContainer. If the first two
      // exist but swipeContainer does not, id ends as R.id.swipeContainer and only that name is
      // reported.
      id = R.id.cvAddMyProperty;
      MaterialCardView cvAddMyProperty = ViewBindings.findChildViewById(rootView, id);
      if (cvAddMyProperty == null) {
        break missingId;
      }

      id = R.id.rvMyProperty;
      RecyclerView rvMyProperty = ViewBindings.findChildViewById(rootView, id);
      if (rvMyProperty == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a FrameLayout, or ClassCastException is
      // thrown.
      return new FragmentRacersBinding((FrameLayout) rootView, cvAddMyProperty, rvMyProperty,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
