/*
 * Wraps the admin services-requests layout in one object with a typed field for each of its seven
 * views: two LinearLayouts, a Button, a TabLayout, two TextViews and a ViewPager2, all under a
 * FrameLayout root. Both inflate methods end in bind, and bind can also take a root that was
 * inflated elsewhere. bind finds every child by id before it calls the constructor, so each
 * instance it returns has all fields set; otherwise it throws.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlatro.lsc21.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentServicesRequestsAdminBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyMZone;

  @NonNull
  public final LinearLayout lyZone;

  @NonNull
  public final Button tawajudiMapBtn;

  @NonNull
  public final TabLayout tblyServices;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvZoneError;

  @NonNull
  public final ViewPager2 vpServices;

  /**
   * Private, so instances come only from bind once all seven lookups have returned non-null views;
   * the constructor assigns the views without checking them.
   */
  private FragmentServicesRequestsAdminBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lyMZone, @NonNull LinearLayout lyZone, @NonNull Button tawajudiMapBtn,
      @NonNull TabLayout tblyServices, @NonNull TextView tvZone, @NonNull TextView tvZoneError,
      @NonNull ViewPager2 vpServices) {
    this.rootView = rootView;
    this.lyMZone = lyMZone;
    this.lyZone = lyZone;
    this.tawajudiMapBtn = tawajudiMapBtn;
    this.tblyServices = tblyServices;
    this.tvZone = tvZone;
    this.tvZoneError = tvZoneError;
    this.vpServices = vpServices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds getRoot() to a view tree.
   */
  @NonNull
  public static FragmentServicesRequestsAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesRequestsAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the new root rather than the parent, which
    // is what bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_services_requests_admin, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesRequestsAdminBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a failed check leaves id naming that view. For
    // example, if lyMZone and lyZone are found but tawajudiMapBtn is not, the message names
    // tawajudiMapBtn and the last four ids are never searched.
    missingId: {
      id = R.id.lyMZone;
      LinearLayout lyMZone = ViewBindings.findChildViewById(rootView, id);
      if (lyMZone == null) {
        break missingId;
      }

      id = R.id.lyZone;
      LinearLayout lyZone = ViewBindings.findChildViewById(rootView, id);
      if (lyZone == null) {
        break missingId;
      }

      id = R.id.tawajudiMapBtn;
      Button tawajudiMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (tawajudiMapBtn == null) {
        break missingId;
      }

      id = R.id.tblyServices;
      TabLayout tblyServices = ViewBindings.findChildViewById(rootView, id);
      if (tblyServices == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.tvZoneError;
      TextView tvZoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneError == null) {
        break missingId;
      }

      id = R.id.vpServices;
      ViewPager2 vpServices = ViewBindings.findChildViewById(rootView, id);
      if (vpServices == null) {
        break missingId;
      }

      return new FragmentServicesRequestsAdminBinding((FrameLayout) rootView, lyMZone, lyZone,
          tawajudiMapBtn, tblyServices, tvZone, tvZoneError, vpServices);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable,
    // and the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
