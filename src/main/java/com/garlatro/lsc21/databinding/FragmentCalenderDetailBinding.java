/*
 * Gives typed access to the fragment_calender_detail layout: a FrameLayout root, an ImageView, a
 * TextView and a ConstraintLayout. inflate produces the view tree, optionally attaches it to a
 * parent and passes it to bind. bind looks up the three children one after another and either
 * builds the binding or throws, naming the first absent view.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentCalenderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAgendaDetail;

  @NonNull
  public final TextView tvAgendaDetailTitle;

  /**
   * Looked up under the resource id webview_container; the field name is its camel-case form.
   */
  @NonNull
  public final ConstraintLayout webviewContainer;

  private FragmentCalenderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAgendaDetail, @NonNull TextView tvAgendaDetailTitle,
      @NonNull ConstraintLayout webviewContainer) {
    this.rootView = rootView;
    this.imgAgendaDetail = imgAgendaDetail;
    this.tvAgendaDetailTitle = tvAgendaDetailTitle;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalenderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalenderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calender_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalenderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgAgendaDetail;
      ImageView imgAgendaDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgAgendaDetail == null) {
        break missingId;
      }

      id = R.id.tvAgendaDetailTitle;
      TextView tvAgendaDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgendaDetailTitle == null) {
        break missingId;
      }

      // When this view is missing, the exception message reports the resource entry name,
      // webview_container, not the field name webviewContainer.
      id = R.id.webview_container;
      ConstraintLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. A different root type raises
      // ClassCastException rather than the missing-view exception.
      return new FragmentCalenderDetailBinding((FrameLayout) rootView, imgAgendaDetail,
          tvAgendaDetailTitle, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
