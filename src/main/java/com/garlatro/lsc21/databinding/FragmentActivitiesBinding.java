/*
 * Binds the fragment_activities layout: its FrameLayout root, a RecyclerView and a
 * SwipeRefreshLayout, each located by id. inflate builds the view tree and delegates to bind. bind
 * checks the required views in a fixed order and either returns a fully populated instance or
 * throws on the first view it cannot find.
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

public final class FragmentActivitiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentActivitiesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvActivities, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.rvActivities = rvActivities;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters from it. Attaching
    // happens separately through addView, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.fragment_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break out of this labelled block it still holds
    // the id of the view that was missing.
    missingId: {
      id = R.id.rvActivities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reaching this return means both lookups succeeded, so the constructor never receives null.
      return new FragmentActivitiesBinding((FrameLayout) rootView, rvActivities, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
