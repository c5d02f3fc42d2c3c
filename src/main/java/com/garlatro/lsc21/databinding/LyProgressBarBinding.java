/*
 * Wraps the ly_progress_bar layout, whose ConstraintLayout root is the only bound view and is
 * exposed as progressBar. inflate passes the new view to bind, which checks for null, casts, and
 * builds the holder with no child lookups.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlatro.lsc21.R;

public final class LyProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout progressBar;

  private LyProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflating detached, so bind gets the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.ly_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyProgressBarBinding bind(@NonNull View rootView) {
    // A null cast succeeds in Java, so this explicit check is the only thing that stops a null
    // root from becoming both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progressBar is the root, not a child, so getRoot and progressBar return the same object.
    ConstraintLayout progressBar = (ConstraintLayout) rootView;

    return new LyProgressBarBinding((ConstraintLayout) rootView, progressBar);
  }
}
