/*
 * Binds slider_dialog_activities, a LinearLayout root with three MaterialCardViews and a
 * RecyclerView among its children. bind searches the child ids in order and takes dlgActivity as
 * the root itself rather than by lookup. It then passes everything to the private constructor.
 * Because rootView and dlgActivity are the same object, the binding exposes the root twice,
 * through getRoot and through the public field. A missing child stops bind with an exception
 * naming its id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class SliderDialogActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvActivities;

  @NonNull
  public final MaterialCardView cvActivitiesClose;

  @NonNull
  public final MaterialCardView cvActivitiesImage;

  /**
   * Refers to the same LinearLayout as rootView; bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout dlgActivity;

  @NonNull
  public final RecyclerView rvActivities;

  private SliderDialogActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvActivities, @NonNull MaterialCardView cvActivitiesClose,
      @NonNull MaterialCardView cvActivitiesImage, @NonNull LinearLayout dlgActivity,
      @NonNull RecyclerView rvActivities) {
    this.rootView = rootView;
    this.cvActivities = cvActivities;
    this.cvActivitiesClose = cvActivitiesClose;
    this.cvActivitiesImage = cvActivitiesImage;
    this.dlgActivity = dlgActivity;
    this.rvActivities = rvActivities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderDialogActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderDialogActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root that bind casts; with true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.slider_dialog_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderDialogActivitiesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A break leaves id on the failed lookup: with cv_activities and cvActivitiesClose found but
    // cv_activities_image missing, the exception names cv_activities_image and rvActivities is
    // never searched.
    missingId: {
      id = R.id.cv_activities;
      MaterialCardView cvActivities = ViewBindings.findChildViewById(rootView, id);
      if (cvActivities == null) {
        break missingId;
      }

      id = R.id.cvActivitiesClose;
      MaterialCardView cvActivitiesClose = ViewBindings.findChildViewById(rootView, id);
      if (cvActivitiesClose == null) {
        break missingId;
      }

      id = R.id.cv_activities_image;
      MaterialCardView cvActivitiesImage = ViewBindings.findChildViewById(rootView, id);
      if (cvActivitiesImage == null) {
        break missingId;
      }

      // The root is not one of its own children, so it is taken by a cast and needs no null check;
      // a root that is not a LinearLayout throws ClassCastException here, before rvActivities is
      // looked up.
      LinearLayout dlgActivity = (LinearLayout) rootView;

      id = R.id.rvActivities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      // The same rootView object goes in twice, once as the root and once as dlgActivity.
      return new SliderDialogActivitiesBinding((LinearLayout) rootView, cvActivities,
          cvActivitiesClose, cvActivitiesImage, dlgActivity, rvActivities);
    }
    // The numeric id is turned into its package:type/entry name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
