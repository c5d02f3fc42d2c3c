/*
 * Binds an rv_technical_inspection_add_status row: a LinearLayout root containing a RadioButton
 * and a name TextView. inflate builds the view tree from the layout and hands it to bind. bind
 * looks up rbtnChk and then tvName, and returns a binding only when both are found; otherwise it
 * throws, naming the first missing id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class RvTechnicalInspectionAddStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbtnChk;

  @NonNull
  public final TextView tvName;

  private RvTechnicalInspectionAddStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbtnChk, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rbtnChk = rbtnChk;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTechnicalInspectionAddStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, giving a free-standing row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTechnicalInspectionAddStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off here so the returned view is the row root; it is done afterwards only
    // if requested.
    View root = inflater.inflate(R.layout.rv_technical_inspection_add_status, parent, false);
    // A true flag with a null parent would reach addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTechnicalInspectionAddStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookup order fixes which view is reported. If both are missing, id is still R.id.rbtnChk at
    // the first break.
    missingId: {
      id = R.id.rbtnChk;
      RadioButton rbtnChk = ViewBindings.findChildViewById(rootView, id);
      if (rbtnChk == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new RvTechnicalInspectionAddStatusBinding((LinearLayout) rootView, rbtnChk, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
