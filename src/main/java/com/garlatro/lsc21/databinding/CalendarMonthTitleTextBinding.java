/*
 * Wraps the calendar_month_title_text layout, whose root is a single TextView exposed both through
 * getRoot and as the layout field, so binding it needs no child lookups.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlatro.lsc21.R;

public final class CalendarMonthTitleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView layout;

  private CalendarMonthTitleTextBinding(@NonNull TextView rootView, @NonNull TextView layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_month_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthTitleTextBinding bind(@NonNull View rootView) {
    // This check is needed because no lookup dereferences rootView, so a null root would pass both
    // casts and produce a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout is the root itself, and a root that is not a TextView throws ClassCastException at
    // this cast.
    TextView layout = (TextView) rootView;
    return new CalendarMonthTitleTextBinding((TextView) rootView, layout);
  }
}
