/*
 * Holds typed references to the views of the rv_judge_add_type3 layout: a LinearLayout root, three
 * MaterialCardViews and four TextViews. Both inflate overloads end in bind, which looks up each
 * view under the root and either returns a fully populated instance or throws. So every public
 * field is non-null once an object exists, and the object keeps no state beyond these final
 * references.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class RvJudgeAddType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvJudgesOption1;

  @NonNull
  public final MaterialCardView cvJudgesOption2;

  @NonNull
  public final MaterialCardView cvJudgesOption3;

  @NonNull
  public final TextView tvJudgeAddTitleType3;

  @NonNull
  public final TextView tvJudgesOption1;

  @NonNull
  public final TextView tvJudgesOption2;

  @NonNull
  public final TextView tvJudgesOption3;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private RvJudgeAddType3Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvJudgesOption1, @NonNull MaterialCardView cvJudgesOption2,
      @NonNull MaterialCardView cvJudgesOption3, @NonNull TextView tvJudgeAddTitleType3,
      @NonNull TextView tvJudgesOption1, @NonNull TextView tvJudgesOption2,
      @NonNull TextView tvJudgesOption3) {
    this.rootView = rootView;
    this.cvJudgesOption1 = cvJudgesOption1;
    this.cvJudgesOption2 = cvJudgesOption2;
    this.cvJudgesOption3 = cvJudgesOption3;
    this.tvJudgeAddTitleType3 = tvJudgeAddTitleType3;
    this.tvJudgesOption1 = tvJudgesOption1;
    this.tvJudgesOption2 = tvJudgesOption2;
    this.tvJudgesOption3 = tvJudgesOption3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvJudgeAddType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvJudgeAddType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater derive layout params from the parent
    // while still returning the inflated root; with true it would return the parent, which bind
    // could not use as this layout's root.
    View root = inflater.inflate(R.layout.rv_judge_add_type3, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvJudgeAddType3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so at any break id names the view that failed;
      // checks run in field order, so with several views missing only the first of them is
      // reported.
      id = R.id.cvJudgesOption1;
      MaterialCardView cvJudgesOption1 = ViewBindings.findChildViewById(rootView, id);
      if (cvJudgesOption1 == null) {
        break missingId;
      }

      id = R.id.cvJudgesOption2;
      MaterialCardView cvJudgesOption2 = ViewBindings.findChildViewById(rootView, id);
      if (cvJudgesOption2 == null) {
        break missingId;
      }

      id = R.id.cvJudgesOption3;
      MaterialCardView cvJudgesOption3 = ViewBindings.findChildViewById(rootView, id);
      if (cvJudgesOption3 == null) {
        break missingId;
      }

      id = R.id.tvJudgeAddTitleType3;
      TextView tvJudgeAddTitleType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeAddTitleType3 == null) {
        break missingId;
      }

      id = R.id.tvJudgesOption1;
      TextView tvJudgesOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgesOption1 == null) {
        break missingId;
      }

      id = R.id.tvJudgesOption2;
      TextView tvJudgesOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgesOption2 == null) {
        break missingId;
      }

      id = R.id.tvJudgesOption3;
      TextView tvJudgesOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgesOption3 == null) {
        break missingId;
      }

      return new RvJudgeAddType3Binding((LinearLayout) rootView, cvJudgesOption1, cvJudgesOption2,
          cvJudgesOption3, tvJudgeAddTitleType3, tvJudgesOption1, tvJudgesOption2, tvJudgesOption3);
    }
    // getResourceName renders the numeric id as package:type/entry, so a missing cvJudgesOption2
    // gives a message ending in com.garlatro.lsc21:id/cvJudgesOption2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
