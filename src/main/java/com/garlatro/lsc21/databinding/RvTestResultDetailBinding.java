/*
 * Binds the small rv_test_result_detail layout, a LinearLayout root holding one ImageView and one
 * TextView, through the same inflate-then-bind path: bind looks up both children by id and either
 * returns a holder or throws naming the missing one.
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

/**
 * Holds only two child references besides the root, all fixed at construction.
 */
public final class RvTestResultDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTestStatusDetail;

  @NonNull
  public final TextView tvTestStatusDetail;

  private RvTestResultDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTestStatusDetail, @NonNull TextView tvTestStatusDetail) {
    this.rootView = rootView;
    this.imgTestStatusDetail = imgTestStatusDetail;
    this.tvTestStatusDetail = tvTestStatusDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTestResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTestResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_test_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * imgTestStatusDetail is looked up first; if it is absent the TextView is never searched for.
   */
  @NonNull
  public static RvTestResultDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId:
    {
      id = R.id.imgTestStatusDetail;
      ImageView imgTestStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgTestStatusDetail == null) {
        break missingId;
      }

      id = R.id.tvTestStatusDetail;
      TextView tvTestStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTestStatusDetail == null) {
        break missingId;
      }

      // Runs only after both views are found; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new RvTestResultDetailBinding((LinearLayout) rootView, imgTestStatusDetail,
          tvTestStatusDetail);
    }
    // If only tvTestStatusDetail is missing, id still holds R.id.tvTestStatusDetail from the
    // second lookup, so the message names that view.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
