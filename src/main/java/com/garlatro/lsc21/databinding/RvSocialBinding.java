/*
 * Binds an rv_social item whose root is a ConstraintLayout holding a single ImageView. inflate
 * builds the view from the layout and passes it to bind. bind looks up imgSocial and either
 * returns a binding or throws, naming that id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class RvSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSocial;

  private RvSocialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSocial) {
    this.rootView = rootView;
    this.imgSocial = imgSocial;
  }

  /**
   * Typed as ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the item view; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.rv_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSocialBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // With a single lookup, the labelled block can break only for imgSocial, so that is the only
    // id the error message can name.
    missingId: {
      id = R.id.imgSocial;
      ImageView imgSocial = ViewBindings.findChildViewById(rootView, id);
      if (imgSocial == null) {
        break missingId;
      }

      // A bound view that is not a ConstraintLayout fails this cast with ClassCastException.
      return new RvSocialBinding((ConstraintLayout) rootView, imgSocial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
