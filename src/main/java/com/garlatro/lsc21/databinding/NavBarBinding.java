/*
 * Binds a layout whose root is a ScrollView to one field per required view: an edit field, two
 * images, an image button, sixteen LinearLayout rows, three text views and a card. inflate creates
 * the root and passes it to bind, which looks up the 24 children in a fixed order. bind stops at
 * the first missing one with a NullPointerException naming it, and otherwise calls the private
 * constructor. Once built, the binding does not change and none of its view fields is null, so
 * code using it can read them directly.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class NavBarBinding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot. Unlike the card-rooted bindings, none of the public fields
   * aliases it, because every field here comes from a child lookup.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etMnuLogInAs;

  @NonNull
  public final ImageView imgMnuLanguage;

  @NonNull
  public final ImageView imgNavUser;

  @NonNull
  public final ImageButton loginAsBtn;

  @NonNull
  public final LinearLayout lyMnuAbout;

  @NonNull
  public final LinearLayout lyMnuActivities;

  @NonNull
  public final LinearLayout lyMnuContactUs;

  @NonNull
  public final LinearLayout lyMnuHome;

  @NonNull
  public final LinearLayout lyMnuLanguage;

  @NonNull
  public final LinearLayout lyMnuLogIn;

  @NonNull
  public final LinearLayout lyMnuLogInAs;

  @NonNull
  public final LinearLayout lyMnuLogout;

  @NonNull
  public final LinearLayout lyMnuMyRacers;

  @NonNull
  public final LinearLayout lyMnuNews;

  @NonNull
  public final LinearLayout lyMnuNotifyAll;

  @NonNull
  public final LinearLayout lyMnuParticipants;

  @NonNull
  public final LinearLayout lyMnuProfile;

  @NonNull
  public final LinearLayout lyMnuRestoreAccount;

  @NonNull
  public final LinearLayout lyMnuSettings;

  @NonNull
  public final LinearLayout lyMnuWallet;

  @NonNull
  public final TextView tvMnuLanguage;

  @NonNull
  public final TextView tvNavUserID;

  @NonNull
  public final TextView tvNavUserName;

  /**
   * Found under the resource id user_img. The field name differs from the id, so search the layout
   * for user_img, not userImg, when renaming or moving this view.
   */
  @NonNull
  public final MaterialCardView userImg;

  /**
   * Argument order must match the call in bind, where all 24 views are passed by position after
   * the root. Many share the LinearLayout type, so swapping two of them would still compile but
   * attach rows to the wrong fields.
   */
  private NavBarBinding(@NonNull ScrollView rootView, @NonNull EditText etMnuLogInAs,
      @NonNull ImageView imgMnuLanguage, @NonNull ImageView imgNavUser,
      @NonNull ImageButton loginAsBtn, @NonNull LinearLayout lyMnuAbout,
      @NonNull LinearLayout lyMnuActivities, @NonNull LinearLayout lyMnuContactUs,
      @NonNull LinearLayout lyMnuHome, @NonNull LinearLayout lyMnuLanguage,
      @NonNull LinearLayout lyMnuLogIn, @NonNull LinearLayout lyMnuLogInAs,
      @NonNull LinearLayout lyMnuLogout, @NonNull LinearLayout lyMnuMyRacers,
      @NonNull LinearLayout lyMnuNews, @NonNull LinearLayout lyMnuNotifyAll,
      @NonNull LinearLayout lyMnuParticipants, @NonNull LinearLayout lyMnuProfile,
      @NonNull LinearLayout lyMnuRestoreAccount, @NonNull LinearLayout lyMnuSettings,
      @NonNull LinearLayout lyMnuWallet, @NonNull TextView tvMnuLanguage,
      @NonNull TextView tvNavUserID, @NonNull TextView tvNavUserName,
      @NonNull MaterialCardView userImg) {
    this.rootView = rootView;
    this.etMnuLogInAs = etMnuLogInAs;
    this.imgMnuLanguage = imgMnuLanguage;
    this.imgNavUser = imgNavUser;
    this.loginAsBtn = loginAsBtn;
    this.lyMnuAbout = lyMnuAbout;
    this.lyMnuActivities = lyMnuActivities;
    this.lyMnuContactUs = lyMnuContactUs;
    this.lyMnuHome = lyMnuHome;
    this.lyMnuLanguage = lyMnuLanguage;
    this.lyMnuLogIn = lyMnuLogIn;
    this.lyMnuLogInAs = lyMnuLogInAs;
    this.lyMnuLogout = lyMnuLogout;
    this.lyMnuMyRacers = lyMnuMyRacers;
    this.lyMnuNews = lyMnuNews;
    this.lyMnuNotifyAll = lyMnuNotifyAll;
    this.lyMnuParticipants = lyMnuParticipants;
    this.lyMnuProfile = lyMnuProfile;
    this.lyMnuRestoreAccount = lyMnuRestoreAccount;
    this.lyMnuSettings = lyMnuSettings;
    this.lyMnuWallet = lyMnuWallet;
    this.tvMnuLanguage = tvMnuLanguage;
    this.tvNavUserID = tvNavUserID;
    this.tvNavUserName = tvNavUserName;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is detached and inflated without a
   * parent's layout params.
   */
  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the step below so that the view
    // handed to bind is the ScrollView and not the parent.
    View root = inflater.inflate(R.layout.nav_bar, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView or the final cast throws ClassCastException. That cast runs only
   * after all lookups succeed, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static NavBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out here and skips straight to building the error message, so no
    // partly filled binding is ever created.
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being sought, which the
      // failure path needs to name it. Because lookups follow this order, a layout lacking both
      // imgNavUser and lyMnuWallet reports imgNavUser.
      id = R.id.etMnuLogInAs;
      EditText etMnuLogInAs = ViewBindings.findChildViewById(rootView, id);
      if (etMnuLogInAs == null) {
        break missingId;
      }

      id = R.id.imgMnuLanguage;
      ImageView imgMnuLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgMnuLanguage == null) {
        break missingId;
      }

      id = R.id.imgNavUser;
      ImageView imgNavUser = ViewBindings.findChildViewById(rootView, id);
      if (imgNavUser == null) {
        break missingId;
      }

      id = R.id.loginAsBtn;
      ImageButton loginAsBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginAsBtn == null) {
        break missingId;
      }

      // The sixteen LinearLayout rows are checked one after another in the same way. Each needs
      // its own id in the layout, since one missing row stops the whole bind.
      id = R.id.lyMnuAbout;
      LinearLayout lyMnuAbout = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuAbout == null) {
        break missingId;
      }

      id = R.id.lyMnuActivities;
      LinearLayout lyMnuActivities = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuActivities == null) {
        break missingId;
      }

      id = R.id.lyMnuContactUs;
      LinearLayout lyMnuContactUs = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuContactUs == null) {
        break missingId;
      }

      id = R.id.lyMnuHome;
      LinearLayout lyMnuHome = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuHome == null) {
        break missingId;
      }

      id = R.id.lyMnuLanguage;
      LinearLayout lyMnuLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuLanguage == null) {
        break missingId;
      }

      id = R.id.lyMnuLogIn;
      LinearLayout lyMnuLogIn = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuLogIn == null) {
        break missingId;
      }

      id = R.id.lyMnuLogInAs;
      LinearLayout lyMnuLogInAs = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuLogInAs == null) {
        break missingId;
      }

      id = R.id.lyMnuLogout;
      LinearLayout lyMnuLogout = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuLogout == null) {
        break missingId;
      }

      id = R.id.lyMnuMyRacers;
      LinearLayout lyMnuMyRacers = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuMyRacers == null) {
        break missingId;
      }

      id = R.id.lyMnuNews;
      LinearLayout lyMnuNews = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuNews == null) {
        break missingId;
      }

      id = R.id.lyMnuNotifyAll;
      LinearLayout lyMnuNotifyAll = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuNotifyAll == null) {
        break missingId;
      }

      id = R.id.lyMnuParticipants;
      LinearLayout lyMnuParticipants = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuParticipants == null) {
        break missingId;
      }

      id = R.id.lyMnuProfile;
      LinearLayout lyMnuProfile = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuProfile == null) {
        break missingId;
      }

      id = R.id.lyMnuRestoreAccount;
      LinearLayout lyMnuRestoreAccount = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuRestoreAccount == null) {
        break missingId;
      }

      id = R.id.lyMnuSettings;
      LinearLayout lyMnuSettings = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuSettings == null) {
        break missingId;
      }

      id = R.id.lyMnuWallet;
      LinearLayout lyMnuWallet = ViewBindings.findChildViewById(rootView, id);
      if (lyMnuWallet == null) {
        break missingId;
      }

      id = R.id.tvMnuLanguage;
      TextView tvMnuLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvMnuLanguage == null) {
        break missingId;
      }

      id = R.id.tvNavUserID;
      TextView tvNavUserID = ViewBindings.findChildViewById(rootView, id);
      if (tvNavUserID == null) {
        break missingId;
      }

      id = R.id.tvNavUserName;
      TextView tvNavUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvNavUserName == null) {
        break missingId;
      }

      // Last lookup, so a missing user_img is reported only when every earlier view was present.
      id = R.id.user_img;
      MaterialCardView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views.
      return new NavBarBinding((ScrollView) rootView, etMnuLogInAs, imgMnuLanguage, imgNavUser,
          loginAsBtn, lyMnuAbout, lyMnuActivities, lyMnuContactUs, lyMnuHome, lyMnuLanguage,
          lyMnuLogIn, lyMnuLogInAs, lyMnuLogout, lyMnuMyRacers, lyMnuNews, lyMnuNotifyAll,
          lyMnuParticipants, lyMnuProfile, lyMnuRestoreAccount, lyMnuSettings, lyMnuWallet,
          tvMnuLanguage, tvNavUserID, tvNavUserName, userImg);
    }
    // getResourceName expands the remembered id into the full resource name placed in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
