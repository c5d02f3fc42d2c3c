/*
 * Binds the participation info layout, with a FrameLayout root, to an image, a layout and nine
 * text views held in final fields. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and then hand the root to bind. bind resolves the eleven children
 * in field order and stops at the first missing one with a NullPointerException that carries its
 * resource name. A binding is therefore either fully populated or never created.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentParticipationInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout lyMobile;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvLicenseNumber;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private: the only caller is bind, which first checks that every argument is non-null.
   */
  private FragmentParticipationInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgProfile, @NonNull LinearLayout lyMobile, @NonNull TextView tvAddress,
      @NonNull TextView tvBirthDate, @NonNull TextView tvCity, @NonNull TextView tvCountry,
      @NonNull TextView tvEmail, @NonNull TextView tvIdentity, @NonNull TextView tvLicenseNumber,
      @NonNull TextView tvMobile, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.lyMobile = lyMobile;
    this.tvAddress = tvAddress;
    this.tvBirthDate = tvBirthDate;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvEmail = tvEmail;
    this.tvIdentity = tvIdentity;
    this.tvLicenseNumber = tvLicenseNumber;
    this.tvMobile = tvMobile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root. false keeps the
    // returned view the layout root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_participation_info, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order. If several are missing, only the first is reported; for
   * example, imgProfile is named before tvAddress.
   */
  @NonNull
  public static FragmentParticipationInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id ly_mobile uses an underscore, while its field does not. Look it up by the id name.
      id = R.id.imgProfile;
      // Lookups run over the descendants of rootView, and the first one that returns null breaks
      // out with id left at that id.
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ly_mobile;
      LinearLayout lyMobile = ViewBindings.findChildViewById(rootView, id);
      if (lyMobile == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tvLicenseNumber;
      TextView tvLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNumber == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every one of the eleven lookups has succeeded by this point. The cast requires the root to
      // be a FrameLayout.
      return new FragmentParticipationInfoBinding((FrameLayout) rootView, imgProfile, lyMobile,
          tvAddress, tvBirthDate, tvCity, tvCountry, tvEmail, tvIdentity, tvLicenseNumber, tvMobile,
          tvUserName);
    }
    // getResourceName turns the integer id into its full name of the form package:type/entry, so
    // the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
