/*
 * Binds the wheel_year_month_spinner layout: a title TextView, a btn TextView, and separate
 * WheelPickers for month and year. lyMsg is not looked up; bind assigns the root LinearLayout to
 * it, so lyMsg and getRoot return the same object. Either inflate overload ends in bind, which
 * checks every required child in a fixed order and throws on the first one absent. The binding
 * holds no state beyond these final references into one view tree.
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
import com.garlatro.lsc21.Utility.wheel_picker.WheelPicker;

public final class WheelYearMonthSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final LinearLayout lyMsg;

  /**
   * The month and year pickers are distinct views with their own ids; bind checks month before
   * year.
   */
  @NonNull
  public final WheelPicker nPickerMonth;

  @NonNull
  public final WheelPicker nPickerYear;

  @NonNull
  public final TextView tvSpnrTitle;

  private WheelYearMonthSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull LinearLayout lyMsg, @NonNull WheelPicker nPickerMonth,
      @NonNull WheelPicker nPickerYear, @NonNull TextView tvSpnrTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.lyMsg = lyMsg;
    this.nPickerMonth = nPickerMonth;
    this.nPickerYear = nPickerYear;
    this.tvSpnrTitle = tvSpnrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelYearMonthSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelYearMonthSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false means the inflater returns the new root, not the parent.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wheel_year_month_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelYearMonthSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the latest id tried, so the exception message names the first missing view. For
      // example, if nPickerMonth is present but nPickerYear is not, the message names nPickerYear.
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The root itself fills lyMsg, so a non-LinearLayout root fails here with
      // ClassCastException.
      LinearLayout lyMsg = (LinearLayout) rootView;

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

      id = R.id.tvSpnrTitle;
      TextView tvSpnrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpnrTitle == null) {
        break missingId;
      }

      return new WheelYearMonthSpinnerBinding((LinearLayout) rootView, btn, lyMsg, nPickerMonth,
          nPickerYear, tvSpnrTitle);
    }
    // getResourceName turns the stored id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
