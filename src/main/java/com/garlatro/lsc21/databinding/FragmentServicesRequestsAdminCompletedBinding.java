/*
 * Wraps the completed admin services-requests layout in one object with a typed field for each of
 * its eight views under a FrameLayout root: an EditText, three LinearLayouts, a MaterialCardView,
 * a RecyclerView, a SwipeRefreshLayout and a TextView. Both inflate methods call bind, which finds
 * every child by id in a fixed order. bind builds the object only when all eight are present and
 * throws on the first one it cannot find. The public fields are final, so each field refers to the
 * same view for the object's whole life.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentServicesRequestsAdminCompletedBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final LinearLayout lyMSearch;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final MaterialCardView mcvAddDemand;

  @NonNull
  public final RecyclerView rvServicesRequests;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvRacersCount;

  /**
   * Reached only from bind after every lookup has succeeded, which is why the constructor repeats
   * no null checks.
   */
  private FragmentServicesRequestsAdminCompletedBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout lyEmpty, @NonNull LinearLayout lyMSearch,
      @NonNull LinearLayout lySearch, @NonNull MaterialCardView mcvAddDemand,
      @NonNull RecyclerView rvServicesRequests, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvRacersCount) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.lyEmpty = lyEmpty;
    this.lyMSearch = lyMSearch;
    this.lySearch = lySearch;
    this.mcvAddDemand = mcvAddDemand;
    this.rvServicesRequests = rvServicesRequests;
    this.swipeContainer = swipeContainer;
    this.tvRacersCount = tvRacersCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and does not attach, leaving the caller to place
   * getRoot() in the view tree.
   */
  @NonNull
  public static FragmentServicesRequestsAdminCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesRequestsAdminCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the inflated root itself, not the parent. Attaching
    // is done below with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_services_requests_admin_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesRequestsAdminCompletedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and a failure skips all later ones. For example, if etSearch
    // through lySearch are found but mcvAddDemand is absent, id stays at R.id.mcvAddDemand, and
    // rvServicesRequests, swipeContainer and tvRacersCount are never searched.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lyEmpty;
      LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.lyMSearch;
      LinearLayout lyMSearch = ViewBindings.findChildViewById(rootView, id);
      if (lyMSearch == null) {
        break missingId;
      }

      id = R.id.lySearch;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.mcvAddDemand;
      MaterialCardView mcvAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (mcvAddDemand == null) {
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

      id = R.id.tvRacersCount;
      TextView tvRacersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRacersCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a FrameLayout, even
      // when all eight children were found.
      return new FragmentServicesRequestsAdminCompletedBinding((FrameLayout) rootView, etSearch,
          lyEmpty, lyMSearch, lySearch, mcvAddDemand, rvServicesRequests, swipeContainer,
          tvRacersCount);
    }
    // Reached only through a break, so id always holds the view that was missing, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
