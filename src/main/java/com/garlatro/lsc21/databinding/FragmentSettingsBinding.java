/*
 * Wraps the settings layout in one object with a typed field for a TextView and seven
 * LinearLayouts under a FrameLayout root. Callers get an instance either from an inflate method,
 * which inflates the layout and hands the root to bind, or by passing an existing root to bind
 * directly. bind looks up the eight children by id in a fixed order and builds the object only
 * when all are present. If one is missing it throws, naming that view.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private, and handed out only through getRoot, whose FrameLayout return type narrows the one
   * declared by ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final LinearLayout lySettingAboutApp;

  @NonNull
  public final LinearLayout lySettingAppVersion;

  @NonNull
  public final LinearLayout lySettingChangePassword;

  @NonNull
  public final LinearLayout lySettingContactUs;

  @NonNull
  public final LinearLayout lySettingNotificationSettings;

  @NonNull
  public final LinearLayout lySettingTermsConditions;

  @NonNull
  public final LinearLayout lySettingUsagePolicy;

  /**
   * Assigns the eight views without checking them; this relies on bind, its only caller, having
   * already rejected any null lookup.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull TextView appVersionTv,
      @NonNull LinearLayout lySettingAboutApp, @NonNull LinearLayout lySettingAppVersion,
      @NonNull LinearLayout lySettingChangePassword, @NonNull LinearLayout lySettingContactUs,
      @NonNull LinearLayout lySettingNotificationSettings,
      @NonNull LinearLayout lySettingTermsConditions, @NonNull LinearLayout lySettingUsagePolicy) {
    this.rootView = rootView;
    this.appVersionTv = appVersionTv;
    this.lySettingAboutApp = lySettingAboutApp;
    this.lySettingAppVersion = lySettingAppVersion;
    this.lySettingChangePassword = lySettingChangePassword;
    this.lySettingContactUs = lySettingContactUs;
    this.lySettingNotificationSettings = lySettingNotificationSettings;
    this.lySettingTermsConditions = lySettingTermsConditions;
    this.lySettingUsagePolicy = lySettingUsagePolicy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root carries no container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, which bind
    // requires. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // addView is called directly on parent, so attachToParent true with a null parent is not
    // allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id variable is updated before each lookup, so a break leaves it pointing at the first
    // absent view. For example, if appVersionTv through lySettingContactUs are found but
    // lySettingNotificationSettings is not, the error names lySettingNotificationSettings, and the
    // last two ids are never searched.
    missingId: {
      id = R.id.appVersionTv;
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.lySettingAboutApp;
      LinearLayout lySettingAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (lySettingAboutApp == null) {
        break missingId;
      }

      id = R.id.lySettingAppVersion;
      LinearLayout lySettingAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (lySettingAppVersion == null) {
        break missingId;
      }

      id = R.id.lySettingChangePassword;
      LinearLayout lySettingChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (lySettingChangePassword == null) {
        break missingId;
      }

      id = R.id.lySettingContactUs;
      LinearLayout lySettingContactUs = ViewBindings.findChildViewById(rootView, id);
      if (lySettingContactUs == null) {
        break missingId;
      }

      id = R.id.lySettingNotificationSettings;
      LinearLayout lySettingNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (lySettingNotificationSettings == null) {
        break missingId;
      }

      id = R.id.lySettingTermsConditions;
      LinearLayout lySettingTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (lySettingTermsConditions == null) {
        break missingId;
      }

      id = R.id.lySettingUsagePolicy;
      LinearLayout lySettingUsagePolicy = ViewBindings.findChildViewById(rootView, id);
      if (lySettingUsagePolicy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout and throws ClassCastException if bind
      // was given another view type.
      return new FragmentSettingsBinding((FrameLayout) rootView, appVersionTv, lySettingAboutApp,
          lySettingAppVersion, lySettingChangePassword, lySettingContactUs,
          lySettingNotificationSettings, lySettingTermsConditions, lySettingUsagePolicy);
    }
    // Runs only after a break, where id names the missing view; getResourceName turns that number
    // into a readable name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
