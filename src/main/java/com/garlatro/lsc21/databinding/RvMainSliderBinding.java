/*
 * Gives field access to the rv_main_slider layout: a MaterialCardView root with one ImageView and
 * two TextViews. inflate creates the layout and passes its root to bind, which checks the three
 * ids in order and throws on the first one absent. It looks up the same three ids as RvNewsBinding
 * but inflates a different layout resource.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class RvMainSliderBinding implements ViewBinding {
  /**
   * Returned from getRoot typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgNewsImage;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsTitle;

  private RvMainSliderBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgNewsImage,
      @NonNull TextView tvNewsDate, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.imgNewsImage = imgNewsImage;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMainSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMainSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the inflated card is returned whether or not it
    // is then attached.
    View root = inflater.inflate(R.layout.rv_main_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMainSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run image, date, title; with the image and date both missing, only imgNewsImage is
      // reported.
      id = R.id.imgNewsImage;
      ImageView imgNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsImage == null) {
        break missingId;
      }

      id = R.id.tvNewsDate;
      TextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Root must be a MaterialCardView; otherwise the cast fails with ClassCastException.
      return new RvMainSliderBinding((MaterialCardView) rootView, imgNewsImage, tvNewsDate,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
