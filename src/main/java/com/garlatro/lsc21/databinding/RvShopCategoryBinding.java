/*
 * Holds the two child views of an rv_shop_category row, an ImageView and a TextView, under a
 * LinearLayout root. inflate builds the tree from the layout and passes it to bind. bind finds
 * imgShop and then tvShop by id and constructs the object only when both exist; otherwise it
 * throws, naming the first absent id.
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

public final class RvShopCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final TextView tvShop;

  private RvShopCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShop,
      @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.imgShop = imgShop;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the returned view is the row root.
    // Attachment, if requested, follows explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_shop_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvShopCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The check order decides the message. If both views are absent, id still holds R.id.imgShop
    // when the first break fires, so only imgShop is reported.
    missingId: {
      id = R.id.imgShop;
      ImageView imgShop = ViewBindings.findChildViewById(rootView, id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new RvShopCategoryBinding((LinearLayout) rootView, imgShop, tvShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
