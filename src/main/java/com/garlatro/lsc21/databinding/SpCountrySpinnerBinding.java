/*
 * Binds sp_country_spinner, a LinearLayout root holding an ImageView and two TextViews. bind casts
 * the root to LinearLayout first, as cutSpCountries, then looks the children up in order. It
 * passes them to the private constructor, so getRoot and cutSpCountries return the same object. A
 * missing child stops bind with an exception naming the first id not found.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class SpCountrySpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout cutSpCountries;

  @NonNull
  public final ImageView imgCountryFlag;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView txtCountryCode;

  private SpCountrySpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cutSpCountries, @NonNull ImageView imgCountryFlag,
      @NonNull TextView tvCountryName, @NonNull TextView txtCountryCode) {
    this.rootView = rootView;
    this.cutSpCountries = cutSpCountries;
    this.imgCountryFlag = imgCountryFlag;
    this.tvCountryName = tvCountryName;
    this.txtCountryCode = txtCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpCountrySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpCountrySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; attaching afterwards needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.sp_country_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpCountrySpinnerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    LinearLayout cutSpCountries = (LinearLayout) rootView;

    // The cast above sits outside the labeled block, so a root of another type throws
    // ClassCastException before any lookup and is never reported as a missing view.
    int id;
    // Lookups stop at the first null; with tvCountryName missing, txtCountryCode is never searched
    // and the message names tvCountryName.
    missingId: {
      id = R.id.imgCountryFlag;
      ImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.txtCountryCode;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      // The cast repeats the one at the top of bind, so rootView and cutSpCountries are the same
      // LinearLayout.
      return new SpCountrySpinnerBinding((LinearLayout) rootView, cutSpCountries, imgCountryFlag,
          tvCountryName, txtCountryCode);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
