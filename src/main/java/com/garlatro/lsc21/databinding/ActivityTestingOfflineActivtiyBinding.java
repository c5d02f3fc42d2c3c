/*
 * Gives typed access to the views of the activity_testing_offline_activtiy layout: a button, an
 * edit text, a result text view and the root ConstraintLayout. Both inflate overloads end in bind,
 * and callers can also hand bind a root that is already inflated. bind finds each required child
 * by id and throws a NullPointerException naming the first id it cannot find, so every returned
 * binding has all its fields set.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class ActivityTestingOfflineActivtiyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clickBtn;

  @NonNull
  public final EditText inputEt;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView resultTV;

  private ActivityTestingOfflineActivtiyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button clickBtn, @NonNull EditText inputEt, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView resultTV) {
    this.rootView = rootView;
    this.clickBtn = clickBtn;
    this.inputEt = inputEt;
    this.main = main;
    this.resultTV = resultTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestingOfflineActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestingOfflineActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent by hand below, so root is the
    // inflated view rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_testing_offline_activtiy, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestingOfflineActivtiyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, so reaching the
    // return means every child was found.
    missingId: {
      id = R.id.clickBtn;
      Button clickBtn = ViewBindings.findChildViewById(rootView, id);
      if (clickBtn == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      // No lookup is needed here, so id keeps R.id.inputEt; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast instead of the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.resultTV;
      AppCompatTextView resultTV = ViewBindings.findChildViewById(rootView, id);
      if (resultTV == null) {
        break missingId;
      }

      return new ActivityTestingOfflineActivtiyBinding((ConstraintLayout) rootView, clickBtn,
          inputEt, main, resultTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
