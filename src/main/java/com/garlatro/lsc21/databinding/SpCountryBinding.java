/*
 * Binds sp_country, a LinearLayout root holding an ImageView and three TextViews. bind looks the
 * children up in order and takes spCountry as the root itself by a cast. It then builds the
 * binding through the private constructor, so getRoot and spCountry return the same object. A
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

public final class SpCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCountryFlag;

  /**
   * Same object as rootView, filled from the cast in bind.
   */
  @NonNull
  public final LinearLayout spCountry;

  @NonNull
  public final TextView tvCountryLine;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final TextView txtCountryName;

  private SpCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCountryFlag,
      @NonNull LinearLayout spCountry, @NonNull TextView tvCountryLine,
      @NonNull TextView txtCountryCode, @NonNull TextView txtCountryName) {
    this.rootView = rootView;
    this.imgCountryFlag = imgCountryFlag;
    this.spCountry = spCountry;
    this.tvCountryLine = tvCountryLine;
    this.txtCountryCode = txtCountryCode;
    this.txtCountryName = txtCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root the layout root; a manual attach follows only when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sp_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpCountryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A break carries the failed id to the throw; with imgCountryFlag missing, none of the text
    // views are searched.
    missingId: {
      id = R.id.imgCountryFlag;
      ImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      // The cast runs after the flag lookup and before the text lookups, so a root of another type
      // fails with ClassCastException at this point.
      LinearLayout spCountry = (LinearLayout) rootView;

      id = R.id.tvCountryLine;
      TextView tvCountryLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryLine == null) {
        break missingId;
      }

      id = R.id.txtCountryCode;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.txtCountryName;
      TextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as spCountry.
      return new SpCountryBinding((LinearLayout) rootView, imgCountryFlag, spCountry, tvCountryLine,
          txtCountryCode, txtCountryName);
    }
    // For example, a missing txtCountryName yields a message ending in id/txtCountryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
