/*
 * Binds an rv_shops row: a LinearLayout root with a shop image and a shop-name text view. inflate
 * creates the view tree and passes it to bind. bind resolves imgShop, then tvShopName, and builds
 * the object only if both are present; otherwise it throws with the missing view's resource name.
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

public final class RvShopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final TextView tvShopName;

  private RvShopsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShop,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.imgShop = imgShop;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off, so the inflater can size the root for that
    // container while still returning the row itself.
    View root = inflater.inflate(R.layout.rv_shops, parent, false);
    // Manual attachment after inflation; a true flag with a null parent cannot reach addView
    // safely.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvShopsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If imgShop is found but tvShopName is not, id has already been reassigned to R.id.tvShopName
    // before the failed lookup, so that is the name reported.
    missingId: {
      id = R.id.imgShop;
      ImageView imgShop = ViewBindings.findChildViewById(rootView, id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout.
      return new RvShopsBinding((LinearLayout) rootView, imgShop, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
