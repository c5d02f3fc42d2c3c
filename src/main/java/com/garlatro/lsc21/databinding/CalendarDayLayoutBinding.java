/*
 * Gives typed access to the views of the calendar_day_layout layout, whose root is a
 * ConstraintLayout holding two TextViews and a LinearLayout. Callers either inflate through one of
 * the inflate overloads or pass an existing root to bind, and both routes end in bind. bind looks
 * up each child by id in a fixed order, and the first child it does not find becomes the id named
 * in the NullPointerException it throws.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final TextView calendarSubText;

  @NonNull
  public final LinearLayout layout;

  private CalendarDayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarDayText, @NonNull TextView calendarSubText,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.calendarDayText = calendarDayText;
    this.calendarSubText = calendarSubText;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters; the view is attached below so that
    // bind receives the inflated view and not the parent.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run in field order; for example, if calendarSubText is absent, the block is left
    // with id still set to R.id.calendarSubText and layout is never searched.
    missingId: {
      id = R.id.calendarDayText;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = R.id.calendarSubText;
      TextView calendarSubText = ViewBindings.findChildViewById(rootView, id);
      if (calendarSubText == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after all three
      // children were found.
      return new CalendarDayLayoutBinding((ConstraintLayout) rootView, calendarDayText,
          calendarSubText, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
