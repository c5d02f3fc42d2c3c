/*
 * Gives typed access to the fragment_register2 layout under a FrameLayout root. It binds a verify
 * button, four EditTexts etVerityNo1 to etVerityNo4, a lyWait LinearLayout and three TextViews:
 * tvMobile, tvRemainTime and tvResendCode. inflate builds the view tree and hands it to bind,
 * which resolves the nine ids in field order and returns a holder with every field set. If any id
 * is absent, bind throws a NullPointerException naming that id, so a caller never receives a
 * partly filled binding.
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

public final class FragmentRegister2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnVerifyLogin;

  /**
   * The four etVerityNo fields are independent views, each with its own id. This class does not
   * link them, move focus between them or join their text.
   */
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

  private FragmentRegister2Binding(@NonNull FrameLayout rootView,
      @NonNull Button btnVerifyLogin, @NonNull EditText etVerityNo1, @NonNull EditText etVerityNo2,
      @NonNull EditText etVerityNo3, @NonNull EditText etVerityNo4, @NonNull LinearLayout lyWait,
      @NonNull TextView tvMobile, @NonNull TextView tvRemainTime, @NonNull TextView tvResendCode) {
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
  public static FragmentRegister2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it. With
   * attachToParent false, parent only supplies layout parameters for the root.
   */
  @NonNull
  public static FragmentRegister2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegister2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was not
    // found.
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

      // Reached only after all nine lookups succeed; the cast needs the root of the layout to be a
      // FrameLayout.
      return new FragmentRegister2Binding((FrameLayout) rootView, btnVerifyLogin, etVerityNo1,
          etVerityNo2, etVerityNo3, etVerityNo4, lyWait, tvMobile, tvRemainTime, tvResendCode);
    }
    // Example: a layout without tvRemainTime passes the first seven checks and breaks with id
    // equal to R.id.tvRemainTime. The message then reads Missing required view with ID: followed
    // by that resource name, and tvResendCode is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
