/*
 * Binds the rv_live_result_change_tries layout, whose root is a MaterialCardView containing a
 * single TextView. With only one view to find, bind checks it directly instead of using a labelled
 * block, then casts the root and builds the instance.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class RvLiveResultChangeTriesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvLiveChangeTryResult;

  private RvLiveResultChangeTriesBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvLiveChangeTryResult) {
    this.rootView = rootView;
    this.tvLiveChangeTryResult = tvLiveChangeTryResult;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLiveResultChangeTriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLiveResultChangeTriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_live_result_change_tries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLiveResultChangeTriesBinding bind(@NonNull View rootView) {
    // Searches below the card for the result text; the card itself is not a candidate.
    TextView tvLiveChangeTryResult = ViewBindings.findChildViewById(rootView, R.id.tvLiveChangeTryResult);
    if (tvLiveChangeTryResult == null) {
      // The id is known here, so it is named directly; the message ends in
      // com.garlatro.lsc21:id/tvLiveChangeTryResult.
      String missingId = rootView.getResources().getResourceName(R.id.tvLiveChangeTryResult);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The bound view must be a MaterialCardView, else the cast throws ClassCastException.
    return new RvLiveResultChangeTriesBinding((MaterialCardView) rootView, tvLiveChangeTryResult);
  }
}
