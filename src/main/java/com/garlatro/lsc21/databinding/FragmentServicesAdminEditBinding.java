/*
 * Binds the fragment_services_admin_edit layout by looking up each of its child views by id and
 * holding them in final fields, so callers can reach the views directly. The one-argument inflate
 * passes a null parent to the three-argument inflate. That method inflates the layout without
 * attaching it, attaches it by hand if asked, and then passes the root to bind. bind looks up
 * every view in a fixed order and builds the object only when every lookup succeeds. If any view
 * is missing, it throws instead, so a returned binding never holds a null view. The fields are set
 * once in the private constructor and never change.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.garlatro.lsc21.custom_components.CustomScrollView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds one reference per looked-up view of a single inflated layout, plus the root. It keeps no
 * other state, and nothing here reassigns a reference after construction.
 */
public final class FragmentServicesAdminEditBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is typed FrameLayout because bind casts the root it is given to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed MaterialCardView, not a button class. The layout element with this id must be a
   * MaterialCardView or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView btnApprove;

  @NonNull
  public final LinearLayout btnGotoGoogleMap;

  @NonNull
  public final MaterialCardView btnReject;

  @NonNull
  public final LinearLayout btnSetCurrentLocation;

  @NonNull
  public final EditText etCampNo;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView imgCampImg;

  @NonNull
  public final ImageView imgIdentity;

  @NonNull
  public final ImageView imgPlan;

  @NonNull
  public final LinearLayout lyAddServiceData;

  /**
   * This is the only layout field typed LinearLayoutCompat. That class is not a LinearLayout
   * subclass, so changing the element to a plain LinearLayout in the XML breaks the assignment in
   * bind.
   */
  @NonNull
  public final LinearLayoutCompat lyButtons;

  @NonNull
  public final LinearLayout lyCampImg;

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
  public final LinearLayout lyMCampImg;

  @NonNull
  public final LinearLayout lyMCampNo;

  @NonNull
  public final LinearLayout lyMDemandCategory;

  @NonNull
  public final LinearLayout lyMIdentity;

  @NonNull
  public final LinearLayout lyMMap;

  @NonNull
  public final LinearLayout lyMNotes;

  @NonNull
  public final LinearLayout lyMPlan;

  @NonNull
  public final LinearLayout lyMZone;

  @NonNull
  public final LinearLayout lyMobile;

  @NonNull
  public final LinearLayout lyNotes;

  @NonNull
  public final LinearLayout lyPlan;

  @NonNull
  public final LinearLayout lyUserName;

  @NonNull
  public final LinearLayout lyZone;

  /**
   * A MapView only draws once its host forwards the lifecycle calls to it (onCreate, onResume and
   * so on). This binding holds the reference and forwards nothing.
   */
  @NonNull
  public final MapView mapid;

  @NonNull
  public final CustomScrollView svMain;

  @NonNull
  public final TextView tvAddServiceData;

  @NonNull
  public final TextView tvAddServiceDataError;

  @NonNull
  public final TextView tvCampImg;

  @NonNull
  public final TextView tvCampImgError;

  @NonNull
  public final TextView tvCampNoError;

  @NonNull
  public final TextView tvDemandCategory;

  @NonNull
  public final TextView tvDemandCategoryError;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvIdentityError;

  @NonNull
  public final TextView tvMapError;

  @NonNull
  public final TextView tvMobileError;

  @NonNull
  public final TextView tvNotesError;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPlanError;

  @NonNull
  public final TextView tvUserNameError;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvZoneError;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first. Many parameters share a type, so swapping two of them in the call in bind would
   * still compile and silently bind the wrong views. The argument order there must match this list
   * exactly.
   */
  private FragmentServicesAdminEditBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView btnApprove, @NonNull LinearLayout btnGotoGoogleMap,
      @NonNull MaterialCardView btnReject, @NonNull LinearLayout btnSetCurrentLocation,
      @NonNull EditText etCampNo, @NonNull EditText etMobile, @NonNull EditText etNotes,
      @NonNull EditText etUserName, @NonNull ImageView imgCampImg, @NonNull ImageView imgIdentity,
      @NonNull ImageView imgPlan, @NonNull LinearLayout lyAddServiceData,
      @NonNull LinearLayoutCompat lyButtons, @NonNull LinearLayout lyCampImg,
      @NonNull LinearLayout lyCampNo, @NonNull LinearLayout lyDemandCategory,
      @NonNull LinearLayout lyDemandQuantity, @NonNull LinearLayout lyIdentity,
      @NonNull LinearLayout lyMAddServiceData, @NonNull LinearLayout lyMCampImg,
      @NonNull LinearLayout lyMCampNo, @NonNull LinearLayout lyMDemandCategory,
      @NonNull LinearLayout lyMIdentity, @NonNull LinearLayout lyMMap,
      @NonNull LinearLayout lyMNotes, @NonNull LinearLayout lyMPlan, @NonNull LinearLayout lyMZone,
      @NonNull LinearLayout lyMobile, @NonNull LinearLayout lyNotes, @NonNull LinearLayout lyPlan,
      @NonNull LinearLayout lyUserName, @NonNull LinearLayout lyZone, @NonNull MapView mapid,
      @NonNull CustomScrollView svMain, @NonNull TextView tvAddServiceData,
      @NonNull TextView tvAddServiceDataError, @NonNull TextView tvCampImg,
      @NonNull TextView tvCampImgError, @NonNull TextView tvCampNoError,
      @NonNull TextView tvDemandCategory, @NonNull TextView tvDemandCategoryError,
      @NonNull TextView tvIdentity, @NonNull TextView tvIdentityError, @NonNull TextView tvMapError,
      @NonNull TextView tvMobileError, @NonNull TextView tvNotesError, @NonNull TextView tvPlan,
      @NonNull TextView tvPlanError, @NonNull TextView tvUserNameError, @NonNull TextView tvZone,
      @NonNull TextView tvZoneError) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnGotoGoogleMap = btnGotoGoogleMap;
    this.btnReject = btnReject;
    this.btnSetCurrentLocation = btnSetCurrentLocation;
    this.etCampNo = etCampNo;
    this.etMobile = etMobile;
    this.etNotes = etNotes;
    this.etUserName = etUserName;
    this.imgCampImg = imgCampImg;
    this.imgIdentity = imgIdentity;
    this.imgPlan = imgPlan;
    this.lyAddServiceData = lyAddServiceData;
    this.lyButtons = lyButtons;
    this.lyCampImg = lyCampImg;
    this.lyCampNo = lyCampNo;
    this.lyDemandCategory = lyDemandCategory;
    this.lyDemandQuantity = lyDemandQuantity;
    this.lyIdentity = lyIdentity;
    this.lyMAddServiceData = lyMAddServiceData;
    this.lyMCampImg = lyMCampImg;
    this.lyMCampNo = lyMCampNo;
    this.lyMDemandCategory = lyMDemandCategory;
    this.lyMIdentity = lyMIdentity;
    this.lyMMap = lyMMap;
    this.lyMNotes = lyMNotes;
    this.lyMPlan = lyMPlan;
    this.lyMZone = lyMZone;
    this.lyMobile = lyMobile;
    this.lyNotes = lyNotes;
    this.lyPlan = lyPlan;
    this.lyUserName = lyUserName;
    this.lyZone = lyZone;
    this.mapid = mapid;
    this.svMain = svMain;
    this.tvAddServiceData = tvAddServiceData;
    this.tvAddServiceDataError = tvAddServiceDataError;
    this.tvCampImg = tvCampImg;
    this.tvCampImgError = tvCampImgError;
    this.tvCampNoError = tvCampNoError;
    this.tvDemandCategory = tvDemandCategory;
    this.tvDemandCategoryError = tvDemandCategoryError;
    this.tvIdentity = tvIdentity;
    this.tvIdentityError = tvIdentityError;
    this.tvMapError = tvMapError;
    this.tvMobileError = tvMobileError;
    this.tvNotesError = tvNotesError;
    this.tvPlan = tvPlan;
    this.tvPlanError = tvPlanError;
    this.tvUserNameError = tvUserNameError;
    this.tvZone = tvZone;
    this.tvZoneError = tvZoneError;
  }

  /**
   * Implements ViewBinding.getRoot with a narrowed FrameLayout return type. It returns the same
   * view that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. With no parent, the inflater has nothing to resolve the
   * root element's layout_* attributes against, so those attributes are dropped.
   */
  @NonNull
  public static FragmentServicesAdminEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the call to addView below would
   * then throw a NullPointerException.
   */
  @NonNull
  public static FragmentServicesAdminEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when the caller asked to attach. The parent is still
    // given so the inflater can build the root's layout params from the XML. With true,
    // LayoutInflater.inflate would return the parent rather than the inflated view, and bind needs
    // the inflated view.
    View root = inflater.inflate(R.layout.fragment_services_admin_edit, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same tree as attaching during inflation, while
      // root still refers to the inflated view itself.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that already holds this layout, whether it came from the inflate methods
   * above or was inflated elsewhere. The root must be a FrameLayout, and every id below must be
   * present somewhere beneath it.
   */
  @NonNull
  public static FragmentServicesAdminEditBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    // id is reassigned just before each lookup, so at any break it holds exactly the id that
    // failed. For example, if btnReject is absent, the lookups for btnApprove and btnGotoGoogleMap
    // succeed, the break happens with id equal to R.id.btnReject, the error names btnReject, and
    // no later view is searched for. The return at the end of the block runs only when all lookups
    // succeed.
    missingId: {
      id = R.id.btnApprove;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself. If two descendants share an id, the first one found by findViewById is returned.
      // The result is a generic type, so a type mismatch shows up as a ClassCastException on this
      // assignment, not as null.
      MaterialCardView btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnGotoGoogleMap;
      LinearLayout btnGotoGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoGoogleMap == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialCardView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnSetCurrentLocation;
      LinearLayout btnSetCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSetCurrentLocation == null) {
        break missingId;
      }

      id = R.id.etCampNo;
      EditText etCampNo = ViewBindings.findChildViewById(rootView, id);
      if (etCampNo == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.imgCampImg;
      ImageView imgCampImg = ViewBindings.findChildViewById(rootView, id);
      if (imgCampImg == null) {
        break missingId;
      }

      id = R.id.imgIdentity;
      ImageView imgIdentity = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentity == null) {
        break missingId;
      }

      id = R.id.imgPlan;
      ImageView imgPlan = ViewBindings.findChildViewById(rootView, id);
      if (imgPlan == null) {
        break missingId;
      }

      // The lookup order decides only which id is reported when several views are missing. A
      // successful bind gives the same result in any order.
      id = R.id.lyAddServiceData;
      LinearLayout lyAddServiceData = ViewBindings.findChildViewById(rootView, id);
      if (lyAddServiceData == null) {
        break missingId;
      }

      id = R.id.lyButtons;
      // Assigned to LinearLayoutCompat, so the element with this id must be that class or a
      // subclass.
      LinearLayoutCompat lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.lyCampImg;
      LinearLayout lyCampImg = ViewBindings.findChildViewById(rootView, id);
      if (lyCampImg == null) {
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

      id = R.id.lyMCampImg;
      LinearLayout lyMCampImg = ViewBindings.findChildViewById(rootView, id);
      if (lyMCampImg == null) {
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

      id = R.id.lyMNotes;
      LinearLayout lyMNotes = ViewBindings.findChildViewById(rootView, id);
      if (lyMNotes == null) {
        break missingId;
      }

      id = R.id.lyMPlan;
      LinearLayout lyMPlan = ViewBindings.findChildViewById(rootView, id);
      if (lyMPlan == null) {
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

      id = R.id.lyNotes;
      LinearLayout lyNotes = ViewBindings.findChildViewById(rootView, id);
      if (lyNotes == null) {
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

      id = R.id.mapid;
      // This only finds the map view already inflated in the layout. It does not create or start
      // the map.
      MapView mapid = ViewBindings.findChildViewById(rootView, id);
      if (mapid == null) {
        break missingId;
      }

      id = R.id.svMain;
      // Typed with the project's own scroll view class, so the layout must use that class for this
      // id.
      CustomScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvAddServiceData;
      TextView tvAddServiceData = ViewBindings.findChildViewById(rootView, id);
      if (tvAddServiceData == null) {
        break missingId;
      }

      id = R.id.tvAddServiceDataError;
      TextView tvAddServiceDataError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddServiceDataError == null) {
        break missingId;
      }

      // Ids here are looked up in the order the fields are declared. Adding a view to the layout
      // with a new id needs a new lookup here, a new field, and a new constructor parameter in the
      // same position.
      id = R.id.tvCampImg;
      TextView tvCampImg = ViewBindings.findChildViewById(rootView, id);
      if (tvCampImg == null) {
        break missingId;
      }

      id = R.id.tvCampImgError;
      TextView tvCampImgError = ViewBindings.findChildViewById(rootView, id);
      if (tvCampImgError == null) {
        break missingId;
      }

      id = R.id.tvCampNoError;
      TextView tvCampNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvCampNoError == null) {
        break missingId;
      }

      id = R.id.tvDemandCategory;
      TextView tvDemandCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandCategory == null) {
        break missingId;
      }

      id = R.id.tvDemandCategoryError;
      TextView tvDemandCategoryError = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandCategoryError == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tvIdentityError;
      TextView tvIdentityError = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityError == null) {
        break missingId;
      }

      id = R.id.tvMapError;
      TextView tvMapError = ViewBindings.findChildViewById(rootView, id);
      if (tvMapError == null) {
        break missingId;
      }

      id = R.id.tvMobileError;
      TextView tvMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileError == null) {
        break missingId;
      }

      id = R.id.tvNotesError;
      TextView tvNotesError = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesError == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPlanError;
      TextView tvPlanError = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanError == null) {
        break missingId;
      }

      id = R.id.tvUserNameError;
      TextView tvUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameError == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // The last check. Passing it means every one of the lookups above returned a view.
      id = R.id.tvZoneError;
      TextView tvZoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneError == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a FrameLayout, even though every
      // child was found. The arguments follow the constructor's parameter order one to one.
      return new FragmentServicesAdminEditBinding((FrameLayout) rootView, btnApprove,
          btnGotoGoogleMap, btnReject, btnSetCurrentLocation, etCampNo, etMobile, etNotes,
          etUserName, imgCampImg, imgIdentity, imgPlan, lyAddServiceData, lyButtons, lyCampImg,
          lyCampNo, lyDemandCategory, lyDemandQuantity, lyIdentity, lyMAddServiceData, lyMCampImg,
          lyMCampNo, lyMDemandCategory, lyMIdentity, lyMMap, lyMNotes, lyMPlan, lyMZone, lyMobile,
          lyNotes, lyPlan, lyUserName, lyZone, mapid, svMain, tvAddServiceData,
          tvAddServiceDataError, tvCampImg, tvCampImgError, tvCampNoError, tvDemandCategory,
          tvDemandCategoryError, tvIdentity, tvIdentityError, tvMapError, tvMobileError,
          tvNotesError, tvPlan, tvPlanError, tvUserNameError, tvZone, tvZoneError);
    }
    // Runs only after a break. getResourceName gives the full name in package:type/entry form, for
    // example com.garlatro.lsc21:id/btnReject, which makes the missing view easy to find in the
    // layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping the @NonNull return of bind. Callers either get a
    // fully bound object or an exception naming the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
