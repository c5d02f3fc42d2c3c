/*
 * Holds typed references to the ly_counter layout: a MaterialCardView root, minus and plus
 * ImageViews and a quantity TextView. inflate builds the view tree and hands it to bind. bind
 * looks up each child by id once, so callers need no further findViewById calls. If any child is
 * missing, bind throws rather than return a partly filled holder.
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

public final class LyCounterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvCounter;

  @NonNull
  public final ImageView imgQuantityMinus;

  @NonNull
  public final ImageView imgQuantityPlus;

  @NonNull
  public final TextView tvQuantity;

  private LyCounterBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cvCounter,
      @NonNull ImageView imgQuantityMinus, @NonNull ImageView imgQuantityPlus,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.cvCounter = cvCounter;
    this.imgQuantityMinus = imgQuantityMinus;
    this.imgQuantityPlus = imgQuantityPlus;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LyCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, because inflating with attach true returns the parent
    // rather than the card, and bind must receive the card.
    View root = inflater.inflate(R.layout.ly_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyCounterBinding bind(@NonNull View rootView) {
    // cvCounter is the root itself; a root that is not a MaterialCardView throws
    // ClassCastException before any child lookup.
    MaterialCardView cvCounter = (MaterialCardView) rootView;

    // id always holds the last id tried, so after a break it names exactly the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.imgQuantityMinus;
      // findChildViewById searches below the root, and a null result breaks out of the labelled
      // block to the error path instead of returning.
      ImageView imgQuantityMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgQuantityMinus == null) {
        break missingId;
      }

      id = R.id.imgQuantityPlus;
      ImageView imgQuantityPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgQuantityPlus == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new LyCounterBinding((MaterialCardView) rootView, cvCounter, imgQuantityMinus,
          imgQuantityPlus, tvQuantity);
    }
    // Turns the numeric id into its resource name, such as package:id/imgQuantityPlus when only
    // the plus image is absent, so the message names the layout element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
