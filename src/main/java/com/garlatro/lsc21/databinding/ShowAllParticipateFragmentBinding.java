/*
 * Binds the show_all_participate_fragment layout, whose ConstraintLayout root holds an
 * AppCompatImageView, a RecyclerView, an AppCompatTextView and a plain View. inflate creates the
 * layout and calls bind. bind looks each child up by id in a fixed order and builds the binding
 * through the private constructor only when all four are present. getRoot returns the
 * ConstraintLayout itself.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class ShowAllParticipateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final RecyclerView rvShowAllParticipate;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Typed as plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View viewTitle;

  private ShowAllParticipateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewClose, @NonNull RecyclerView rvShowAllParticipate,
      @NonNull AppCompatTextView textViewTitle, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.rvShowAllParticipate = rvShowAllParticipate;
    this.textViewTitle = textViewTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAllParticipateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAllParticipateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root that bind expects; attaching, if
    // asked for, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.show_all_participate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAllParticipateFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The lookups use the resource ids, some written with underscores, while the fields carry
    // camel-case names; only the ids matter for finding views.
    missingId: {
      id = R.id.image_view_close;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      // Each lookup stops the block at the first null, so with rvShowAllParticipate absent the
      // title views after it are never searched and the exception names rvShowAllParticipate.
      id = R.id.rvShowAllParticipate;
      RecyclerView rvShowAllParticipate = ViewBindings.findChildViewById(rootView, id);
      if (rvShowAllParticipate == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups pass; a different root type
      // throws ClassCastException here instead of the missing-view exception.
      return new ShowAllParticipateFragmentBinding((ConstraintLayout) rootView, imageViewClose,
          rvShowAllParticipate, textViewTitle, viewTitle);
    }
    // For example, a missing title view yields a message ending in id/text_view_title, built from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
