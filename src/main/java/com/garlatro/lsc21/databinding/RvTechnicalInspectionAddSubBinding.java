/*
 * Binds an rv_technical_inspection_add_sub row: a LinearLayout root with paired error and success
 * widgets (a card, an image and a nested LinearLayout for each) plus a name TextView. inflate
 * creates the tree and bind looks up the seven children in a fixed order, error before success
 * within each kind. The binding is built only if every lookup succeeds. A missing child stops bind
 * at once with an exception naming it, so no field of a built instance is null.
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
import com.google.android.material.card.MaterialCardView;

public final class RvTechnicalInspectionAddSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvError;

  @NonNull
  public final MaterialCardView cvSuccess;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * lyError and lySuccess share the LinearLayout type with the root but are separate descendants
   * found by id; the lookup never returns the root itself.
   */
  @NonNull
  public final LinearLayout lyError;

  @NonNull
  public final LinearLayout lySuccess;

  @NonNull
  public final TextView tvName;

  private RvTechnicalInspectionAddSubBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvError, @NonNull MaterialCardView cvSuccess,
      @NonNull ImageView imgError, @NonNull ImageView imgSuccess, @NonNull LinearLayout lyError,
      @NonNull LinearLayout lySuccess, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvError = cvError;
    this.cvSuccess = cvSuccess;
    this.imgError = imgError;
    this.imgSuccess = imgSuccess;
    this.lyError = lyError;
    this.lySuccess = lySuccess;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTechnicalInspectionAddSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTechnicalInspectionAddSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done separately so the returned view
    // is the row root.
    View root = inflater.inflate(R.layout.rv_technical_inspection_add_sub, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTechnicalInspectionAddSubBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // For example, if both cards are found but imgError is missing, id holds R.id.imgError at the
    // break, and imgSuccess, the two layouts and tvName are never looked up.
    missingId: {
      id = R.id.cvError;
      MaterialCardView cvError = ViewBindings.findChildViewById(rootView, id);
      if (cvError == null) {
        break missingId;
      }

      id = R.id.cvSuccess;
      MaterialCardView cvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cvSuccess == null) {
        break missingId;
      }

      id = R.id.imgError;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.lyError;
      // The generic lookup casts the found view to LinearLayout, so a view with this id of another
      // type fails with ClassCastException.
      LinearLayout lyError = ViewBindings.findChildViewById(rootView, id);
      if (lyError == null) {
        break missingId;
      }

      id = R.id.lySuccess;
      LinearLayout lySuccess = ViewBindings.findChildViewById(rootView, id);
      if (lySuccess == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the bound view to be a
      // LinearLayout.
      return new RvTechnicalInspectionAddSubBinding((LinearLayout) rootView, cvError, cvSuccess,
          imgError, imgSuccess, lyError, lySuccess, tvName);
    }
    // getResourceName turns the failing numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
