/*
 * Binds the activity_test layout, whose root must be a ConstraintLayout, and exposes five required
 * ConstraintLayout children. inflate produces the hierarchy and passes its root to bind. bind
 * looks up cly1 through cly5 in order and either constructs the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five child fields share one type, so only the order of arguments in bind ties each found
   * view to the right field.
   */
  @NonNull
  public final ConstraintLayout cly1;

  @NonNull
  public final ConstraintLayout cly2;

  @NonNull
  public final ConstraintLayout cly3;

  @NonNull
  public final ConstraintLayout cly4;

  @NonNull
  public final ConstraintLayout cly5;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cly1,
      @NonNull ConstraintLayout cly2, @NonNull ConstraintLayout cly3,
      @NonNull ConstraintLayout cly4, @NonNull ConstraintLayout cly5) {
    this.rootView = rootView;
    this.cly1 = cly1;
    this.cly2 = cly2;
    this.cly3 = cly3;
    this.cly4 = cly4;
    this.cly5 = cly5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout parameters from parent
    // without adding it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // For example, if cly1 and cly2 are found but cly3 is not, the block exits with id equal to
    // R.id.cly3, and cly4 and cly5 are never looked up.
    missingId: {
      id = R.id.cly1;
      ConstraintLayout cly1 = ViewBindings.findChildViewById(rootView, id);
      if (cly1 == null) {
        break missingId;
      }

      id = R.id.cly2;
      ConstraintLayout cly2 = ViewBindings.findChildViewById(rootView, id);
      if (cly2 == null) {
        break missingId;
      }

      id = R.id.cly3;
      ConstraintLayout cly3 = ViewBindings.findChildViewById(rootView, id);
      if (cly3 == null) {
        break missingId;
      }

      id = R.id.cly4;
      ConstraintLayout cly4 = ViewBindings.findChildViewById(rootView, id);
      if (cly4 == null) {
        break missingId;
      }

      id = R.id.cly5;
      ConstraintLayout cly5 = ViewBindings.findChildViewById(rootView, id);
      if (cly5 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityTestBinding((ConstraintLayout) rootView, cly1, cly2, cly3, cly4, cly5);
    }
    // Reached only through a break, and the message holds the resource name of the failing id
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
