/*
 * Binds slider_dialog_wallet, a LinearLayout root holding two MaterialCardViews, a RecyclerView
 * and a TextView. bind looks the children up in order and takes dlgWallet as the root itself by a
 * cast. It passes all six views to the private constructor, so getRoot and dlgWallet return the
 * same object. A missing child stops bind with an exception naming the first id not found.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class SliderDialogWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvTestResult;

  @NonNull
  public final MaterialCardView cvWalletClose;

  /**
   * Same LinearLayout as rootView, set from the cast in bind.
   */
  @NonNull
  public final LinearLayout dlgWallet;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final TextView tvWalletTotal;

  private SliderDialogWalletBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvTestResult, @NonNull MaterialCardView cvWalletClose,
      @NonNull LinearLayout dlgWallet, @NonNull RecyclerView rvWallet,
      @NonNull TextView tvWalletTotal) {
    this.rootView = rootView;
    this.cvTestResult = cvTestResult;
    this.cvWalletClose = cvWalletClose;
    this.dlgWallet = dlgWallet;
    this.rvWallet = rvWallet;
    this.tvWalletTotal = tvWalletTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderDialogWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderDialogWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; attaching afterwards needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.slider_dialog_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderDialogWalletBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null; with cv_test_result missing, the exception names it and none
    // of the later views are searched.
    missingId: {
      id = R.id.cv_test_result;
      MaterialCardView cvTestResult = ViewBindings.findChildViewById(rootView, id);
      if (cvTestResult == null) {
        break missingId;
      }

      id = R.id.cvWalletClose;
      MaterialCardView cvWalletClose = ViewBindings.findChildViewById(rootView, id);
      if (cvWalletClose == null) {
        break missingId;
      }

      // Taken by cast because the root is not among its own children; a non-LinearLayout root
      // throws ClassCastException here, after both cards were found.
      LinearLayout dlgWallet = (LinearLayout) rootView;

      id = R.id.rvWallet;
      RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvWallet == null) {
        break missingId;
      }

      id = R.id.tvWalletTotal;
      TextView tvWalletTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTotal == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as dlgWallet.
      return new SliderDialogWalletBinding((LinearLayout) rootView, cvTestResult, cvWalletClose,
          dlgWallet, rvWallet, tvWalletTotal);
    }
    // getResourceName converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
