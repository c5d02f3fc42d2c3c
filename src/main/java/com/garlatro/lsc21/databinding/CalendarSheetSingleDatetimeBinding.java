/*
 * Gives typed access to the views of the calendar_sheet_single_datetime layout, whose root is a
 * NestedScrollView: a CalendarView, cancel and continue buttons, an events LinearLayout, a plain
 * View, four WheelPicker fields, a title text view and a nested titles container. Both inflate
 * overloads end in bind, which resolves eleven children by id in field order and throws a
 * NullPointerException naming the first one that is missing. The titlesContainer child is wrapped
 * in a CalendarDayTitlesContainerBinding, and callers reach that view through its getRoot.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.garlatro.lsc21.Utility.wheel_picker.WheelPicker;
import com.kizitonwose.calendar.view.CalendarView;

public final class CalendarSheetSingleDatetimeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final LinearLayout eventsLayout;

  /**
   * Because this field is typed as a plain View, any view class with this id is accepted.
   */
  @NonNull
  public final View line;

  /**
   * All four WheelPicker fields are required, so a layout lacking any one of them fails bind.
   */
  @NonNull
  public final WheelPicker nPickerHour;

  @NonNull
  public final WheelPicker nPickerMinute;

  @NonNull
  public final WheelPicker nPickerMonth;

  @NonNull
  public final WheelPicker nPickerYear;

  @NonNull
  public final AppCompatTextView sheetTitle;

  /**
   * This holds a nested binding, not a view, and the container view is titlesContainer.getRoot().
   */
  @NonNull
  public final CalendarDayTitlesContainerBinding titlesContainer;

  private CalendarSheetSingleDatetimeBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendarView, @NonNull Button cancelBtn, @NonNull Button continueBtn,
      @NonNull LinearLayout eventsLayout, @NonNull View line, @NonNull WheelPicker nPickerHour,
      @NonNull WheelPicker nPickerMinute, @NonNull WheelPicker nPickerMonth,
      @NonNull WheelPicker nPickerYear, @NonNull AppCompatTextView sheetTitle,
      @NonNull CalendarDayTitlesContainerBinding titlesContainer) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.eventsLayout = eventsLayout;
    this.line = line;
    this.nPickerHour = nPickerHour;
    this.nPickerMinute = nPickerMinute;
    this.nPickerMonth = nPickerMonth;
    this.nPickerYear = nPickerYear;
    this.sheetTitle = sheetTitle;
    this.titlesContainer = titlesContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSheetSingleDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSheetSingleDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added below, so bind gets the inflated
    // NestedScrollView rather than the parent.
    View root = inflater.inflate(R.layout.calendar_sheet_single_datetime, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSheetSingleDatetimeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // For example, if nPickerMinute is absent, the block exits with id equal to
      // R.id.nPickerMinute, and the month, year, title and container lookups never run.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.eventsLayout;
      LinearLayout eventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventsLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nPickerHour;
      // findChildViewById is generic, so if a view with this id exists but is not a WheelPicker,
      // the assignment throws ClassCastException before the null check is reached.
      WheelPicker nPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (nPickerHour == null) {
        break missingId;
      }

      id = R.id.nPickerMinute;
      WheelPicker nPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (nPickerMinute == null) {
        break missingId;
      }

      id = R.id.nPickerMonth;
      WheelPicker nPickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (nPickerMonth == null) {
        break missingId;
      }

      id = R.id.nPickerYear;
      WheelPicker nPickerYear = ViewBindings.findChildViewById(rootView, id);
      if (nPickerYear == null) {
        break missingId;
      }

      id = R.id.sheetTitle;
      AppCompatTextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      id = R.id.titlesContainer;
      // This child is fetched as a plain View because the nested bind below casts it to
      // LinearLayout.
      View titlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (titlesContainer == null) {
        break missingId;
      }
      // A titlesContainer view that is not a LinearLayout throws ClassCastException from this
      // call, not the missing-view exception.
      CalendarDayTitlesContainerBinding binding_titlesContainer = CalendarDayTitlesContainerBinding.bind(titlesContainer);

      // The root must be a NestedScrollView, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new CalendarSheetSingleDatetimeBinding((NestedScrollView) rootView, calendarView,
          cancelBtn, continueBtn, eventsLayout, line, nPickerHour, nPickerMinute, nPickerMonth,
          nPickerYear, sheetTitle, binding_titlesContainer);
    }
    // The id of the first missing view is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
