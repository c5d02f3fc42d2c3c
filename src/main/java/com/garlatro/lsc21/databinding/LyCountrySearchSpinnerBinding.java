/*
 * Binds the ly_country_search_spinner layout: a LinearLayout root holding a search EditText and a
 * ListView of items. Callers get it through inflate, which defers to bind, or by calling bind on
 * an existing view. bind checks the two children in a fixed order and returns a holder only when
 * both are found.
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

public final class LyCountrySearchSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView lstItems;

  private LyCountrySearchSpinnerBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ListView lstItems) {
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
  public static LyCountrySearchSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyCountrySearchSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_country_search_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyCountrySearchSpinnerBinding bind(@NonNull View rootView) {
    // Lookups run etSearch first and then lstItems. If both are absent, the message names
    // etSearch, because the first failure leaves the block.
    int id;
    missingId: {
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

      // The root is cast only after both lookups succeed. A missing child therefore shows up as
      // NullPointerException, and a root of the wrong type as ClassCastException.
      return new LyCountrySearchSpinnerBinding((LinearLayout) rootView, etSearch, lstItems);
    }
    // Resolves the id that failed to its resource name for the exception text; the thrown type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
