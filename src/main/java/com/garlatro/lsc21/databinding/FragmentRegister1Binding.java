/*
 * Gives typed access to the fragment_register1 layout: an email EditText with its LinearLayout and
 * error TextView, a PhoneField from the app's custom_components package, and a tvLogin TextView,
 * all under a FrameLayout root. inflate creates the tree without letting the inflater attach it,
 * then bind resolves the five ids in order. bind returns the holder, or throws a
 * NullPointerException naming the first missing id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.garlatro.lsc21.custom_components.PhoneField;

public final class FragmentRegister1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etEmail;

  /**
   * etMobile is typed as the app's PhoneField, so the view with this id in the layout must be a
   * PhoneField or a subclass of it.
   */
  @NonNull
  public final PhoneField etMobile;

  @NonNull
  public final LinearLayout lyEmail;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvLogin;

  private FragmentRegister1Binding(@NonNull FrameLayout rootView, @NonNull EditText etEmail,
      @NonNull PhoneField etMobile, @NonNull LinearLayout lyEmail, @NonNull TextView tvEmailError,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.lyEmail = lyEmail;
    this.tvEmailError = tvEmailError;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegister1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegister1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegister1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      // The generic lookup is cast to PhoneField on assignment. A plain EditText with this id
      // would throw ClassCastException here rather than take the missing-id path.
      PhoneField etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.lyEmail;
      LinearLayout lyEmail = ViewBindings.findChildViewById(rootView, id);
      if (lyEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailError;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new FragmentRegister1Binding((FrameLayout) rootView, etEmail, etMobile, lyEmail,
          tvEmailError, tvLogin);
    }
    // Example: if etEmail and etMobile are found but lyEmail is not, id is R.id.lyEmail here and
    // the message names it; tvEmailError and tvLogin are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
