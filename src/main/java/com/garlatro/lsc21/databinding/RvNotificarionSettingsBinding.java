/*
 * Binds the rv_notificarion_settings layout, a LinearLayout holding an image, a Switch and a text
 * view, into one object with a final field per view. inflate builds the tree and hands it to bind,
 * which resolves the three ids in order and throws naming the first one it cannot find.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class RvNotificarionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPushSetting;

  @NonNull
  public final Switch swPushSetting;

  @NonNull
  public final TextView tvPushSetting;

  private RvNotificarionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPushSetting, @NonNull Switch swPushSetting,
      @NonNull TextView tvPushSetting) {
    this.rootView = rootView;
    this.imgPushSetting = imgPushSetting;
    this.swPushSetting = swPushSetting;
    this.tvPushSetting = tvPushSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNotificarionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNotificarionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since only the flag is checked.
    View root = inflater.inflate(R.layout.rv_notificarion_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNotificarionSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If only the switch is missing, the image lookup succeeds, id is left as R.id.swPushSetting
    // and the text lookup is never reached.
    missingId: {
      id = R.id.imgPushSetting;
      ImageView imgPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgPushSetting == null) {
        break missingId;
      }

      id = R.id.swPushSetting;
      Switch swPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (swPushSetting == null) {
        break missingId;
      }

      id = R.id.tvPushSetting;
      TextView tvPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSetting == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new RvNotificarionSettingsBinding((LinearLayout) rootView, imgPushSetting,
          swPushSetting, tvPushSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
