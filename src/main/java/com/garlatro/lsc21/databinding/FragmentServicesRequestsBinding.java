/*
 * Wraps the services-requests layout in one object with fields for an ImageView, a LinearLayout, a
 * RecyclerView and a SwipeRefreshLayout under a FrameLayout root. Both inflate methods end in
 * bind, which resolves the four children by id and either builds the object or throws, naming the
 * first one it could not find.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentServicesRequestsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAddCampingDemand;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final RecyclerView rvServicesRequests;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so the only way to get an instance is through bind or inflate, both of which check
   * the four views first.
   */
  private FragmentServicesRequestsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAddCampingDemand, @NonNull LinearLayout lyEmpty,
      @NonNull RecyclerView rvServicesRequests, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.imgAddCampingDemand = imgAddCampingDemand;
    this.lyEmpty = lyEmpty;
    this.rvServicesRequests = rvServicesRequests;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static FragmentServicesRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_services_requests, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesRequestsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is set before each search, a miss leaves id naming that view. If
    // imgAddCampingDemand and lyEmpty are found but rvServicesRequests is not, the message names
    // rvServicesRequests and swipeContainer is never looked up.
    missingId: {
      id = R.id.imgAddCampingDemand;
      ImageView imgAddCampingDemand = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCampingDemand == null) {
        break missingId;
      }

      id = R.id.lyEmpty;
      LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.rvServicesRequests;
      RecyclerView rvServicesRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvServicesRequests == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentServicesRequestsBinding((FrameLayout) rootView, imgAddCampingDemand,
          lyEmpty, rvServicesRequests, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
