/*
 * Binds the rv_judge layout to an object with final references to its LinearLayout root, one
 * MaterialCardView, two ImageViews and four TextViews. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an existing view to bind. Both paths end in bind,
 * which finds every view under the root and throws if any one is absent, so a returned instance
 * never carries a null field.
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

public final class RvJudgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvStatus;

  @NonNull
  public final ImageView imgDeleteCheck;

  @NonNull
  public final ImageView imgEditCheck;

  @NonNull
  public final TextView tvCheckedDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvStatus;

  private RvJudgeBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvStatus,
      @NonNull ImageView imgDeleteCheck, @NonNull ImageView imgEditCheck,
      @NonNull TextView tvCheckedDate, @NonNull TextView tvName, @NonNull TextView tvPlateNo,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvStatus = cvStatus;
    this.imgDeleteCheck = imgDeleteCheck;
    this.imgEditCheck = imgEditCheck;
    this.tvCheckedDate = tvCheckedDate;
    this.tvName = tvName;
    this.tvPlateNo = tvPlateNo;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same root the binding was built from; the narrowed LinearLayout type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvJudgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from a container, and the root stays unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvJudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_judge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvJudgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups use ViewBindings.findChildViewById on rootView; the order here, cvStatus first and
      // tvStatus last, decides which id appears in the error when more than one view is absent.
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

      // Reached only when all seven lookups succeeded; the cast assumes the bound view is a
      // LinearLayout and otherwise fails with ClassCastException.
      return new RvJudgeBinding((LinearLayout) rootView, cvStatus, imgDeleteCheck, imgEditCheck,
          tvCheckedDate, tvName, tvPlateNo, tvStatus);
    }
    // The resulting NullPointerException carries the readable resource name, for example ending in
    // :id/tvPlateNo when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
