/*
 * Binds the rv_technical_inspection layout to a holder whose final fields reference its root
 * LinearLayout and eight child views. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id and either calls the private constructor or throws an
 * exception naming the first id it could not find. The one-argument inflate uses no parent, so the
 * root gets no container layout parameters; the three-argument form can supply them and can also
 * attach.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Only bind creates instances, and every field is final, so a holder keeps referring to the single
 * view tree it was bound to.
 */
public final class RvTechnicalInspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvStatus;

  @NonNull
  public final ImageView imgDeleteCheck;

  @NonNull
  public final ImageView imgEditCheck;

  @NonNull
  public final LinearLayoutCompat lyCheckedDate;

  @NonNull
  public final TextView tvCheckedDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvStatus;

  private RvTechnicalInspectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvStatus, @NonNull ImageView imgDeleteCheck,
      @NonNull ImageView imgEditCheck, @NonNull LinearLayoutCompat lyCheckedDate,
      @NonNull TextView tvCheckedDate, @NonNull TextView tvName, @NonNull TextView tvPlateNo,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvStatus = cvStatus;
    this.imgDeleteCheck = imgDeleteCheck;
    this.imgEditCheck = imgEditCheck;
    this.lyCheckedDate = lyCheckedDate;
    this.tvCheckedDate = tvCheckedDate;
    this.tvName = tvName;
    this.tvPlateNo = tvPlateNo;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the view given to bind, narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTechnicalInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTechnicalInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent still lets it create layout parameters
    // of the parent's type, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.rv_technical_inspection, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order and the first miss ends the search, so with both
   * imgEditCheck and tvName absent only imgEditCheck is reported. A view of the wrong class under
   * an id throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static RvTechnicalInspectionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId:
    {
      id = R.id.cvStatus;
      MaterialCardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.imgDeleteCheck;
      ImageView imgDeleteCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteCheck == null) {
        break missingId;
      }

      id = R.id.imgEditCheck;
      ImageView imgEditCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgEditCheck == null) {
        break missingId;
      }

      id = R.id.lyCheckedDate;
      LinearLayoutCompat lyCheckedDate = ViewBindings.findChildViewById(rootView, id);
      if (lyCheckedDate == null) {
        break missingId;
      }

      id = R.id.tvCheckedDate;
      TextView tvCheckedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a LinearLayout then fails
      // this cast with ClassCastException.
      return new RvTechnicalInspectionBinding((LinearLayout) rootView, cvStatus, imgDeleteCheck,
          imgEditCheck, lyCheckedDate, tvCheckedDate, tvName, tvPlateNo, tvStatus);
    }
    // Yields a name such as "com.garlatro.lsc21:id/tvStatus".
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
