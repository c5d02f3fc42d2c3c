/*
 * Gives typed access to the views of the calendar_sheet layout, whose root is a NestedScrollView:
 * a RecyclerView, a CalendarView from the kizitonwose calendar library, two buttons, two
 * LinearLayouts, a plain View, two text views and a nested titles container. Both inflate
 * overloads end in bind, which resolves the ten children by id in field order and throws a
 * NullPointerException naming the first one that is missing. The titlesContainer child is wrapped
 * in its own CalendarDayTitlesContainerBinding, so callers reach that view through the nested
 * binding's getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.kizitonwose.calendar.view.CalendarView;

public final class CalendarSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView RVAlRecords;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final LinearLayout eventsLayout;

  @NonNull
  public final LinearLayout guideLayout;

  /**
   * This field is typed as a plain View, so a view of any class that carries this id satisfies
   * bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView numCostTv;

  @NonNull
  public final AppCompatTextView sheetTitle;

  /**
   * This holds a nested binding rather than a view, and the container view itself is
   * titlesContainer.getRoot().
   */
  @NonNull
  public final CalendarDayTitlesContainerBinding titlesContainer;

  private CalendarSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView RVAlRecords, @NonNull CalendarView calendarView,
      @NonNull Button cancelBtn, @NonNull Button continueBtn, @NonNull LinearLayout eventsLayout,
      @NonNull LinearLayout guideLayout, @NonNull View line, @NonNull AppCompatTextView numCostTv,
      @NonNull AppCompatTextView sheetTitle,
      @NonNull CalendarDayTitlesContainerBinding titlesContainer) {
    this.rootView = rootView;
    this.RVAlRecords = RVAlRecords;
    this.calendarView = calendarView;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.eventsLayout = eventsLayout;
    this.guideLayout = guideLayout;
    this.line = line;
    this.numCostTv = numCostTv;
    this.sheetTitle = sheetTitle;
    this.titlesContainer = titlesContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below, so the root handed to bind is this
    // layout's NestedScrollView and not the parent.
    View root = inflater.inflate(R.layout.calendar_sheet, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSheetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first absent view, and id then still holds that view's id for the
      // message after the block.
      id = R.id.RVAlRecords;
      RecyclerView RVAlRecords = ViewBindings.findChildViewById(rootView, id);
      if (RVAlRecords == null) {
        break missingId;
      }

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

      id = R.id.guideLayout;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.numCostTv;
      AppCompatTextView numCostTv = ViewBindings.findChildViewById(rootView, id);
      if (numCostTv == null) {
        break missingId;
      }

      id = R.id.sheetTitle;
      AppCompatTextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      id = R.id.titlesContainer;
      // This child is fetched as a plain View because the nested bind below casts it to
      // LinearLayout itself.
      View titlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (titlesContainer == null) {
        break missingId;
      }
      // A child that exists but is not a LinearLayout throws ClassCastException from the nested
      // bind, not the missing-view exception.
      CalendarDayTitlesContainerBinding binding_titlesContainer = CalendarDayTitlesContainerBinding.bind(titlesContainer);

      // This cast fails with ClassCastException if bind was given a root that is not a
      // NestedScrollView.
      return new CalendarSheetBinding((NestedScrollView) rootView, RVAlRecords, calendarView,
          cancelBtn, continueBtn, eventsLayout, guideLayout, line, numCostTv, sheetTitle,
          binding_titlesContainer);
    }
    // getResourceName gives the full resource name, such as com.garlatro.lsc21:id/line, so the
    // message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
