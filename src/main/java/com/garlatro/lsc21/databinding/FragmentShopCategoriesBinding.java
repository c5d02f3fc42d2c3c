/*
 * Wraps the shop categories layout, a FrameLayout root with one RecyclerView, in one object; both
 * inflate methods end in bind, which fails if the RecyclerView cannot be found.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentShopCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvShop;

  private FragmentShopCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvShop) {
    this.rootView = rootView;
    this.rvShop = rvShop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add getRoot() to the view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater's return value as the new root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_shop_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search so that, if rvShop is missing, the break leaves id naming it for
    // the error message below.
    missingId: {
      id = R.id.rvShop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a FrameLayout.
      return new FragmentShopCategoriesBinding((FrameLayout) rootView, rvShop);
    }
    // Reached only when rvShop was not found; getResourceName turns the id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
