/*
 * Binds the activity_splash layout, whose root must be a ConstraintLayout, and exposes its logo
 * container and three image views. Instances come only from bind, reached directly or through
 * either inflate overload. bind requires all four ids to be present and throws a
 * NullPointerException naming the first missing one.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyLogo;

  @NonNull
  public final ImageView imgArName;

  @NonNull
  public final ImageView imgEnName;

  /**
   * Found under the id imglLogo exactly as spelled, so the layout must use that same id.
   */
  @NonNull
  public final ImageView imglLogo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyLogo, @NonNull ImageView imgArName,
      @NonNull ImageView imgEnName, @NonNull ImageView imglLogo) {
    this.rootView = rootView;
    this.clyLogo = clyLogo;
    this.imgArName = imgArName;
    this.imgEnName = imgEnName;
    this.imglLogo = imglLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; any attaching
    // happens explicitly afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run in field order, so if both imgArName and imgEnName are missing, the error names
    // imgArName.
    missingId: {
      id = R.id.clyLogo;
      ConstraintLayout clyLogo = ViewBindings.findChildViewById(rootView, id);
      if (clyLogo == null) {
        break missingId;
      }

      id = R.id.imgArName;
      ImageView imgArName = ViewBindings.findChildViewById(rootView, id);
      if (imgArName == null) {
        break missingId;
      }

      id = R.id.imgEnName;
      ImageView imgEnName = ViewBindings.findChildViewById(rootView, id);
      if (imgEnName == null) {
        break missingId;
      }

      id = R.id.imglLogo;
      ImageView imglLogo = ViewBindings.findChildViewById(rootView, id);
      if (imglLogo == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a root of another type surfaces as
      // ClassCastException only when no id is missing.
      return new ActivitySplashBinding((ConstraintLayout) rootView, clyLogo, imgArName, imgEnName,
          imglLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
