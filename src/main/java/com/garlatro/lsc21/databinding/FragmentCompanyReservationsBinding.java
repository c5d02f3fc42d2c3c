/*
 * Wraps the fragment_company_reservations layout: a FrameLayout root with nine views found by id,
 * namely an EditText, an ImageView, two LinearLayouts, two RecyclerViews, a SwipeRefreshLayout, a
 * TextView and an AppCompatTextView. inflate produces the tree, optionally attaches it to a
 * parent, and passes it to bind. bind resolves all nine views in sequence. It either returns a
 * complete binding or throws, naming the first view it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentCompanyReservationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lyFestivals;

  @NonNull
  public final LinearLayout lyNumResults;

  @NonNull
  public final RecyclerView rvReservations;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvFestivals;

  /**
   * Typed as AppCompatTextView, unlike tvFestivals, so the layout must declare this view with that
   * class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvNumResults;

  /**
   * rvReservations and rvTabs share a type, as do lyFestivals and lyNumResults. Swapping either
   * pair in this parameter list or in the call from bind would compile and bind the wrong views.
   */
  private FragmentCompanyReservationsBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch, @NonNull LinearLayout lyFestivals,
      @NonNull LinearLayout lyNumResults, @NonNull RecyclerView rvReservations,
      @NonNull RecyclerView rvTabs, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvFestivals, @NonNull AppCompatTextView tvNumResults) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.lyFestivals = lyFestivals;
    this.lyNumResults = lyNumResults;
    this.rvReservations = rvReservations;
    this.rvTabs = rvTabs;
    this.swipeContainer = swipeContainer;
    this.tvFestivals = tvFestivals;
    this.tvNumResults = tvNumResults;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout
    // parameters from the parent. Attachment is left to the optional addView that follows.
    View root = inflater.inflate(R.layout.fragment_company_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyReservationsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to that view's id. Reaching the return inside the block means all nine lookups succeeded.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lyFestivals;
      LinearLayout lyFestivals = ViewBindings.findChildViewById(rootView, id);
      if (lyFestivals == null) {
        break missingId;
      }

      id = R.id.lyNumResults;
      LinearLayout lyNumResults = ViewBindings.findChildViewById(rootView, id);
      if (lyNumResults == null) {
        break missingId;
      }

      id = R.id.rvReservations;
      RecyclerView rvReservations = ViewBindings.findChildViewById(rootView, id);
      if (rvReservations == null) {
        break missingId;
      }

      id = R.id.rvTabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvFestivals;
      TextView tvFestivals = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivals == null) {
        break missingId;
      }

      id = R.id.tvNumResults;
      // The lookup is generic, so if the view under this id exists but is a plain TextView, the
      // assignment throws ClassCastException instead of the missing-view exception.
      AppCompatTextView tvNumResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNumResults == null) {
        break missingId;
      }

      return new FragmentCompanyReservationsBinding((FrameLayout) rootView, etSearch, ivSearch,
          lyFestivals, lyNumResults, rvReservations, rvTabs, swipeContainer, tvFestivals,
          tvNumResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the resource name, for example
    // ending in id/rvTabs when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
