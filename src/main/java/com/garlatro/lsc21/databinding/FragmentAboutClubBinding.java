/*
 * Holds the FrameLayout root of the fragment_about_club layout together with a TabLayout and a
 * ViewPager2 that are found in it by id. Both inflate overloads inflate that layout and pass the
 * result to bind, which can also be used on a view tree inflated elsewhere. bind either returns an
 * instance with every field filled or throws, so callers never receive a partly bound object.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlatro.lsc21.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAboutClubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tblyAbout;

  @NonNull
  public final ViewPager2 vpAbout;

  private FragmentAboutClubBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tblyAbout,
      @NonNull ViewPager2 vpAbout) {
    this.rootView = rootView;
    this.tblyAbout = tblyAbout;
    this.vpAbout = vpAbout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutClubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_club, parent, false);
    // When attachToParent is true, parent must be non-null; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutClubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tblyAbout;
      TabLayout tblyAbout = ViewBindings.findChildViewById(rootView, id);
      if (tblyAbout == null) {
        break missingId;
      }

      id = R.id.vpAbout;
      ViewPager2 vpAbout = ViewBindings.findChildViewById(rootView, id);
      if (vpAbout == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAboutClubBinding((FrameLayout) rootView, tblyAbout, vpAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
