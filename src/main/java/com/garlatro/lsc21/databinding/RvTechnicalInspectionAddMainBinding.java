/*
 * Binds an rv_technical_inspection_add_main row: a LinearLayout root holding an ExpansionLayout, a
 * header ImageView, a nested RecyclerView and three TextViews. inflate creates the tree and bind
 * resolves these six children by id in a fixed order. The binding is built only when all six are
 * found; otherwise bind throws with the resource name of the first missing id. The RecyclerView
 * field gives a caller direct access to the inner list without further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.github.florent37.expansionpanel.ExpansionLayout;

public final class RvTechnicalInspectionAddMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final ImageView headerIndicator;

  /**
   * Only located here; nothing in this binding sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvTechnicalAddSub;

  @NonNull
  public final TextView tvTechnicalAddSub;

  @NonNull
  public final TextView tvTechnicalAddSubError;

  @NonNull
  public final TextView tvTechnicalAddSubSuccess;

  private RvTechnicalInspectionAddMainBinding(@NonNull LinearLayout rootView,
      @NonNull ExpansionLayout expansionLayout, @NonNull ImageView headerIndicator,
      @NonNull RecyclerView rvTechnicalAddSub, @NonNull TextView tvTechnicalAddSub,
      @NonNull TextView tvTechnicalAddSubError, @NonNull TextView tvTechnicalAddSubSuccess) {
    this.rootView = rootView;
    this.expansionLayout = expansionLayout;
    this.headerIndicator = headerIndicator;
    this.rvTechnicalAddSub = rvTechnicalAddSub;
    this.tvTechnicalAddSub = tvTechnicalAddSub;
    this.tvTechnicalAddSubError = tvTechnicalAddSubError;
    this.tvTechnicalAddSubSuccess = tvTechnicalAddSubSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTechnicalInspectionAddMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTechnicalInspectionAddMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off, so the result is the row root with layout params
    // suited to that parent.
    View root = inflater.inflate(R.layout.rv_technical_inspection_add_main, parent, false);
    // Explicit attachment; requires parent to be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTechnicalInspectionAddMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // For example, if expansionLayout and headerIndicator resolve but rvTechnicalAddSub does not,
    // the break leaves id at R.id.rvTechnicalAddSub and the three text-view lookups are skipped.
    missingId: {
      id = R.id.expansionLayout;
      // findChildViewById searches below the root, not the root itself, so a nested view at any
      // depth is found. It returns null when no view has the id.
      ExpansionLayout expansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.headerIndicator;
      ImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.rvTechnicalAddSub;
      RecyclerView rvTechnicalAddSub = ViewBindings.findChildViewById(rootView, id);
      if (rvTechnicalAddSub == null) {
        break missingId;
      }

      id = R.id.tvTechnicalAddSub;
      TextView tvTechnicalAddSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalAddSub == null) {
        break missingId;
      }

      id = R.id.tvTechnicalAddSubError;
      TextView tvTechnicalAddSubError = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalAddSubError == null) {
        break missingId;
      }

      id = R.id.tvTechnicalAddSubSuccess;
      TextView tvTechnicalAddSubSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalAddSubSuccess == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the bound view to be a
      // LinearLayout.
      return new RvTechnicalInspectionAddMainBinding((LinearLayout) rootView, expansionLayout,
          headerIndicator, rvTechnicalAddSub, tvTechnicalAddSub, tvTechnicalAddSubError,
          tvTechnicalAddSubSuccess);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
