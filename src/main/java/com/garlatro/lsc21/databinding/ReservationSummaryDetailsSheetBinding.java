/*
 * Holds typed references to the views of the reservation summary details sheet layout, whose root
 * is a CoordinatorLayout. Callers either inflate the layout through one of the two inflate methods
 * or pass an existing root view to bind. Both paths end in bind, which looks up every child by ID
 * and throws as soon as one is absent, so a returned object has all eleven fields set. After that
 * the object only hands out the stored references through its public fields and getRoot.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class ReservationSummaryDetailsSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lyNumResults;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final AppCompatTextView sheetTitle;

  @NonNull
  public final AppCompatTextView tvNoDate;

  @NonNull
  public final AppCompatTextView tvNumResults;

  private ReservationSummaryDetailsSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView dateTv, @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull View line, @NonNull LinearLayout lyNumResults, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvRecords, @NonNull RecyclerView rvTabs,
      @NonNull AppCompatTextView sheetTitle, @NonNull AppCompatTextView tvNoDate,
      @NonNull AppCompatTextView tvNumResults) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.line = line;
    this.lyNumResults = lyNumResults;
    this.progressBar = progressBar;
    this.rvRecords = rvRecords;
    this.rvTabs = rvTabs;
    this.sheetTitle = sheetTitle;
    this.tvNoDate = tvNoDate;
    this.tvNumResults = tvNumResults;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationSummaryDetailsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationSummaryDetailsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so a given parent still
    // supplies layout params while the view is added by hand below; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.reservation_summary_details_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationSummaryDetailsSheetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.dateTv;
      // Each lookup searches the root's descendants; a null result breaks out of the labelled
      // block, skipping the remaining lookups and the constructor call.
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lyNumResults;
      LinearLayout lyNumResults = ViewBindings.findChildViewById(rootView, id);
      if (lyNumResults == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.rvTabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.sheetTitle;
      AppCompatTextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      id = R.id.tvNoDate;
      AppCompatTextView tvNoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDate == null) {
        break missingId;
      }

      id = R.id.tvNumResults;
      AppCompatTextView tvNumResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNumResults == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ReservationSummaryDetailsSheetBinding((CoordinatorLayout) rootView, dateTv,
          etSearch, ivSearch, line, lyNumResults, progressBar, rvRecords, rvTabs, sheetTitle,
          tvNoDate, tvNumResults);
    }
    // Turns the numeric ID into its resource name for the message, e.g. a layout lacking the
    // progressBar view fails with a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
