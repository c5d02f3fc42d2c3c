/*
 * Wraps one inflated rv_services_requests row: a LinearLayout root plus eight child views (a
 * status card, three images and four text views), held in final fields so callers reach them
 * without repeated lookups. Instances come only from the static factories. inflate creates the
 * view tree from the layout resource and hands it to bind. bind looks up each child by id in a
 * fixed order and then calls the private constructor. If any child is missing, bind throws instead
 * of returning a partial object, so every public field of a built instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class RvServicesRequestsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to LinearLayout so
   * callers get the concrete layout type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvServiceStatus;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDemandType;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvCampId;

  @NonNull
  public final TextView tvDemandType;

  @NonNull
  public final TextView tvRequestDate;

  @NonNull
  public final TextView tvServiceStatus;

  private RvServicesRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvServiceStatus, @NonNull ImageView imgDelete,
      @NonNull ImageView imgDemandType, @NonNull ImageView imgEdit, @NonNull TextView tvCampId,
      @NonNull TextView tvDemandType, @NonNull TextView tvRequestDate,
      @NonNull TextView tvServiceStatus) {
    this.rootView = rootView;
    this.cvServiceStatus = cvServiceStatus;
    this.imgDelete = imgDelete;
    this.imgDemandType = imgDemandType;
    this.imgEdit = imgEdit;
    this.tvCampId = tvCampId;
    this.tvDemandType = tvDemandType;
    this.tvRequestDate = tvRequestDate;
    this.tvServiceStatus = tvServiceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout parameters are not resolved
   * against any container and the row is left unattached.
   */
  @NonNull
  public static RvServicesRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvServicesRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attachment is
    // forced off here and done by hand below, so root stays the row view itself rather than the
    // parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.rv_services_requests, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvServicesRequestsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the absent view.
    // For example, if the card and imgDelete are found but imgDemandType is not, id equals
    // R.id.imgDemandType and the remaining five lookups are skipped.
    missingId: {
      id = R.id.cvServiceStatus;
      MaterialCardView cvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvServiceStatus == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgDemandType;
      ImageView imgDemandType = ViewBindings.findChildViewById(rootView, id);
      if (imgDemandType == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tvCampId;
      TextView tvCampId = ViewBindings.findChildViewById(rootView, id);
      if (tvCampId == null) {
        break missingId;
      }

      id = R.id.tvDemandType;
      TextView tvDemandType = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandType == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      TextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      id = R.id.tvServiceStatus;
      TextView tvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the bound view is a
      // LinearLayout and throws ClassCastException otherwise.
      return new RvServicesRequestsBinding((LinearLayout) rootView, cvServiceStatus, imgDelete,
          imgDemandType, imgEdit, tvCampId, tvDemandType, tvRequestDate, tvServiceStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its resource
    // name, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
