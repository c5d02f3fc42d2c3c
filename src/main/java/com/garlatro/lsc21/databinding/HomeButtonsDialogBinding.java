/*
 * Binds the home_buttons_dialog layout, a MaterialCardView root holding one required LinearLayout.
 * inflate builds the tree and passes its root to bind, which finds that child or throws a
 * NullPointerException naming its id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class HomeButtonsDialogBinding implements ViewBinding {
  /**
   * The root is the card itself, so getRoot returns a MaterialCardView and bind's cast fails for
   * any other root class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout lyButtons;

  private HomeButtonsDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout lyButtons) {
    this.rootView = rootView;
    this.lyButtons = lyButtons;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeButtonsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeButtonsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView attaches, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_buttons_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeButtonsDialogBinding bind(@NonNull View rootView) {
    // A single lookup, so the missing case throws directly without a labelled block.
    int id = R.id.lyButtons;
    LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
    if (lyButtons == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // lyButtons is non-null here, because the missing case has already thrown.
    return new HomeButtonsDialogBinding((MaterialCardView) rootView, lyButtons);
  }
}
