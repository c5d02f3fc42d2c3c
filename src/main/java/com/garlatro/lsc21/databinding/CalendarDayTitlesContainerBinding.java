/*
 * Wraps the calendar_day_titles_container layout, a LinearLayout root with no id-bound children,
 * so the binding holds only that root. CalendarSheetBinding and CalendarSheetSingleDatetimeBinding
 * each call bind on their titlesContainer child to nest this binding inside their own.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlatro.lsc21.R;

public final class CalendarDayTitlesContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarDayTitlesContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayTitlesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayTitlesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_titles_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayTitlesContainerBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and produce a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // When this is nested, a titlesContainer view that is not a LinearLayout throws
    // ClassCastException here.
    return new CalendarDayTitlesContainerBinding((LinearLayout) rootView);
  }
}
