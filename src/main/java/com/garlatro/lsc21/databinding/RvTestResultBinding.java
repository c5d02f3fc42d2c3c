/*
 * Binds the rv_test_result layout, exposing its root LinearLayout and seven children, among them
 * an ExpansionLayout, a header ImageView and a nested RecyclerView. inflate creates the tree
 * without attaching it through the inflater, optionally adds it to the parent, then passes it to
 * bind. bind resolves every child by id before calling the private constructor, or throws naming
 * the first child it failed to find.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Fields are assigned once in the private constructor and never change; this class sets no adapter
 * or layout manager on rvTestResultDetails.
 */
public final class RvTestResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvTestResultStatus;

  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final ImageView headerIndicator;

  @NonNull
  public final RecyclerView rvTestResultDetails;

  @NonNull
  public final TextView tvRacesName;

  @NonNull
  public final TextView tvTestResultNote;

  @NonNull
  public final TextView tvTestResultStatus;

  private RvTestResultBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvTestResultStatus, @NonNull ExpansionLayout expansionLayout,
      @NonNull ImageView headerIndicator, @NonNull RecyclerView rvTestResultDetails,
      @NonNull TextView tvRacesName, @NonNull TextView tvTestResultNote,
      @NonNull TextView tvTestResultStatus) {
    this.rootView = rootView;
    this.cvTestResultStatus = cvTestResultStatus;
    this.expansionLayout = expansionLayout;
    this.headerIndicator = headerIndicator;
    this.rvTestResultDetails = rvTestResultDetails;
    this.tvRacesName = tvRacesName;
    this.tvTestResultNote = tvTestResultNote;
    this.tvTestResultStatus = tvTestResultStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
   */
  @NonNull
  public static RvTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is passed only so the root's layout
    // parameters match the parent's type.
    View root = inflater.inflate(R.layout.rv_test_result, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow alphabetical id order, cvTestResultStatus first and tvTestResultStatus last. If
   * headerIndicator and tvRacesName are both missing, id holds R.id.headerIndicator at the break,
   * and that is the id named in the exception.
   */
  @NonNull
  public static RvTestResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId:
    {
      id = R.id.cvTestResultStatus;
      MaterialCardView cvTestResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvTestResultStatus == null) {
        break missingId;
      }

      id = R.id.expansionLayout;
      ExpansionLayout expansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.headerIndicator;
      ImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.rvTestResultDetails;
      RecyclerView rvTestResultDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvTestResultDetails == null) {
        break missingId;
      }

      id = R.id.tvRacesName;
      TextView tvRacesName = ViewBindings.findChildViewById(rootView, id);
      if (tvRacesName == null) {
        break missingId;
      }

      id = R.id.tvTestResultNote;
      TextView tvTestResultNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResultNote == null) {
        break missingId;
      }

      id = R.id.tvTestResultStatus;
      TextView tvTestResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResultStatus == null) {
        break missingId;
      }

      // The root is not looked up by id, so this cast, not a lookup, is what checks that it is a
      // LinearLayout; any other type throws ClassCastException.
      return new RvTestResultBinding((LinearLayout) rootView, cvTestResultStatus, expansionLayout,
          headerIndicator, rvTestResultDetails, tvRacesName, tvTestResultNote, tvTestResultStatus);
    }
    // For example, "com.garlatro.lsc21:id/rvTestResultDetails" when that RecyclerView is
    // missing.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
