/*
 * Wraps the inflated activity_main layout in an object whose final fields give typed access to
 * each of its required views, so callers avoid repeated lookups and casts. A caller either
 * inflates the layout through one of the inflate overloads, which hand the new root to bind, or
 * passes an existing hierarchy to bind directly. bind looks up every required id under the root
 * and stops at the first one it cannot find, throwing a NullPointerException that names that id.
 * Otherwise it calls the private constructor with all the views it found. The root itself must be
 * a DrawerLayout, and it also serves as the drawer field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy and the value getRoot returns; it is the same object as drawer,
   * because bind casts the root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Like every public view field below, set once by the constructor and never null afterwards,
   * since bind only constructs a binding after each lookup has returned a view.
   */
  @NonNull
  public final MaterialCardView cvBack;

  @NonNull
  public final MaterialCardView cvNotificationCount;

  @NonNull
  public final MaterialCardView cvProfile;

  /**
   * Not found by id: bind fills it with the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView imgAlertDelete;

  @NonNull
  public final ImageView imgBtnProfile;

  @NonNull
  public final ImageView imgBtnServices;

  @NonNull
  public final ImageView imgClubLogo;

  @NonNull
  public final ImageView imgContactUs;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgNavParticipant;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgPaymentTest;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final LinearLayout lyBtnProfile;

  @NonNull
  public final LinearLayout lyBtnServices;

  @NonNull
  public final LinearLayout lyContactUs;

  @NonNull
  public final LinearLayout lyFooter;

  /**
   * Typed as ConstraintLayout rather than LinearLayout like most ly fields; if the view under
   * lyHProfile has another type, the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout lyHProfile;

  @NonNull
  public final LinearLayout lyHome;

  @NonNull
  public final LinearLayout lyNotification;

  @NonNull
  public final LinearLayout lySettings;

  /**
   * Found under the snake_case id nav_view, unlike the camelCase ids used for every other lookup
   * in this binding.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView tvBtnProfile;

  @NonNull
  public final TextView tvBtnProfileLine;

  @NonNull
  public final TextView tvBtnServices;

  @NonNull
  public final TextView tvBtnServicesLine;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvContactUsLine;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeLine;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationLine;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSettingsLine;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances only come from bind, which has already found every argument in rootView's
   * hierarchy; the constructor itself does no checks and only stores the references.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull MaterialCardView cvBack,
      @NonNull MaterialCardView cvNotificationCount, @NonNull MaterialCardView cvProfile,
      @NonNull DrawerLayout drawer, @NonNull ImageView imgAlertDelete,
      @NonNull ImageView imgBtnProfile, @NonNull ImageView imgBtnServices,
      @NonNull ImageView imgClubLogo, @NonNull ImageView imgContactUs, @NonNull ImageView imgHome,
      @NonNull ImageView imgMenu, @NonNull ImageView imgNavParticipant,
      @NonNull ImageView imgNotification, @NonNull ImageView imgPaymentTest,
      @NonNull ImageView imgSettings, @NonNull LinearLayout lyBtnProfile,
      @NonNull LinearLayout lyBtnServices, @NonNull LinearLayout lyContactUs,
      @NonNull LinearLayout lyFooter, @NonNull ConstraintLayout lyHProfile,
      @NonNull LinearLayout lyHome, @NonNull LinearLayout lyNotification,
      @NonNull LinearLayout lySettings, @NonNull NavigationView navView,
      @NonNull TextView tvBtnProfile, @NonNull TextView tvBtnProfileLine,
      @NonNull TextView tvBtnServices, @NonNull TextView tvBtnServicesLine,
      @NonNull TextView tvContactUs, @NonNull TextView tvContactUsLine, @NonNull TextView tvHome,
      @NonNull TextView tvHomeLine, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationLine, @NonNull TextView tvSettings,
      @NonNull TextView tvSettingsLine, @NonNull TextView tvTest, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.cvNotificationCount = cvNotificationCount;
    this.cvProfile = cvProfile;
    this.drawer = drawer;
    this.imgAlertDelete = imgAlertDelete;
    this.imgBtnProfile = imgBtnProfile;
    this.imgBtnServices = imgBtnServices;
    this.imgClubLogo = imgClubLogo;
    this.imgContactUs = imgContactUs;
    this.imgHome = imgHome;
    this.imgMenu = imgMenu;
    this.imgNavParticipant = imgNavParticipant;
    this.imgNotification = imgNotification;
    this.imgPaymentTest = imgPaymentTest;
    this.imgSettings = imgSettings;
    this.lyBtnProfile = lyBtnProfile;
    this.lyBtnServices = lyBtnServices;
    this.lyContactUs = lyContactUs;
    this.lyFooter = lyFooter;
    this.lyHProfile = lyHProfile;
    this.lyHome = lyHome;
    this.lyNotification = lyNotification;
    this.lySettings = lySettings;
    this.navView = navView;
    this.tvBtnProfile = tvBtnProfile;
    this.tvBtnProfileLine = tvBtnProfileLine;
    this.tvBtnServices = tvBtnServices;
    this.tvBtnServicesLine = tvBtnServicesLine;
    this.tvContactUs = tvContactUs;
    this.tvContactUsLine = tvContactUsLine;
    this.tvHome = tvHome;
    this.tvHomeLine = tvHomeLine;
    this.tvNotification = tvNotification;
    this.tvNotificationLine = tvNotificationLine;
    this.tvSettings = tvSettings;
    this.tvSettingsLine = tvSettingsLine;
    this.tvTest = tvTest;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding with the narrower DrawerLayout return type, so callers can use drawer
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a root with no parent: nothing is attached, and the root gets no
   * layout parameters derived from a parent, so the caller must place the returned root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so the inflater returns the layout's own
    // root rather than parent. The parent is still given so the root gets layout parameters suited
    // to it, and attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Adds the root as parent's last child, keeping the layout parameters set during inflation.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view supplied directly to bind.
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required id has no view under rootView. Throws
   * ClassCastException when rootView is not a DrawerLayout or when a found view's type differs
   * from its field.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the most recently attempted id, so after a break it names the missing view.
    // For example, if cvBack and cvNotificationCount are found but cvProfile is not, id is
    // R.id.cvProfile when control leaves the block.
    missingId: {
      id = R.id.cvBack;
      // findChildViewById searches the views beneath rootView; a null result means the layout has
      // no view with this id there.
      MaterialCardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvNotificationCount;
      MaterialCardView cvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationCount == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      // The drawer is the root itself, so it needs no lookup and cannot be missing. This cast runs
      // before the remaining lookups, so a root of another type fails with ClassCastException
      // before any later id is checked.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.imgAlertDelete;
      ImageView imgAlertDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgAlertDelete == null) {
        break missingId;
      }

      id = R.id.imgBtnProfile;
      ImageView imgBtnProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnProfile == null) {
        break missingId;
      }

      id = R.id.imgBtnServices;
      ImageView imgBtnServices = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnServices == null) {
        break missingId;
      }

      id = R.id.imgClubLogo;
      ImageView imgClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgClubLogo == null) {
        break missingId;
      }

      id = R.id.imgContactUs;
      ImageView imgContactUs = ViewBindings.findChildViewById(rootView, id);
      if (imgContactUs == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgNavParticipant;
      ImageView imgNavParticipant = ViewBindings.findChildViewById(rootView, id);
      if (imgNavParticipant == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgPaymentTest;
      ImageView imgPaymentTest = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentTest == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.lyBtnProfile;
      LinearLayout lyBtnProfile = ViewBindings.findChildViewById(rootView, id);
      if (lyBtnProfile == null) {
        break missingId;
      }

      id = R.id.lyBtnServices;
      LinearLayout lyBtnServices = ViewBindings.findChildViewById(rootView, id);
      if (lyBtnServices == null) {
        break missingId;
      }

      id = R.id.lyContactUs;
      LinearLayout lyContactUs = ViewBindings.findChildViewById(rootView, id);
      if (lyContactUs == null) {
        break missingId;
      }

      id = R.id.lyFooter;
      LinearLayout lyFooter = ViewBindings.findChildViewById(rootView, id);
      if (lyFooter == null) {
        break missingId;
      }

      id = R.id.lyHProfile;
      ConstraintLayout lyHProfile = ViewBindings.findChildViewById(rootView, id);
      if (lyHProfile == null) {
        break missingId;
      }

      id = R.id.lyHome;
      LinearLayout lyHome = ViewBindings.findChildViewById(rootView, id);
      if (lyHome == null) {
        break missingId;
      }

      id = R.id.lyNotification;
      LinearLayout lyNotification = ViewBindings.findChildViewById(rootView, id);
      if (lyNotification == null) {
        break missingId;
      }

      id = R.id.lySettings;
      LinearLayout lySettings = ViewBindings.findChildViewById(rootView, id);
      if (lySettings == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tvBtnProfile;
      TextView tvBtnProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnProfile == null) {
        break missingId;
      }

      id = R.id.tvBtnProfileLine;
      TextView tvBtnProfileLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnProfileLine == null) {
        break missingId;
      }

      id = R.id.tvBtnServices;
      TextView tvBtnServices = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnServices == null) {
        break missingId;
      }

      id = R.id.tvBtnServicesLine;
      TextView tvBtnServicesLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnServicesLine == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvContactUsLine;
      TextView tvContactUsLine = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsLine == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvHomeLine;
      TextView tvHomeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLine == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationLine;
      TextView tvNotificationLine = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationLine == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvSettingsLine;
      TextView tvSettingsLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLine == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 37 looked-up views were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawer. The argument order must
      // match the constructor's parameter order exactly, since many parameters share a type and a
      // swap would still compile.
      return new ActivityMainBinding((DrawerLayout) rootView, cvBack, cvNotificationCount,
          cvProfile, drawer, imgAlertDelete, imgBtnProfile, imgBtnServices, imgClubLogo,
          imgContactUs, imgHome, imgMenu, imgNavParticipant, imgNotification, imgPaymentTest,
          imgSettings, lyBtnProfile, lyBtnServices, lyContactUs, lyFooter, lyHProfile, lyHome,
          lyNotification, lySettings, navView, tvBtnProfile, tvBtnProfileLine, tvBtnServices,
          tvBtnServicesLine, tvContactUs, tvContactUsLine, tvHome, tvHomeLine, tvNotification,
          tvNotificationLine, tvSettings, tvSettingsLine, tvTest, tvTitle);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails here at bind time, instead of later at
    // the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
