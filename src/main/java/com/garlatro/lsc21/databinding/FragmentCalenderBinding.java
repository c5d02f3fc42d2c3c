/*
 * Ties the fragment_calender layout to typed references: a FrameLayout root, a
 * MaterialCalendarView and a RecyclerView. The one-argument inflate defaults to no parent and no
 * attachment. The three-argument form inflates the layout and optionally adds the root to a
 * parent. Both end in bind, which resolves the two child views by id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentCalenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCalendarView clvCalender;

  @NonNull
  public final RecyclerView rvCalender;

  private FragmentCalenderBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCalendarView clvCalender, @NonNull RecyclerView rvCalender) {
    this.rootView = rootView;
    this.clvCalender = clvCalender;
    this.rvCalender = rvCalender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalenderBinding bind(@NonNull View rootView) {
    int id;
    // clvCalender is checked before rvCalender, so when both are absent the exception names
    // clvCalender only.
    missingId: {
      id = R.id.clvCalender;
      MaterialCalendarView clvCalender = ViewBindings.findChildViewById(rootView, id);
      if (clvCalender == null) {
        break missingId;
      }

      id = R.id.rvCalender;
      RecyclerView rvCalender = ViewBindings.findChildViewById(rootView, id);
      if (rvCalender == null) {
        break missingId;
      }

      return new FragmentCalenderBinding((FrameLayout) rootView, clvCalender, rvCalender);
    }
    // getResourceName expands the failing id into its package-qualified name, which the message
    // then appends. An id with no resource entry would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
