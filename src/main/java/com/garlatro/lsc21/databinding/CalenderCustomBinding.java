/*
 * Gives typed access to the views of the calender_custom layout, whose root is a MaterialCardView:
 * a MaterialCalendarView, an inner MaterialCardView, a year WheelPicker and five text views. Both
 * inflate overloads end in bind, which looks up eight children by id in field order and throws a
 * NullPointerException naming the first one that is missing. lyMsg is not looked up but is the
 * root card itself, so lyMsg and getRoot return the same object.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.garlatro.lsc21.Utility.wheel_picker.WheelPicker;
import com.google.android.material.card.MaterialCardView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class CalenderCustomBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCalendarView clvDCalender;

  @NonNull
  public final MaterialCardView cvYearMonthSelector;

  /**
   * This is the same object as rootView, set in bind by casting the root.
   */
  @NonNull
  public final MaterialCardView lyMsg;

  /**
   * Only a year WheelPicker is bound, and tvMonth and tvYear are plain text views.
   */
  @NonNull
  public final WheelPicker nPickerYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDayNameValue;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  private CalenderCustomBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCalendarView clvDCalender,
      @NonNull MaterialCardView cvYearMonthSelector, @NonNull MaterialCardView lyMsg,
      @NonNull WheelPicker nPickerYear, @NonNull TextView tvCancel,
      @NonNull TextView tvDayNameValue, @NonNull TextView tvDone, @NonNull TextView tvMonth,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.clvDCalender = clvDCalender;
    this.cvYearMonthSelector = cvYearMonthSelector;
    this.lyMsg = lyMsg;
    this.nPickerYear = nPickerYear;
    this.tvCancel = tvCancel;
    this.tvDayNameValue = tvDayNameValue;
    this.tvDone = tvDone;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand keeps root pointing at the card rather than
    // at the parent.
    View root = inflater.inflate(R.layout.calender_custom, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderCustomBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first missing child; for example, an absent tvDone leaves id equal to
      // R.id.tvDone, and tvMonth and tvYear are never searched.
      id = R.id.clvDCalender;
      MaterialCalendarView clvDCalender = ViewBindings.findChildViewById(rootView, id);
      if (clvDCalender == null) {
        break missingId;
      }

      id = R.id.cvYearMonthSelector;
      MaterialCardView cvYearMonthSelector = ViewBindings.findChildViewById(rootView, id);
      if (cvYearMonthSelector == null) {
        break missingId;
      }

      // This takes the root without a lookup, so id still holds R.id.cvYearMonthSelector; a root
      // that is not a MaterialCardView throws ClassCastException here, before the remaining
      // lookups run.
      MaterialCardView lyMsg = (MaterialCardView) rootView;

      id = R.id.nPickerYear;
      WheelPicker nPickerYear = ViewBindings.findChildViewById(rootView, id);
      if (nPickerYear == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDayNameValue;
      TextView tvDayNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNameValue == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast a second time here, and this instance and lyMsg refer to the same view.
      return new CalenderCustomBinding((MaterialCardView) rootView, clvDCalender,
          cvYearMonthSelector, lyMsg, nPickerYear, tvCancel, tvDayNameValue, tvDone, tvMonth,
          tvYear);
    }
    // The id of the first missing view is turned into its full resource name so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
