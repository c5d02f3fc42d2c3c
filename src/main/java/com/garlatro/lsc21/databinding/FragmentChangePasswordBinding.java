/*
 * Binds the fragment_change_password layout to twelve typed view references under a FrameLayout
 * root: one Button, three EditTexts, three ImageViews, two LinearLayouts and three TextViews.
 * inflate creates the view tree, adds it to a parent only on request, and hands it to bind. bind
 * resolves the twelve views by id in a fixed sequence and stops at the first absent one, throwing
 * with its resource name. An instance therefore exists only when all twelve views were found.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSaveChange;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etPasswordCurrent;

  @NonNull
  public final ImageView imgEyePassword;

  @NonNull
  public final ImageView imgEyePasswordConfirm;

  @NonNull
  public final ImageView imgEyePasswordCurrent;

  @NonNull
  public final LinearLayout lyPassword;

  @NonNull
  public final LinearLayout lyPasswordConfirm;

  @NonNull
  public final TextView tvPasswordConfirmError;

  @NonNull
  public final TextView tvPasswordCurrentError;

  @NonNull
  public final TextView tvPasswordError;

  /**
   * Several parameters share a type (three EditTexts, three ImageViews and three TextViews), so
   * the compiler will not catch two of them being swapped. The call in bind must list its
   * arguments in exactly this order.
   */
  private FragmentChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSaveChange, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull EditText etPasswordCurrent,
      @NonNull ImageView imgEyePassword, @NonNull ImageView imgEyePasswordConfirm,
      @NonNull ImageView imgEyePasswordCurrent, @NonNull LinearLayout lyPassword,
      @NonNull LinearLayout lyPasswordConfirm, @NonNull TextView tvPasswordConfirmError,
      @NonNull TextView tvPasswordCurrentError, @NonNull TextView tvPasswordError) {
    this.rootView = rootView;
    this.btnSaveChange = btnSaveChange;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etPasswordCurrent = etPasswordCurrent;
    this.imgEyePassword = imgEyePassword;
    this.imgEyePasswordConfirm = imgEyePasswordConfirm;
    this.imgEyePasswordCurrent = imgEyePasswordCurrent;
    this.lyPassword = lyPassword;
    this.lyPasswordConfirm = lyPasswordConfirm;
    this.tvPasswordConfirmError = tvPasswordConfirmError;
    this.tvPasswordCurrentError = tvPasswordCurrentError;
    this.tvPasswordError = tvPasswordError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is nothing to attach to, and the root
    // gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing false keeps the inflater from attaching, so the
    // addView below is the only place the root joins parent. With a null parent and true, that
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so after a break the id names the view that failed.
    // Lookups run in the listed order: if etPassword and tvPasswordError are both missing, only
    // etPassword is reported.
    missingId: {
      id = R.id.btnSaveChange;
      Button btnSaveChange = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChange == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      EditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.etPasswordCurrent;
      EditText etPasswordCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordCurrent == null) {
        break missingId;
      }

      id = R.id.imgEyePassword;
      ImageView imgEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgEyePassword == null) {
        break missingId;
      }

      id = R.id.imgEyePasswordConfirm;
      ImageView imgEyePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgEyePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.imgEyePasswordCurrent;
      ImageView imgEyePasswordCurrent = ViewBindings.findChildViewById(rootView, id);
      if (imgEyePasswordCurrent == null) {
        break missingId;
      }

      id = R.id.lyPassword;
      LinearLayout lyPassword = ViewBindings.findChildViewById(rootView, id);
      if (lyPassword == null) {
        break missingId;
      }

      id = R.id.lyPasswordConfirm;
      LinearLayout lyPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lyPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.tvPasswordConfirmError;
      TextView tvPasswordConfirmError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordConfirmError == null) {
        break missingId;
      }

      id = R.id.tvPasswordCurrentError;
      TextView tvPasswordCurrentError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCurrentError == null) {
        break missingId;
      }

      id = R.id.tvPasswordError;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. Swapping same-typed views
      // here would, for example, bind etPassword to the confirm field without any error.
      return new FragmentChangePasswordBinding((FrameLayout) rootView, btnSaveChange, etPassword,
          etPasswordConfirm, etPasswordCurrent, imgEyePassword, imgEyePasswordConfirm,
          imgEyePasswordCurrent, lyPassword, lyPasswordConfirm, tvPasswordConfirmError,
          tvPasswordCurrentError, tvPasswordError);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
    // contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
