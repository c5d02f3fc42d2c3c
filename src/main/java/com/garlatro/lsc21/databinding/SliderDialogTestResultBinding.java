/*
 * Binds slider_dialog_test_result, a LinearLayout root containing a MaterialCardView and a
 * RecyclerView. bind looks up the two children in order and takes dlgTestResult as the root
 * itself. It then builds the binding through the private constructor. A missing child stops bind
 * with an exception naming its id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class SliderDialogTestResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvTestResultClose;

  /**
   * Same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final LinearLayout dlgTestResult;

  @NonNull
  public final RecyclerView rvTestResults;

  private SliderDialogTestResultBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvTestResultClose, @NonNull LinearLayout dlgTestResult,
      @NonNull RecyclerView rvTestResults) {
    this.rootView = rootView;
    this.cvTestResultClose = cvTestResultClose;
    this.dlgTestResult = dlgTestResult;
    this.rvTestResults = rvTestResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderDialogTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderDialogTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root the layout root; when attachToParent is true the view is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.slider_dialog_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderDialogTestResultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A break carries id to the throw below; if cvTestResultClose is missing, rvTestResults is
    // never searched.
    missingId: {
      id = R.id.cvTestResultClose;
      MaterialCardView cvTestResultClose = ViewBindings.findChildViewById(rootView, id);
      if (cvTestResultClose == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a non-LinearLayout root fails with
      // ClassCastException only after cvTestResultClose was found and before rvTestResults is
      // searched.
      LinearLayout dlgTestResult = (LinearLayout) rootView;

      id = R.id.rvTestResults;
      RecyclerView rvTestResults = ViewBindings.findChildViewById(rootView, id);
      if (rvTestResults == null) {
        break missingId;
      }

      return new SliderDialogTestResultBinding((LinearLayout) rootView, cvTestResultClose,
          dlgTestResult, rvTestResults);
    }
    // getResourceName makes the failed id readable, e.g. a name ending in id/rvTestResults.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
