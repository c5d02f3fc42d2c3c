/*
 * Binds the sp_ly_general_search_spinner layout, a LinearLayout holding a search EditText and a
 * ListView, to typed fields. Both inflate overloads end in bind, which resolves each child by id
 * and throws if either is missing, so both fields are non-null.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class SpLyGeneralSearchSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView lstItems;

  private SpLyGeneralSearchSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ListView lstItems) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.lstItems = lstItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpLyGeneralSearchSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpLyGeneralSearchSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the inflated root rather than the
    // parent; addView then attaches it on request. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sp_ly_general_search_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpLyGeneralSearchSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first null breaks out with id still set to that view. A
      // missing etSearch is therefore reported even when lstItems is missing too.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lstItems;
      ListView lstItems = ViewBindings.findChildViewById(rootView, id);
      if (lstItems == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new SpLyGeneralSearchSpinnerBinding((LinearLayout) rootView, etSearch, lstItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
