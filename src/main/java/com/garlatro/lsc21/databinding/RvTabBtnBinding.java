/*
 * Binds an rv_tab_btn item: a ConstraintLayout root containing a MaterialCardView and an
 * AppCompatTextView. Creation always passes through bind, either directly for an existing view or
 * through inflate. bind finds cardTabTitle first and tvTabTitle second, and the private
 * constructor runs only after both are found.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class RvTabBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardTabTitle;

  /**
   * Typed as AppCompatTextView. The generic lookup in bind casts the found view to this type, so a
   * view with this id that is not an AppCompatTextView fails there with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTabTitle;

  private RvTabBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardTabTitle, @NonNull AppCompatTextView tvTabTitle) {
    this.rootView = rootView;
    this.cardTabTitle = cardTabTitle;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTabBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTabBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off during inflation so the returned view is the item root, not the
    // parent.
    View root = inflater.inflate(R.layout.rv_tab_btn, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTabBtnBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If cardTabTitle is present but tvTabTitle is not, id holds R.id.tvTabTitle at the break, and
    // the message names that view.
    missingId: {
      id = R.id.cardTabTitle;
      MaterialCardView cardTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTabTitle == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      AppCompatTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout.
      return new RvTabBtnBinding((ConstraintLayout) rootView, cardTabTitle, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
