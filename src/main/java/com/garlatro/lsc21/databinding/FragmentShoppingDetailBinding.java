/*
 * Wraps the shopping detail layout, a FrameLayout root with one RecyclerView, in one object; both
 * inflate methods end in bind, which throws with the view's name if rvShoppingDetail cannot be
 * found.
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

public final class FragmentShoppingDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvShoppingDetail;

  private FragmentShoppingDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvShoppingDetail) {
    this.rootView = rootView;
    this.rvShoppingDetail = rvShoppingDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so placing getRoot() in the view tree is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the inflated root, not the parent; attaching happens
    // next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shopping_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the search so that a missing rvShoppingDetail leaves it set for the
    // error below.
    missingId: {
      id = R.id.rvShoppingDetail;
      RecyclerView rvShoppingDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout, even though the
      // RecyclerView was found.
      return new FragmentShoppingDetailBinding((FrameLayout) rootView, rvShoppingDetail);
    }
    // Reached only through the break; getResourceName turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
