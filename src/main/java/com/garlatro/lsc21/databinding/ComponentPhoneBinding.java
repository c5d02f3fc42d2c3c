/*
 * Binds the component_phone layout, rooted at a LinearLayoutCompat, to typed fields for the mobile
 * number field, its success and error images, an error label, a container, and a nested country
 * spinner binding. The inflate overloads build the tree and pass its root to bind. bind resolves
 * each child by id in a fixed order and throws on the first one it cannot find. The included
 * spinner layout is wrapped in its own SpCountrySpinnerBinding, so callers reach its views through
 * lyInclude.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class ComponentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * This holds a binding object for the included layout, not a View, and it is created inside bind
   * from the view found under R.id.lyInclude.
   */
  @NonNull
  public final SpCountrySpinnerBinding lyInclude;

  @NonNull
  public final LinearLayout lyMobile;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ComponentPhoneBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView errorTv,
      @NonNull EditText etMobile, @NonNull ImageView imgError, @NonNull ImageView imgSuccess,
      @NonNull SpCountrySpinnerBinding lyInclude, @NonNull LinearLayout lyMobile) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.etMobile = etMobile;
    this.imgError = imgError;
    this.imgSuccess = imgSuccess;
    this.lyInclude = lyInclude;
    this.lyMobile = lyMobile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout params. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.component_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If img_success is missing, for example, id holds R.id.img_success when the block is left,
    // and the message names that view. Views checked later are never looked up.
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.lyInclude;
      // The included root is fetched as a plain View and passed to SpCountrySpinnerBinding.bind
      // for its own children. That happens before ly_mobile is checked.
      View lyInclude = ViewBindings.findChildViewById(rootView, id);
      if (lyInclude == null) {
        break missingId;
      }
      SpCountrySpinnerBinding binding_lyInclude = SpCountrySpinnerBinding.bind(lyInclude);

      id = R.id.ly_mobile;
      LinearLayout lyMobile = ViewBindings.findChildViewById(rootView, id);
      if (lyMobile == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ComponentPhoneBinding((LinearLayoutCompat) rootView, errorTv, etMobile, imgError,
          imgSuccess, binding_lyInclude, lyMobile);
    }
    // The id is turned into its package:type/entry name so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
