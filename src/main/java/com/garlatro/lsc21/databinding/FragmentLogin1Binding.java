/*
 * Binds the nine required views of the fragment_login1 layout, including four EditText fields, to
 * typed final fields. Either inflate method leads to bind, which looks up each id in order and
 * stops at the first one not found. Only when all lookups succeed does the private constructor
 * run, so an instance never holds a null field.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentLogin1Binding implements ViewBinding {
  /**
   * The FrameLayout root that bind received and getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnVerifyLogin;

  @NonNull
  public final EditText etVerityNo1;

  @NonNull
  public final EditText etVerityNo2;

  @NonNull
  public final EditText etVerityNo3;

  @NonNull
  public final EditText etVerityNo4;

  @NonNull
  public final LinearLayout lyWait;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvResendCode;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentLogin1Binding(@NonNull FrameLayout rootView, @NonNull Button btnVerifyLogin,
      @NonNull EditText etVerityNo1, @NonNull EditText etVerityNo2, @NonNull EditText etVerityNo3,
      @NonNull EditText etVerityNo4, @NonNull LinearLayout lyWait, @NonNull TextView tvMobile,
      @NonNull TextView tvRemainTime, @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.btnVerifyLogin = btnVerifyLogin;
    this.etVerityNo1 = etVerityNo1;
    this.etVerityNo2 = etVerityNo2;
    this.etVerityNo3 = etVerityNo3;
    this.etVerityNo4 = etVerityNo4;
    this.lyWait = lyWait;
    this.tvMobile = tvMobile;
    this.tvRemainTime = tvRemainTime;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogin1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach disabled keeps the returned root the layout root; parent only shapes
   * layout params. When attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentLogin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the lookup in progress, so a break leaves it naming the missing view. For example,
   * if etVerityNo3 is absent, three lookups succeed and the error reports etVerityNo3.
   */
  @NonNull
  public static FragmentLogin1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnVerifyLogin;
      Button btnVerifyLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyLogin == null) {
        break missingId;
      }

      id = R.id.etVerityNo1;
      EditText etVerityNo1 = ViewBindings.findChildViewById(rootView, id);
      if (etVerityNo1 == null) {
        break missingId;
      }

      id = R.id.etVerityNo2;
      EditText etVerityNo2 = ViewBindings.findChildViewById(rootView, id);
      if (etVerityNo2 == null) {
        break missingId;
      }

      id = R.id.etVerityNo3;
      EditText etVerityNo3 = ViewBindings.findChildViewById(rootView, id);
      if (etVerityNo3 == null) {
        break missingId;
      }

      id = R.id.etVerityNo4;
      EditText etVerityNo4 = ViewBindings.findChildViewById(rootView, id);
      if (etVerityNo4 == null) {
        break missingId;
      }

      id = R.id.lyWait;
      LinearLayout lyWait = ViewBindings.findChildViewById(rootView, id);
      if (lyWait == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // Casting requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new FragmentLogin1Binding((FrameLayout) rootView, btnVerifyLogin, etVerityNo1,
          etVerityNo2, etVerityNo3, etVerityNo4, lyWait, tvMobile, tvRemainTime, tvResendCode);
    }
    // Reached only via break; the id becomes a name such as com.garlatro.lsc21:id/tvMobile for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
