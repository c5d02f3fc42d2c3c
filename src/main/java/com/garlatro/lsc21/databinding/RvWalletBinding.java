/*
 * Binds the rv_wallet layout: inflate creates it, and bind finds three TextViews among its
 * children and casts the root to LinearLayout. The private constructor then stores the four views.
 * An instance exists only when all three children were found; otherwise bind throws, naming the
 * first missing id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class RvWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final TextView tvWalletDate;

  @NonNull
  public final TextView tvWalletDesc;

  private RvWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWalletAmount,
      @NonNull TextView tvWalletDate, @NonNull TextView tvWalletDesc) {
    this.rootView = rootView;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletDate = tvWalletDate;
    this.tvWalletDesc = tvWalletDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; attaching
    // happens next by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWalletBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A break jumps to the throw with id set to the lookup that just failed, so with only
    // tvWalletDesc missing the message names that id after the first two lookups succeeded.
    missingId: {
      id = R.id.tvWalletAmount;
      TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tvWalletDate;
      TextView tvWalletDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDate == null) {
        break missingId;
      }

      id = R.id.tvWalletDesc;
      TextView tvWalletDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDesc == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass; a root of another type throws
      // ClassCastException here.
      return new RvWalletBinding((LinearLayout) rootView, tvWalletAmount, tvWalletDate,
          tvWalletDesc);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
