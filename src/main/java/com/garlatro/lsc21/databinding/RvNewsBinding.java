/*
 * Binds the rv_news layout, a MaterialCardView root with an image and two text views, to an object
 * with one final field per view. Construction goes only through bind, reached directly or after
 * inflate; bind returns a complete instance or throws naming the first missing id. Field names and
 * ids match RvMainSliderBinding, but the layout inflated is rv_news.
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

public final class RvNewsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgNewsImage;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsTitle;

  private RvNewsBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgNewsImage,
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
  public static RvNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_news, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // All three views were found; the cast requires the root to be a MaterialCardView.
      return new RvNewsBinding((MaterialCardView) rootView, imgNewsImage, tvNewsDate, tvNewsTitle);
    }
    // If tvNewsDate were the first absent view, the message would end in
    // com.garlatro.lsc21:id/tvNewsDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
