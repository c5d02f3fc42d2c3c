/*
 * Gives typed, final references to the 45 views of the fragment_services_add layout, whose root is
 * a CustomScrollView. Both inflate overloads end in bind, which can also be called on a root
 * inflated elsewhere. bind walks 44 child ids in the same order as the fields and returns through
 * the private constructor only once every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The root is used twice: as rootView,
 * returned by getRoot, and as the public svMain field.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.garlatro.lsc21.custom_components.CustomScrollView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, since the constructor is private. Nothing here changes a field
 * after construction, and no listener, text or map setup is done, so callers configure the views
 * after binding.
 */
public final class FragmentServicesAddBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind; getRoot hands out this reference, which is the same
   * object as svMain.
   */
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final AppCompatButton btnAddRequest;

  /**
   * Declared as a LinearLayout, not a Button, so it is handled through LinearLayout and View
   * methods; btnUserNameError below is likewise a MaterialCardView.
   */
  @NonNull
  public final LinearLayout btnGotoGoogleMap;

  @NonNull
  public final MaterialCardView btnUserNameError;

  @NonNull
  public final CheckBox chkAgreeTerms;

  @NonNull
  public final MaterialCardView cvDemandDocRead;

  @NonNull
  public final AppCompatEditText etCampNo;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final AppCompatImageView imgIdentity;

  @NonNull
  public final AppCompatImageView imgPlan;

  @NonNull
  public final LinearLayout lyAddServiceData;

  @NonNull
  public final LinearLayout lyAgreeTerms;

  @NonNull
  public final LinearLayout lyCampNo;

  @NonNull
  public final LinearLayout lyDemandCategory;

  @NonNull
  public final LinearLayout lyDemandQuantity;

  @NonNull
  public final LinearLayout lyIdentity;

  @NonNull
  public final LinearLayout lyMAddServiceData;

  @NonNull
  public final LinearLayout lyMCampNo;

  @NonNull
  public final LinearLayout lyMDemandCategory;

  @NonNull
  public final LinearLayout lyMIdentity;

  @NonNull
  public final LinearLayout lyMMap;

  @NonNull
  public final LinearLayout lyMPlan;

  @NonNull
  public final LinearLayout lyMTerms;

  @NonNull
  public final LinearLayout lyMZone;

  @NonNull
  public final LinearLayout lyMobile;

  @NonNull
  public final LinearLayout lyPlan;

  @NonNull
  public final LinearLayout lyUserName;

  @NonNull
  public final LinearLayout lyZone;

  @NonNull
  public final LinearLayout lyyUserName;

  /**
   * Only located here: a Google Maps MapView also needs its host to forward lifecycle calls such
   * as onCreate, onResume, onPause and onDestroy to it before and while it shows a map.
   */
  @NonNull
  public final MapView mapid;

  /**
   * Not found by id but taken from the root itself, so it is always the same instance as rootView.
   */
  @NonNull
  public final CustomScrollView svMain;

  @NonNull
  public final AppCompatTextView tvAddServiceData;

  @NonNull
  public final AppCompatTextView tvAddServiceDataError;

  @NonNull
  public final AppCompatTextView tvCampNoError;

  @NonNull
  public final AppCompatTextView tvDemandCategory;

  @NonNull
  public final AppCompatTextView tvDemandCategoryError;

  @NonNull
  public final AppCompatTextView tvIdentity;

  @NonNull
  public final AppCompatTextView tvIdentityError;

  @NonNull
  public final AppCompatTextView tvMapError;

  @NonNull
  public final AppCompatTextView tvMobileError;

  @NonNull
  public final AppCompatTextView tvPlan;

  @NonNull
  public final AppCompatTextView tvPlanError;

  @NonNull
  public final AppCompatTextView tvUserNameError;

  @NonNull
  public final AppCompatTextView tvZone;

  @NonNull
  public final AppCompatTextView tvZoneError;

  /**
   * Takes the root plus the 45 views in the order bind resolved them and stores them as given;
   * bind is where the null checks happen.
   */
  private FragmentServicesAddBinding(@NonNull CustomScrollView rootView,
      @NonNull AppCompatButton btnAddRequest, @NonNull LinearLayout btnGotoGoogleMap,
      @NonNull MaterialCardView btnUserNameError, @NonNull CheckBox chkAgreeTerms,
      @NonNull MaterialCardView cvDemandDocRead, @NonNull AppCompatEditText etCampNo,
      @NonNull AppCompatEditText etMobile, @NonNull AppCompatEditText etUserName,
      @NonNull AppCompatImageView imgIdentity, @NonNull AppCompatImageView imgPlan,
      @NonNull LinearLayout lyAddServiceData, @NonNull LinearLayout lyAgreeTerms,
      @NonNull LinearLayout lyCampNo, @NonNull LinearLayout lyDemandCategory,
      @NonNull LinearLayout lyDemandQuantity, @NonNull LinearLayout lyIdentity,
      @NonNull LinearLayout lyMAddServiceData, @NonNull LinearLayout lyMCampNo,
      @NonNull LinearLayout lyMDemandCategory, @NonNull LinearLayout lyMIdentity,
      @NonNull LinearLayout lyMMap, @NonNull LinearLayout lyMPlan, @NonNull LinearLayout lyMTerms,
      @NonNull LinearLayout lyMZone, @NonNull LinearLayout lyMobile, @NonNull LinearLayout lyPlan,
      @NonNull LinearLayout lyUserName, @NonNull LinearLayout lyZone,
      @NonNull LinearLayout lyyUserName, @NonNull MapView mapid, @NonNull CustomScrollView svMain,
      @NonNull AppCompatTextView tvAddServiceData, @NonNull AppCompatTextView tvAddServiceDataError,
      @NonNull AppCompatTextView tvCampNoError, @NonNull AppCompatTextView tvDemandCategory,
      @NonNull AppCompatTextView tvDemandCategoryError, @NonNull AppCompatTextView tvIdentity,
      @NonNull AppCompatTextView tvIdentityError, @NonNull AppCompatTextView tvMapError,
      @NonNull AppCompatTextView tvMobileError, @NonNull AppCompatTextView tvPlan,
      @NonNull AppCompatTextView tvPlanError, @NonNull AppCompatTextView tvUserNameError,
      @NonNull AppCompatTextView tvZone, @NonNull AppCompatTextView tvZoneError) {
    // Plain assignments in parameter order. Adding a view means changing the field list, this
    // parameter list, this block, a bind step and the final constructor call together.
    this.rootView = rootView;
    this.btnAddRequest = btnAddRequest;
    this.btnGotoGoogleMap = btnGotoGoogleMap;
    this.btnUserNameError = btnUserNameError;
    this.chkAgreeTerms = chkAgreeTerms;
    this.cvDemandDocRead = cvDemandDocRead;
    this.etCampNo = etCampNo;
    this.etMobile = etMobile;
    this.etUserName = etUserName;
    this.imgIdentity = imgIdentity;
    this.imgPlan = imgPlan;
    this.lyAddServiceData = lyAddServiceData;
    this.lyAgreeTerms = lyAgreeTerms;
    this.lyCampNo = lyCampNo;
    this.lyDemandCategory = lyDemandCategory;
    this.lyDemandQuantity = lyDemandQuantity;
    this.lyIdentity = lyIdentity;
    this.lyMAddServiceData = lyMAddServiceData;
    this.lyMCampNo = lyMCampNo;
    this.lyMDemandCategory = lyMDemandCategory;
    this.lyMIdentity = lyMIdentity;
    this.lyMMap = lyMMap;
    this.lyMPlan = lyMPlan;
    this.lyMTerms = lyMTerms;
    this.lyMZone = lyMZone;
    this.lyMobile = lyMobile;
    this.lyPlan = lyPlan;
    this.lyUserName = lyUserName;
    this.lyZone = lyZone;
    this.lyyUserName = lyyUserName;
    this.mapid = mapid;
    this.svMain = svMain;
    this.tvAddServiceData = tvAddServiceData;
    this.tvAddServiceDataError = tvAddServiceDataError;
    this.tvCampNoError = tvCampNoError;
    this.tvDemandCategory = tvDemandCategory;
    this.tvDemandCategoryError = tvDemandCategoryError;
    this.tvIdentity = tvIdentity;
    this.tvIdentityError = tvIdentityError;
    this.tvMapError = tvMapError;
    this.tvMobileError = tvMobileError;
    this.tvPlan = tvPlan;
    this.tvPlanError = tvPlanError;
    this.tvUserNameError = tvUserNameError;
    this.tvZone = tvZone;
    this.tvZoneError = tvZoneError;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    // Returns the CustomScrollView type rather than a plain View, so callers can use its own
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentServicesAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the result is detached, and the caller places getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the root is
    // added afterwards with addView, so a true flag with a null parent fails at that call. Passing
    // parent still lets the inflater use it when building the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_services_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, whether by inflate or elsewhere. Each step sets
   * id before its lookup, so when a break leaves the labeled block the throw below reports exactly
   * that step, and later steps never run. For example, with both etMobile and tvZoneError absent,
   * the message names etMobile, the earlier check.
   */
  @NonNull
  public static FragmentServicesAddBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the fields in case-sensitive ASCII order, e.g. lyMZone comes before
      // lyMobile because 'Z' (90) sorts before 'o' (111). Keeping new entries in this order keeps
      // the fields, constructor and checks easy to match.
      id = R.id.btnAddRequest;
      AppCompatButton btnAddRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRequest == null) {
        break missingId;
      }

      id = R.id.btnGotoGoogleMap;
      LinearLayout btnGotoGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoGoogleMap == null) {
        break missingId;
      }

      id = R.id.btnUserNameError;
      MaterialCardView btnUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (btnUserNameError == null) {
        break missingId;
      }

      id = R.id.chkAgreeTerms;
      CheckBox chkAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkAgreeTerms == null) {
        break missingId;
      }

      id = R.id.cvDemandDocRead;
      MaterialCardView cvDemandDocRead = ViewBindings.findChildViewById(rootView, id);
      if (cvDemandDocRead == null) {
        break missingId;
      }

      id = R.id.etCampNo;
      AppCompatEditText etCampNo = ViewBindings.findChildViewById(rootView, id);
      if (etCampNo == null) {
        break missingId;
      }

      id = R.id.etMobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etUserName;
      AppCompatEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.imgIdentity;
      AppCompatImageView imgIdentity = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentity == null) {
        break missingId;
      }

      id = R.id.imgPlan;
      AppCompatImageView imgPlan = ViewBindings.findChildViewById(rootView, id);
      if (imgPlan == null) {
        break missingId;
      }

      id = R.id.lyAddServiceData;
      LinearLayout lyAddServiceData = ViewBindings.findChildViewById(rootView, id);
      if (lyAddServiceData == null) {
        break missingId;
      }

      id = R.id.lyAgreeTerms;
      LinearLayout lyAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (lyAgreeTerms == null) {
        break missingId;
      }

      id = R.id.lyCampNo;
      LinearLayout lyCampNo = ViewBindings.findChildViewById(rootView, id);
      if (lyCampNo == null) {
        break missingId;
      }

      id = R.id.lyDemandCategory;
      LinearLayout lyDemandCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyDemandCategory == null) {
        break missingId;
      }

      id = R.id.lyDemandQuantity;
      LinearLayout lyDemandQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lyDemandQuantity == null) {
        break missingId;
      }

      id = R.id.lyIdentity;
      LinearLayout lyIdentity = ViewBindings.findChildViewById(rootView, id);
      if (lyIdentity == null) {
        break missingId;
      }

      id = R.id.lyMAddServiceData;
      LinearLayout lyMAddServiceData = ViewBindings.findChildViewById(rootView, id);
      if (lyMAddServiceData == null) {
        break missingId;
      }

      id = R.id.lyMCampNo;
      LinearLayout lyMCampNo = ViewBindings.findChildViewById(rootView, id);
      if (lyMCampNo == null) {
        break missingId;
      }

      id = R.id.lyMDemandCategory;
      LinearLayout lyMDemandCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyMDemandCategory == null) {
        break missingId;
      }

      id = R.id.lyMIdentity;
      LinearLayout lyMIdentity = ViewBindings.findChildViewById(rootView, id);
      if (lyMIdentity == null) {
        break missingId;
      }

      id = R.id.lyMMap;
      LinearLayout lyMMap = ViewBindings.findChildViewById(rootView, id);
      if (lyMMap == null) {
        break missingId;
      }

      id = R.id.lyMPlan;
      LinearLayout lyMPlan = ViewBindings.findChildViewById(rootView, id);
      if (lyMPlan == null) {
        break missingId;
      }

      id = R.id.lyMTerms;
      LinearLayout lyMTerms = ViewBindings.findChildViewById(rootView, id);
      if (lyMTerms == null) {
        break missingId;
      }

      id = R.id.lyMZone;
      LinearLayout lyMZone = ViewBindings.findChildViewById(rootView, id);
      if (lyMZone == null) {
        break missingId;
      }

      id = R.id.lyMobile;
      LinearLayout lyMobile = ViewBindings.findChildViewById(rootView, id);
      if (lyMobile == null) {
        break missingId;
      }

      id = R.id.lyPlan;
      LinearLayout lyPlan = ViewBindings.findChildViewById(rootView, id);
      if (lyPlan == null) {
        break missingId;
      }

      id = R.id.lyUserName;
      LinearLayout lyUserName = ViewBindings.findChildViewById(rootView, id);
      if (lyUserName == null) {
        break missingId;
      }

      id = R.id.lyZone;
      LinearLayout lyZone = ViewBindings.findChildViewById(rootView, id);
      if (lyZone == null) {
        break missingId;
      }

      // A separate id from lyUserName, looked up on its own; each needs its own view in the layout
      // or bind fails.
      id = R.id.lyyUserName;
      LinearLayout lyyUserName = ViewBindings.findChildViewById(rootView, id);
      if (lyyUserName == null) {
        break missingId;
      }

      // If this lookup fails, the message names mapid, the last child checked before the root
      // cast.
      id = R.id.mapid;
      MapView mapid = ViewBindings.findChildViewById(rootView, id);
      if (mapid == null) {
        break missingId;
      }

      // A cast, not a lookup. Once the first 30 children are found, a root of any other type
      // throws ClassCastException here instead of the NullPointerException below, and the 14 text
      // views that follow are never checked.
      CustomScrollView svMain = (CustomScrollView) rootView;

      // The remaining 14 steps find AppCompatTextView children. A view with one of these ids whose
      // class is not AppCompatTextView or a subclass fails at the assignment with
      // ClassCastException, not with the missing-view message.
      id = R.id.tvAddServiceData;
      AppCompatTextView tvAddServiceData = ViewBindings.findChildViewById(rootView, id);
      if (tvAddServiceData == null) {
        break missingId;
      }

      id = R.id.tvAddServiceDataError;
      AppCompatTextView tvAddServiceDataError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddServiceDataError == null) {
        break missingId;
      }

      id = R.id.tvCampNoError;
      AppCompatTextView tvCampNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvCampNoError == null) {
        break missingId;
      }

      id = R.id.tvDemandCategory;
      AppCompatTextView tvDemandCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandCategory == null) {
        break missingId;
      }

      id = R.id.tvDemandCategoryError;
      AppCompatTextView tvDemandCategoryError = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandCategoryError == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      AppCompatTextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tvIdentityError;
      AppCompatTextView tvIdentityError = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityError == null) {
        break missingId;
      }

      id = R.id.tvMapError;
      AppCompatTextView tvMapError = ViewBindings.findChildViewById(rootView, id);
      if (tvMapError == null) {
        break missingId;
      }

      id = R.id.tvMobileError;
      AppCompatTextView tvMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileError == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      AppCompatTextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPlanError;
      AppCompatTextView tvPlanError = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanError == null) {
        break missingId;
      }

      id = R.id.tvUserNameError;
      AppCompatTextView tvUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameError == null) {
        break missingId;
      }

      id = R.id.tvZone;
      AppCompatTextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field but svMain has come from a non-null lookup and
      // svMain from the root, so the constructor call below runs.
      id = R.id.tvZoneError;
      AppCompatTextView tvZoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneError == null) {
        break missingId;
      }

      // rootView is cast a second time here; the cast at svMain already succeeded, so this one
      // cannot fail and both fields receive the same object.
      return new FragmentServicesAddBinding((CustomScrollView) rootView, btnAddRequest,
          btnGotoGoogleMap, btnUserNameError, chkAgreeTerms, cvDemandDocRead, etCampNo, etMobile,
          etUserName, imgIdentity, imgPlan, lyAddServiceData, lyAgreeTerms, lyCampNo,
          lyDemandCategory, lyDemandQuantity, lyIdentity, lyMAddServiceData, lyMCampNo,
          lyMDemandCategory, lyMIdentity, lyMMap, lyMPlan, lyMTerms, lyMZone, lyMobile, lyPlan,
          lyUserName, lyZone, lyyUserName, mapid, svMain, tvAddServiceData, tvAddServiceDataError,
          tvCampNoError, tvDemandCategory, tvDemandCategoryError, tvIdentity, tvIdentityError,
          tvMapError, tvMobileError, tvPlan, tvPlanError, tvUserNameError, tvZone, tvZoneError);
    }
    // id still holds the failed lookup, so the message names that resource in package:type/entry
    // form, e.g. "com.garlatro.lsc21:id/tvZoneError".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to catch it
    // and a missing view surfaces as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
