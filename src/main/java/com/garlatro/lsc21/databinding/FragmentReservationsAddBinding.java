/*
 * Wraps the view tree of the fragment_reservations_add layout in one object whose public final
 * fields point at its child views, so callers can reach each view without calling findViewById
 * again. Control comes in through one of the two inflate methods, which build the tree and pass
 * its root to bind, or straight through bind when a root view already exists. bind looks up each
 * required ID under that root in a fixed order. It then either passes all the found views to the
 * private constructor or throws an exception naming the first ID it could not find. The object
 * keeps no other state, and getRoot returns the same root the fields were found under.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.garlatro.lsc21.custom_components.RadioBtn;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds references and nothing else: no method here changes a view's text, visibility or
 * listeners, so showing, hiding, filling and checking the form is left to whoever owns the
 * binding. Every field is final and set once in the constructor, so a binding stays tied to the
 * one tree it was built from. A freshly inflated layout needs a fresh binding, and references from
 * an old binding keep pointing at the old views.
 */
public final class FragmentReservationsAddBinding implements ViewBinding {
  /**
   * The root is private and read only through getRoot, unlike the child views. bind casts the root
   * to FrameLayout only after every lookup has succeeded. A root of any other class that still
   * contains all the IDs therefore fails with a ClassCastException, and this field is never set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as Button, while btnCheckDateFalse and btnCheckDateTrue below are ImageViews despite
   * sharing the btn prefix. The declared type, not the prefix, decides which methods a caller can
   * use without a cast.
   */
  @NonNull
  public final Button btnCheckDate;

  @NonNull
  public final ImageView btnCheckDateFalse;

  @NonNull
  public final ImageView btnCheckDateTrue;

  /**
   * btnPaymentSave, btnReservationAdminUpdate and btnReservationSave are three separate required
   * Buttons. bind needs all three in the tree at once, whichever of them the owner shows. A view
   * set to GONE is still in the hierarchy, so hiding a button does not make bind fail; only
   * removing it from the layout does.
   */
  @NonNull
  public final Button btnPaymentSave;

  @NonNull
  public final Button btnReservationAdminUpdate;

  @NonNull
  public final Button btnReservationSave;

  @NonNull
  public final ImageView btnShowDetails;

  /**
   * Despite the btn prefix this is a MaterialCardView, not a Button. bind looks it up with that
   * type, so the view carrying this ID must be a MaterialCardView or a subclass. Anything else
   * throws ClassCastException in bind, and click handling has to go through the card's own
   * listener methods.
   */
  @NonNull
  public final MaterialCardView btnUserNameError;

  /**
   * The two CheckBoxes are held as plain references. Their checked state is read and written by
   * the owner, and the binding neither restores nor keeps it, so a new binding over a new tree
   * starts from whatever state the layout inflates with.
   */
  @NonNull
  public final CheckBox chkAgreeTerms;

  @NonNull
  public final CheckBox chkReservationDelivered;

  /**
   * cvReservableDocDownload and cvReservableDocRead are MaterialCardViews, typed the same way as
   * btnUserNameError and mcvServices. Changing the view class at any of these IDs means changing
   * the field type, the constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final MaterialCardView cvReservableDocDownload;

  @NonNull
  public final MaterialCardView cvReservableDocRead;

  /**
   * Declared as TextView, unlike most et fields, which are EditText; the same holds for
   * etCommercialLicenseExpiryDate, etFromDate, etLeaveDate and etToDate. On a TextView, getText
   * returns a CharSequence rather than an Editable, so code that needs editing methods must cast.
   * That cast works only if the layout actually puts an EditText at that ID.
   */
  @NonNull
  public final TextView etArrivedDate;

  @NonNull
  public final TextView etCommercialLicenseExpiryDate;

  /**
   * The EditText fields expose getText as an Editable. bind requires the layout view at each of
   * these IDs to be an EditText or a subclass; a plain TextView there would throw
   * ClassCastException during bind rather than at first use.
   */
  @NonNull
  public final EditText etCommercialRegisterNo;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etElecMeterNo;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView etFromDate;

  @NonNull
  public final EditText etInstagram;

  @NonNull
  public final TextView etLeaveDate;

  /**
   * etNotes has a container in lyNotes and lyMNotes but no matching error TextView, unlike etEmail
   * with tvEmailError or etTentNo with tvTentNoError. Any message for this input has to be shown
   * some other way.
   */
  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etOwnerMobile;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final EditText etParkingNo;

  @NonNull
  public final EditText etPlateNo;

  @NonNull
  public final EditText etPriceListUrl;

  @NonNull
  public final EditText etReservationDeliveredValue;

  @NonNull
  public final EditText etStickerNo;

  @NonNull
  public final EditText etTentNo;

  @NonNull
  public final TextView etToDate;

  /**
   * etUserName is paired with two error views, tvUserNameError and the card btnUserNameError. Both
   * are required by bind, so keeping only one of them in the layout breaks binding.
   */
  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView imgBtn;

  /**
   * The commercial register, identity and logo inputs each come as a set of six required views: an
   * image, an image with the Btn suffix, a label TextView, an error TextView, an ly container and
   * an lyM container. For example, the identity set is imgIdentity, imgIdentityBtn, tvIdentity,
   * tvIdentityError, lyIdentity and lyMIdentity.
   */
  @NonNull
  public final ImageView imgCommercialRegister;

  @NonNull
  public final ImageView imgCommercialRegisterBtn;

  @NonNull
  public final ImageView imgIdentity;

  @NonNull
  public final ImageView imgIdentityBtn;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgLogoBtn;

  /**
   * The person count minus and plus controls are ImageViews, not Buttons. No counting logic lives
   * in this class, so the value in tvPersonCountCounter is changed only by code that sets click
   * listeners on these images.
   */
  @NonNull
  public final ImageView imgPersonCountMinus;

  @NonNull
  public final ImageView imgPersonCountPlus;

  /**
   * The truck images follow the same six-view pattern three times, with numbers 1 to 3. For set 2
   * these are imgTruckImage2, imgTruckImage2Btn, tvTruckImage2, tvTruckImage2Error, lyTruckImage2
   * and lyMTruckImage2. Adding a fourth slot needs all six views in the layout plus matching
   * fields, constructor parameters and lookups.
   */
  @NonNull
  public final ImageView imgTruckImage1;

  @NonNull
  public final ImageView imgTruckImage1Btn;

  @NonNull
  public final ImageView imgTruckImage2;

  @NonNull
  public final ImageView imgTruckImage2Btn;

  @NonNull
  public final ImageView imgTruckImage3;

  @NonNull
  public final ImageView imgTruckImage3Btn;

  /**
   * The binding supplies only the ListView itself. No adapter is attached here, so the list stays
   * empty until the owner sets an adapter on it.
   */
  @NonNull
  public final ListView lstServices;

  /**
   * Each ly field is typed LinearLayout, so the layout must use LinearLayout or a subclass at
   * these IDs. Changing a container to another ViewGroup class in the layout means this type and
   * the matching lookup in bind must change with it.
   */
  @NonNull
  public final LinearLayout lyAgreeTerms;

  @NonNull
  public final LinearLayout lyArrivedDate;

  @NonNull
  public final LinearLayout lyCommercialLicenseExpiryDate;

  @NonNull
  public final LinearLayout lyCommercialRegister;

  @NonNull
  public final LinearLayout lyCommercialRegisterNo;

  @NonNull
  public final LinearLayout lyCompanyName;

  @NonNull
  public final LinearLayout lyElecMeterNo;

  @NonNull
  public final LinearLayout lyEmail;

  @NonNull
  public final LinearLayout lyFromDate;

  @NonNull
  public final LinearLayout lyIdentity;

  @NonNull
  public final LinearLayout lyInstagram;

  @NonNull
  public final LinearLayout lyIsParticipantOwner;

  @NonNull
  public final LinearLayout lyLeaveDate;

  @NonNull
  public final LinearLayout lyLogo;

  /**
   * Many ly fields have an lyM counterpart with a separate ID, for example lyArrivedDate and
   * lyMArrivedDate. bind requires both, so removing either one from the layout makes bind throw.
   * The pairing is not complete: lyMTerms has no lyTerms, and lyAgreeTerms, lyReservationStatus
   * and lyServices have no lyM counterpart.
   */
  @NonNull
  public final LinearLayout lyMArrivedDate;

  @NonNull
  public final LinearLayout lyMCommercialLicenseExpiryDate;

  @NonNull
  public final LinearLayout lyMCommercialRegister;

  @NonNull
  public final LinearLayout lyMCommercialRegisterNo;

  @NonNull
  public final LinearLayout lyMCompanyName;

  @NonNull
  public final LinearLayout lyMElecMeterNo;

  @NonNull
  public final LinearLayout lyMEmail;

  @NonNull
  public final LinearLayout lyMFromDate;

  @NonNull
  public final LinearLayout lyMIdentity;

  @NonNull
  public final LinearLayout lyMInstagram;

  @NonNull
  public final LinearLayout lyMIsParticipantOwner;

  @NonNull
  public final LinearLayout lyMLeaveDate;

  @NonNull
  public final LinearLayout lyMLogo;

  @NonNull
  public final LinearLayout lyMNotes;

  @NonNull
  public final LinearLayout lyMOwnerMobile;

  @NonNull
  public final LinearLayout lyMOwnerName;

  @NonNull
  public final LinearLayout lyMParkingNo;

  @NonNull
  public final LinearLayout lyMPersonCount;

  @NonNull
  public final LinearLayout lyMPlateCity;

  @NonNull
  public final LinearLayout lyMPlateNo;

  @NonNull
  public final LinearLayout lyMPriceListUrl;

  @NonNull
  public final LinearLayout lyMReservationCity;

  @NonNull
  public final LinearLayout lyMReservationDelivered;

  @NonNull
  public final LinearLayout lyMReservationDeliveredValue;

  @NonNull
  public final LinearLayout lyMReservationDistrict;

  @NonNull
  public final LinearLayout lyMReservationQuantity;

  @NonNull
  public final LinearLayout lyMReservationRegion;

  @NonNull
  public final LinearLayout lyMReservationZone;

  @NonNull
  public final LinearLayout lyMStickerNo;

  @NonNull
  public final LinearLayout lyMSubType;

  @NonNull
  public final LinearLayout lyMTentNo;

  @NonNull
  public final LinearLayout lyMTerms;

  @NonNull
  public final LinearLayout lyMToDate;

  @NonNull
  public final LinearLayout lyMTruckImage1;

  @NonNull
  public final LinearLayout lyMTruckImage2;

  @NonNull
  public final LinearLayout lyMTruckImage3;

  @NonNull
  public final LinearLayout lyMUserName;

  @NonNull
  public final LinearLayout lyNotes;

  @NonNull
  public final LinearLayout lyOwnerMobile;

  @NonNull
  public final LinearLayout lyOwnerName;

  @NonNull
  public final LinearLayout lyParkingNo;

  @NonNull
  public final LinearLayout lyPersonCount;

  @NonNull
  public final LinearLayout lyPlateCity;

  @NonNull
  public final LinearLayout lyPlateNo;

  @NonNull
  public final LinearLayout lyPriceListUrl;

  @NonNull
  public final LinearLayout lyReservationCity;

  @NonNull
  public final LinearLayout lyReservationDelivered;

  @NonNull
  public final LinearLayout lyReservationDeliveredValue;

  @NonNull
  public final LinearLayout lyReservationDistrict;

  @NonNull
  public final LinearLayout lyReservationQuantity;

  @NonNull
  public final LinearLayout lyReservationRegion;

  @NonNull
  public final LinearLayout lyReservationStatus;

  @NonNull
  public final LinearLayout lyReservationZone;

  @NonNull
  public final LinearLayout lyServices;

  @NonNull
  public final LinearLayout lyStickerNo;

  @NonNull
  public final LinearLayout lySubType;

  @NonNull
  public final LinearLayout lyTentNo;

  @NonNull
  public final LinearLayout lyToDate;

  @NonNull
  public final LinearLayout lyTruckImage1;

  @NonNull
  public final LinearLayout lyTruckImage2;

  @NonNull
  public final LinearLayout lyTruckImage3;

  @NonNull
  public final LinearLayout lyUserName;

  /**
   * mcvServices and lyServices both wrap the services area alongside lstServices. All three are
   * looked up separately, so each must keep its own ID in the layout.
   */
  @NonNull
  public final MaterialCardView mcvServices;

  /**
   * Typed with RadioBtn from the app's custom_components package rather than a platform class, as
   * is rbYes. bind requires the view at each of these IDs to be that class or a subclass, and the
   * binding does not link the two into one group. Any choice between them is handled by the owner
   * or by RadioBtn itself.
   */
  @NonNull
  public final RadioBtn rbNo;

  @NonNull
  public final RadioBtn rbYes;

  /**
   * Held so the owner can read or change the scroll position, for example to bring an error view
   * into sight. The binding itself never scrolls.
   */
  @NonNull
  public final ScrollView scrolV;

  @NonNull
  public final TextView tvArrivedDateError;

  @NonNull
  public final TextView tvCommercialLicenseExpiryDateError;

  @NonNull
  public final TextView tvCommercialRegister;

  @NonNull
  public final TextView tvCommercialRegisterError;

  @NonNull
  public final TextView tvCommercialRegisterNoError;

  @NonNull
  public final TextView tvCompanyNameError;

  @NonNull
  public final TextView tvElecMeterNoError;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvFromDateError;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvIdentityError;

  @NonNull
  public final TextView tvInstagramError;

  /**
   * The field name matches the ID R.id.tvIsParticipantOwneryError used in bind, spelling included.
   * Renaming the ID in the layout renames the R constant, so the lookup in bind would no longer
   * compile until it changes too.
   */
  @NonNull
  public final TextView tvIsParticipantOwneryError;

  @NonNull
  public final TextView tvLeaveDateError;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvLogoError;

  @NonNull
  public final TextView tvOwnerMobileError;

  @NonNull
  public final TextView tvOwnerNameError;

  @NonNull
  public final TextView tvParkingNoError;

  /**
   * tvPersonCount, tvPersonCountCounter and tvPersonCountError are three distinct TextViews.
   * Writing a count to the wrong one compiles without complaint, since all three share a type.
   */
  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvPersonCountCounter;

  @NonNull
  public final TextView tvPersonCountError;

  @NonNull
  public final TextView tvPlateCity;

  @NonNull
  public final TextView tvPlateCityError;

  @NonNull
  public final TextView tvPlateNoError;

  @NonNull
  public final TextView tvPriceListUrlError;

  @NonNull
  public final TextView tvReservableDocRead;

  @NonNull
  public final TextView tvReservationCity;

  @NonNull
  public final TextView tvReservationCityError;

  @NonNull
  public final TextView tvReservationDeliveredValueError;

  @NonNull
  public final TextView tvReservationDistrict;

  @NonNull
  public final TextView tvReservationDistrictError;

  @NonNull
  public final TextView tvReservationQuantity;

  @NonNull
  public final TextView tvReservationQuantityError;

  @NonNull
  public final TextView tvReservationRegion;

  @NonNull
  public final TextView tvReservationRegionError;

  /**
   * tvReservationStatus and lyReservationStatus have no Error view and no lyM counterpart, unlike
   * most labelled fields here.
   */
  @NonNull
  public final TextView tvReservationStatus;

  @NonNull
  public final TextView tvReservationZone;

  @NonNull
  public final TextView tvReservationZoneError;

  @NonNull
  public final TextView tvStickerNoError;

  @NonNull
  public final TextView tvSubType;

  @NonNull
  public final TextView tvSubTypeError;

  @NonNull
  public final TextView tvTentNoError;

  @NonNull
  public final TextView tvToDateError;

  @NonNull
  public final TextView tvTruckImage1;

  @NonNull
  public final TextView tvTruckImage1Error;

  @NonNull
  public final TextView tvTruckImage2;

  @NonNull
  public final TextView tvTruckImage2Error;

  @NonNull
  public final TextView tvTruckImage3;

  @NonNull
  public final TextView tvTruckImage3Error;

  @NonNull
  public final TextView tvUserNameError;

  private FragmentReservationsAddBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckDate,
      @NonNull ImageView btnCheckDateFalse, @NonNull ImageView btnCheckDateTrue,
      @NonNull Button btnPaymentSave, @NonNull Button btnReservationAdminUpdate,
      @NonNull Button btnReservationSave, @NonNull ImageView btnShowDetails,
      @NonNull MaterialCardView btnUserNameError, @NonNull CheckBox chkAgreeTerms,
      @NonNull CheckBox chkReservationDelivered, @NonNull MaterialCardView cvReservableDocDownload,
      @NonNull MaterialCardView cvReservableDocRead, @NonNull TextView etArrivedDate,
      @NonNull TextView etCommercialLicenseExpiryDate, @NonNull EditText etCommercialRegisterNo,
      @NonNull EditText etCompanyName, @NonNull EditText etElecMeterNo, @NonNull EditText etEmail,
      @NonNull TextView etFromDate, @NonNull EditText etInstagram, @NonNull TextView etLeaveDate,
      @NonNull EditText etNotes, @NonNull EditText etOwnerMobile, @NonNull EditText etOwnerName,
      @NonNull EditText etParkingNo, @NonNull EditText etPlateNo, @NonNull EditText etPriceListUrl,
      @NonNull EditText etReservationDeliveredValue, @NonNull EditText etStickerNo,
      @NonNull EditText etTentNo, @NonNull TextView etToDate, @NonNull EditText etUserName,
      @NonNull ImageView imgBtn, @NonNull ImageView imgCommercialRegister,
      @NonNull ImageView imgCommercialRegisterBtn, @NonNull ImageView imgIdentity,
      @NonNull ImageView imgIdentityBtn, @NonNull ImageView imgLogo, @NonNull ImageView imgLogoBtn,
      @NonNull ImageView imgPersonCountMinus, @NonNull ImageView imgPersonCountPlus,
      @NonNull ImageView imgTruckImage1, @NonNull ImageView imgTruckImage1Btn,
      @NonNull ImageView imgTruckImage2, @NonNull ImageView imgTruckImage2Btn,
      @NonNull ImageView imgTruckImage3, @NonNull ImageView imgTruckImage3Btn,
      @NonNull ListView lstServices, @NonNull LinearLayout lyAgreeTerms,
      @NonNull LinearLayout lyArrivedDate, @NonNull LinearLayout lyCommercialLicenseExpiryDate,
      @NonNull LinearLayout lyCommercialRegister, @NonNull LinearLayout lyCommercialRegisterNo,
      @NonNull LinearLayout lyCompanyName, @NonNull LinearLayout lyElecMeterNo,
      @NonNull LinearLayout lyEmail, @NonNull LinearLayout lyFromDate,
      @NonNull LinearLayout lyIdentity, @NonNull LinearLayout lyInstagram,
      @NonNull LinearLayout lyIsParticipantOwner, @NonNull LinearLayout lyLeaveDate,
      @NonNull LinearLayout lyLogo, @NonNull LinearLayout lyMArrivedDate,
      @NonNull LinearLayout lyMCommercialLicenseExpiryDate,
      @NonNull LinearLayout lyMCommercialRegister, @NonNull LinearLayout lyMCommercialRegisterNo,
      @NonNull LinearLayout lyMCompanyName, @NonNull LinearLayout lyMElecMeterNo,
      @NonNull LinearLayout lyMEmail, @NonNull LinearLayout lyMFromDate,
      @NonNull LinearLayout lyMIdentity, @NonNull LinearLayout lyMInstagram,
      @NonNull LinearLayout lyMIsParticipantOwner, @NonNull LinearLayout lyMLeaveDate,
      @NonNull LinearLayout lyMLogo, @NonNull LinearLayout lyMNotes,
      @NonNull LinearLayout lyMOwnerMobile, @NonNull LinearLayout lyMOwnerName,
      @NonNull LinearLayout lyMParkingNo, @NonNull LinearLayout lyMPersonCount,
      @NonNull LinearLayout lyMPlateCity, @NonNull LinearLayout lyMPlateNo,
      @NonNull LinearLayout lyMPriceListUrl, @NonNull LinearLayout lyMReservationCity,
      @NonNull LinearLayout lyMReservationDelivered,
      @NonNull LinearLayout lyMReservationDeliveredValue, @NonNull LinearLayout lyMReservationDistrict,
      @NonNull LinearLayout lyMReservationQuantity, @NonNull LinearLayout lyMReservationRegion,
      @NonNull LinearLayout lyMReservationZone, @NonNull LinearLayout lyMStickerNo,
      @NonNull LinearLayout lyMSubType, @NonNull LinearLayout lyMTentNo,
      @NonNull LinearLayout lyMTerms, @NonNull LinearLayout lyMToDate,
      @NonNull LinearLayout lyMTruckImage1, @NonNull LinearLayout lyMTruckImage2,
      @NonNull LinearLayout lyMTruckImage3, @NonNull LinearLayout lyMUserName,
      @NonNull LinearLayout lyNotes, @NonNull LinearLayout lyOwnerMobile,
      @NonNull LinearLayout lyOwnerName, @NonNull LinearLayout lyParkingNo,
      @NonNull LinearLayout lyPersonCount, @NonNull LinearLayout lyPlateCity,
      @NonNull LinearLayout lyPlateNo, @NonNull LinearLayout lyPriceListUrl,
      @NonNull LinearLayout lyReservationCity, @NonNull LinearLayout lyReservationDelivered,
      @NonNull LinearLayout lyReservationDeliveredValue, @NonNull LinearLayout lyReservationDistrict,
      @NonNull LinearLayout lyReservationQuantity, @NonNull LinearLayout lyReservationRegion,
      @NonNull LinearLayout lyReservationStatus, @NonNull LinearLayout lyReservationZone,
      @NonNull LinearLayout lyServices, @NonNull LinearLayout lyStickerNo,
      @NonNull LinearLayout lySubType, @NonNull LinearLayout lyTentNo,
      @NonNull LinearLayout lyToDate, @NonNull LinearLayout lyTruckImage1,
      @NonNull LinearLayout lyTruckImage2, @NonNull LinearLayout lyTruckImage3,
      @NonNull LinearLayout lyUserName, @NonNull MaterialCardView mcvServices,
      @NonNull RadioBtn rbNo, @NonNull RadioBtn rbYes, @NonNull ScrollView scrolV,
      @NonNull TextView tvArrivedDateError, @NonNull TextView tvCommercialLicenseExpiryDateError,
      @NonNull TextView tvCommercialRegister, @NonNull TextView tvCommercialRegisterError,
      @NonNull TextView tvCommercialRegisterNoError, @NonNull TextView tvCompanyNameError,
      @NonNull TextView tvElecMeterNoError, @NonNull TextView tvEmailError,
      @NonNull TextView tvFromDateError, @NonNull TextView tvIdentity,
      @NonNull TextView tvIdentityError, @NonNull TextView tvInstagramError,
      @NonNull TextView tvIsParticipantOwneryError, @NonNull TextView tvLeaveDateError,
      @NonNull TextView tvLogo, @NonNull TextView tvLogoError, @NonNull TextView tvOwnerMobileError,
      @NonNull TextView tvOwnerNameError, @NonNull TextView tvParkingNoError,
      @NonNull TextView tvPersonCount, @NonNull TextView tvPersonCountCounter,
      @NonNull TextView tvPersonCountError, @NonNull TextView tvPlateCity,
      @NonNull TextView tvPlateCityError, @NonNull TextView tvPlateNoError,
      @NonNull TextView tvPriceListUrlError, @NonNull TextView tvReservableDocRead,
      @NonNull TextView tvReservationCity, @NonNull TextView tvReservationCityError,
      @NonNull TextView tvReservationDeliveredValueError, @NonNull TextView tvReservationDistrict,
      @NonNull TextView tvReservationDistrictError, @NonNull TextView tvReservationQuantity,
      @NonNull TextView tvReservationQuantityError, @NonNull TextView tvReservationRegion,
      @NonNull TextView tvReservationRegionError, @NonNull TextView tvReservationStatus,
      @NonNull TextView tvReservationZone, @NonNull TextView tvReservationZoneError,
      @NonNull TextView tvStickerNoError, @NonNull TextView tvSubType,
      @NonNull TextView tvSubTypeError, @NonNull TextView tvTentNoError,
      @NonNull TextView tvToDateError, @NonNull TextView tvTruckImage1,
      @NonNull TextView tvTruckImage1Error, @NonNull TextView tvTruckImage2,
      @NonNull TextView tvTruckImage2Error, @NonNull TextView tvTruckImage3,
      @NonNull TextView tvTruckImage3Error, @NonNull TextView tvUserNameError) {
    // Each assignment copies a parameter into the field of the same name; the this prefix is
    // needed because the parameters shadow the fields. Nothing is checked here, so the non-null
    // guarantee rests entirely on the null checks in bind.
    this.rootView = rootView;
    this.btnCheckDate = btnCheckDate;
    this.btnCheckDateFalse = btnCheckDateFalse;
    this.btnCheckDateTrue = btnCheckDateTrue;
    this.btnPaymentSave = btnPaymentSave;
    this.btnReservationAdminUpdate = btnReservationAdminUpdate;
    this.btnReservationSave = btnReservationSave;
    this.btnShowDetails = btnShowDetails;
    this.btnUserNameError = btnUserNameError;
    this.chkAgreeTerms = chkAgreeTerms;
    this.chkReservationDelivered = chkReservationDelivered;
    this.cvReservableDocDownload = cvReservableDocDownload;
    this.cvReservableDocRead = cvReservableDocRead;
    this.etArrivedDate = etArrivedDate;
    this.etCommercialLicenseExpiryDate = etCommercialLicenseExpiryDate;
    this.etCommercialRegisterNo = etCommercialRegisterNo;
    this.etCompanyName = etCompanyName;
    this.etElecMeterNo = etElecMeterNo;
    this.etEmail = etEmail;
    this.etFromDate = etFromDate;
    this.etInstagram = etInstagram;
    this.etLeaveDate = etLeaveDate;
    this.etNotes = etNotes;
    this.etOwnerMobile = etOwnerMobile;
    this.etOwnerName = etOwnerName;
    this.etParkingNo = etParkingNo;
    this.etPlateNo = etPlateNo;
    this.etPriceListUrl = etPriceListUrl;
    this.etReservationDeliveredValue = etReservationDeliveredValue;
    this.etStickerNo = etStickerNo;
    this.etTentNo = etTentNo;
    this.etToDate = etToDate;
    this.etUserName = etUserName;
    this.imgBtn = imgBtn;
    this.imgCommercialRegister = imgCommercialRegister;
    this.imgCommercialRegisterBtn = imgCommercialRegisterBtn;
    this.imgIdentity = imgIdentity;
    this.imgIdentityBtn = imgIdentityBtn;
    this.imgLogo = imgLogo;
    this.imgLogoBtn = imgLogoBtn;
    this.imgPersonCountMinus = imgPersonCountMinus;
    this.imgPersonCountPlus = imgPersonCountPlus;
    this.imgTruckImage1 = imgTruckImage1;
    this.imgTruckImage1Btn = imgTruckImage1Btn;
    this.imgTruckImage2 = imgTruckImage2;
    this.imgTruckImage2Btn = imgTruckImage2Btn;
    this.imgTruckImage3 = imgTruckImage3;
    this.imgTruckImage3Btn = imgTruckImage3Btn;
    this.lstServices = lstServices;
    this.lyAgreeTerms = lyAgreeTerms;
    this.lyArrivedDate = lyArrivedDate;
    this.lyCommercialLicenseExpiryDate = lyCommercialLicenseExpiryDate;
    this.lyCommercialRegister = lyCommercialRegister;
    this.lyCommercialRegisterNo = lyCommercialRegisterNo;
    this.lyCompanyName = lyCompanyName;
    this.lyElecMeterNo = lyElecMeterNo;
    this.lyEmail = lyEmail;
    this.lyFromDate = lyFromDate;
    this.lyIdentity = lyIdentity;
    this.lyInstagram = lyInstagram;
    this.lyIsParticipantOwner = lyIsParticipantOwner;
    this.lyLeaveDate = lyLeaveDate;
    this.lyLogo = lyLogo;
    this.lyMArrivedDate = lyMArrivedDate;
    this.lyMCommercialLicenseExpiryDate = lyMCommercialLicenseExpiryDate;
    this.lyMCommercialRegister = lyMCommercialRegister;
    this.lyMCommercialRegisterNo = lyMCommercialRegisterNo;
    this.lyMCompanyName = lyMCompanyName;
    this.lyMElecMeterNo = lyMElecMeterNo;
    this.lyMEmail = lyMEmail;
    this.lyMFromDate = lyMFromDate;
    this.lyMIdentity = lyMIdentity;
    this.lyMInstagram = lyMInstagram;
    this.lyMIsParticipantOwner = lyMIsParticipantOwner;
    this.lyMLeaveDate = lyMLeaveDate;
    this.lyMLogo = lyMLogo;
    this.lyMNotes = lyMNotes;
    this.lyMOwnerMobile = lyMOwnerMobile;
    this.lyMOwnerName = lyMOwnerName;
    this.lyMParkingNo = lyMParkingNo;
    this.lyMPersonCount = lyMPersonCount;
    this.lyMPlateCity = lyMPlateCity;
    this.lyMPlateNo = lyMPlateNo;
    this.lyMPriceListUrl = lyMPriceListUrl;
    this.lyMReservationCity = lyMReservationCity;
    this.lyMReservationDelivered = lyMReservationDelivered;
    this.lyMReservationDeliveredValue = lyMReservationDeliveredValue;
    this.lyMReservationDistrict = lyMReservationDistrict;
    this.lyMReservationQuantity = lyMReservationQuantity;
    this.lyMReservationRegion = lyMReservationRegion;
    this.lyMReservationZone = lyMReservationZone;
    this.lyMStickerNo = lyMStickerNo;
    this.lyMSubType = lyMSubType;
    this.lyMTentNo = lyMTentNo;
    this.lyMTerms = lyMTerms;
    this.lyMToDate = lyMToDate;
    this.lyMTruckImage1 = lyMTruckImage1;
    this.lyMTruckImage2 = lyMTruckImage2;
    this.lyMTruckImage3 = lyMTruckImage3;
    this.lyMUserName = lyMUserName;
    this.lyNotes = lyNotes;
    this.lyOwnerMobile = lyOwnerMobile;
    this.lyOwnerName = lyOwnerName;
    this.lyParkingNo = lyParkingNo;
    this.lyPersonCount = lyPersonCount;
    this.lyPlateCity = lyPlateCity;
    this.lyPlateNo = lyPlateNo;
    this.lyPriceListUrl = lyPriceListUrl;
    this.lyReservationCity = lyReservationCity;
    this.lyReservationDelivered = lyReservationDelivered;
    this.lyReservationDeliveredValue = lyReservationDeliveredValue;
    this.lyReservationDistrict = lyReservationDistrict;
    this.lyReservationQuantity = lyReservationQuantity;
    this.lyReservationRegion = lyReservationRegion;
    this.lyReservationStatus = lyReservationStatus;
    this.lyReservationZone = lyReservationZone;
    this.lyServices = lyServices;
    this.lyStickerNo = lyStickerNo;
    this.lySubType = lySubType;
    this.lyTentNo = lyTentNo;
    this.lyToDate = lyToDate;
    this.lyTruckImage1 = lyTruckImage1;
    this.lyTruckImage2 = lyTruckImage2;
    this.lyTruckImage3 = lyTruckImage3;
    this.lyUserName = lyUserName;
    this.mcvServices = mcvServices;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.scrolV = scrolV;
    this.tvArrivedDateError = tvArrivedDateError;
    this.tvCommercialLicenseExpiryDateError = tvCommercialLicenseExpiryDateError;
    this.tvCommercialRegister = tvCommercialRegister;
    this.tvCommercialRegisterError = tvCommercialRegisterError;
    this.tvCommercialRegisterNoError = tvCommercialRegisterNoError;
    this.tvCompanyNameError = tvCompanyNameError;
    this.tvElecMeterNoError = tvElecMeterNoError;
    this.tvEmailError = tvEmailError;
    this.tvFromDateError = tvFromDateError;
    this.tvIdentity = tvIdentity;
    this.tvIdentityError = tvIdentityError;
    this.tvInstagramError = tvInstagramError;
    this.tvIsParticipantOwneryError = tvIsParticipantOwneryError;
    this.tvLeaveDateError = tvLeaveDateError;
    this.tvLogo = tvLogo;
    this.tvLogoError = tvLogoError;
    this.tvOwnerMobileError = tvOwnerMobileError;
    this.tvOwnerNameError = tvOwnerNameError;
    this.tvParkingNoError = tvParkingNoError;
    this.tvPersonCount = tvPersonCount;
    this.tvPersonCountCounter = tvPersonCountCounter;
    this.tvPersonCountError = tvPersonCountError;
    this.tvPlateCity = tvPlateCity;
    this.tvPlateCityError = tvPlateCityError;
    this.tvPlateNoError = tvPlateNoError;
    this.tvPriceListUrlError = tvPriceListUrlError;
    this.tvReservableDocRead = tvReservableDocRead;
    this.tvReservationCity = tvReservationCity;
    this.tvReservationCityError = tvReservationCityError;
    this.tvReservationDeliveredValueError = tvReservationDeliveredValueError;
    this.tvReservationDistrict = tvReservationDistrict;
    this.tvReservationDistrictError = tvReservationDistrictError;
    this.tvReservationQuantity = tvReservationQuantity;
    this.tvReservationQuantityError = tvReservationQuantityError;
    this.tvReservationRegion = tvReservationRegion;
    this.tvReservationRegionError = tvReservationRegionError;
    this.tvReservationStatus = tvReservationStatus;
    this.tvReservationZone = tvReservationZone;
    this.tvReservationZoneError = tvReservationZoneError;
    this.tvStickerNoError = tvStickerNoError;
    this.tvSubType = tvSubType;
    this.tvSubTypeError = tvSubTypeError;
    this.tvTentNoError = tvTentNoError;
    this.tvToDateError = tvToDateError;
    this.tvTruckImage1 = tvTruckImage1;
    this.tvTruckImage1Error = tvTruckImage1Error;
    this.tvTruckImage2 = tvTruckImage2;
    this.tvTruckImage2Error = tvTruckImage2Error;
    this.tvTruckImage3 = tvTruckImage3;
    this.tvTruckImage3Error = tvTruckImage3Error;
    this.tvUserNameError = tvUserNameError;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to FrameLayout, which Java's covariant return
   * types allow. Callers holding this class get the FrameLayout API without a cast, while callers
   * going through the ViewBinding interface see a View. Each call returns the same object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a container. The
   * LayoutInflater therefore ignores the root element's layout_ attributes, which matters if the
   * root is later added to a parent by hand.
   */
  @NonNull
  public static FragmentReservationsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build LayoutParams for the root but does not
   * add the root. inflate therefore returns the layout's own top view, which is what bind must
   * search. Attaching, if asked for, happens afterwards in a separate step. attachToParent true
   * with a null parent reaches parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static FragmentReservationsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, whatever the caller passed. With true, LayoutInflater
    // returns the parent instead of the inflated root, and bind would then search the parent and
    // cast it to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_reservations_add, parent, false);
    // The view is added before bind runs. If bind then throws, the inflated tree stays attached to
    // parent even though no binding is returned to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's tree for each required ID and returns a binding only when all are found.
   * Each lookup's result type comes from the local variable it is assigned to. A view found under
   * an ID but of an incompatible class fails with a ClassCastException at that assignment, not
   * with the missing-view exception at the end.
   */
  @NonNull
  public static FragmentReservationsAddBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break. Java's definite-assignment
    // rules are met because every break follows an assignment to id. For example, if lyMTerms is
    // missing, id holds R.id.lyMTerms when control leaves the block.
    int id;
    // The labeled block gives one exit for all failed lookups. A break jumps to the code after the
    // block, while the return at the end of the block leaves the method, so the throw below runs
    // only after a break.
    missingId: {
      // The lookup order decides which ID is reported when several are missing: only the first
      // failure in this order is named. If both btnCheckDate and tvUserNameError are absent, the
      // message names btnCheckDate, and fixing that alone moves the error on to tvUserNameError.
      id = R.id.btnCheckDate;
      // ViewBindings.findChildViewById searches the descendants of rootView for the ID. A null
      // result means no view with that ID exists there, and the check below turns that into a jump
      // out of the block.
      Button btnCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDate == null) {
        break missingId;
      }

      id = R.id.btnCheckDateFalse;
      ImageView btnCheckDateFalse = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDateFalse == null) {
        break missingId;
      }

      id = R.id.btnCheckDateTrue;
      ImageView btnCheckDateTrue = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDateTrue == null) {
        break missingId;
      }

      id = R.id.btnPaymentSave;
      Button btnPaymentSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentSave == null) {
        break missingId;
      }

      id = R.id.btnReservationAdminUpdate;
      Button btnReservationAdminUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnReservationAdminUpdate == null) {
        break missingId;
      }

      id = R.id.btnReservationSave;
      Button btnReservationSave = ViewBindings.findChildViewById(rootView, id);
      if (btnReservationSave == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      ImageView btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      // Looked up as a MaterialCardView to match the field. A Button at this ID would pass the
      // null check and then throw ClassCastException at this assignment.
      id = R.id.btnUserNameError;
      MaterialCardView btnUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (btnUserNameError == null) {
        break missingId;
      }

      // Both CheckBox lookups require exactly CheckBox or a subclass. A view set to GONE or
      // INVISIBLE in the layout still passes, because visibility does not remove a view from the
      // hierarchy.
      id = R.id.chkAgreeTerms;
      CheckBox chkAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkAgreeTerms == null) {
        break missingId;
      }

      id = R.id.chkReservationDelivered;
      CheckBox chkReservationDelivered = ViewBindings.findChildViewById(rootView, id);
      if (chkReservationDelivered == null) {
        break missingId;
      }

      id = R.id.cvReservableDocDownload;
      MaterialCardView cvReservableDocDownload = ViewBindings.findChildViewById(rootView, id);
      if (cvReservableDocDownload == null) {
        break missingId;
      }

      id = R.id.cvReservableDocRead;
      MaterialCardView cvReservableDocRead = ViewBindings.findChildViewById(rootView, id);
      if (cvReservableDocRead == null) {
        break missingId;
      }

      // Looked up as TextView, so an EditText at this ID also passes, since EditText extends
      // TextView. The reverse does not hold: the EditText lookups below throw if the layout gives
      // them a plain TextView.
      id = R.id.etArrivedDate;
      TextView etArrivedDate = ViewBindings.findChildViewById(rootView, id);
      if (etArrivedDate == null) {
        break missingId;
      }

      id = R.id.etCommercialLicenseExpiryDate;
      TextView etCommercialLicenseExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (etCommercialLicenseExpiryDate == null) {
        break missingId;
      }

      // First of the EditText lookups. Any of them fails with ClassCastException if the layout's
      // view at that ID is a TextView but not an EditText.
      id = R.id.etCommercialRegisterNo;
      EditText etCommercialRegisterNo = ViewBindings.findChildViewById(rootView, id);
      if (etCommercialRegisterNo == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etElecMeterNo;
      EditText etElecMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (etElecMeterNo == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      TextView etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etInstagram;
      EditText etInstagram = ViewBindings.findChildViewById(rootView, id);
      if (etInstagram == null) {
        break missingId;
      }

      id = R.id.etLeaveDate;
      TextView etLeaveDate = ViewBindings.findChildViewById(rootView, id);
      if (etLeaveDate == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etOwnerMobile;
      EditText etOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerMobile == null) {
        break missingId;
      }

      id = R.id.etOwnerName;
      EditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.etParkingNo;
      EditText etParkingNo = ViewBindings.findChildViewById(rootView, id);
      if (etParkingNo == null) {
        break missingId;
      }

      id = R.id.etPlateNo;
      EditText etPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (etPlateNo == null) {
        break missingId;
      }

      id = R.id.etPriceListUrl;
      EditText etPriceListUrl = ViewBindings.findChildViewById(rootView, id);
      if (etPriceListUrl == null) {
        break missingId;
      }

      id = R.id.etReservationDeliveredValue;
      EditText etReservationDeliveredValue = ViewBindings.findChildViewById(rootView, id);
      if (etReservationDeliveredValue == null) {
        break missingId;
      }

      id = R.id.etStickerNo;
      EditText etStickerNo = ViewBindings.findChildViewById(rootView, id);
      if (etStickerNo == null) {
        break missingId;
      }

      id = R.id.etTentNo;
      EditText etTentNo = ViewBindings.findChildViewById(rootView, id);
      if (etTentNo == null) {
        break missingId;
      }

      id = R.id.etToDate;
      TextView etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // The image lookups accept any ImageView subclass. Because the field type stays ImageView, a
      // subclass's extra methods still need a cast at the call site.
      id = R.id.imgBtn;
      ImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.imgCommercialRegister;
      ImageView imgCommercialRegister = ViewBindings.findChildViewById(rootView, id);
      if (imgCommercialRegister == null) {
        break missingId;
      }

      id = R.id.imgCommercialRegisterBtn;
      ImageView imgCommercialRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCommercialRegisterBtn == null) {
        break missingId;
      }

      id = R.id.imgIdentity;
      ImageView imgIdentity = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentity == null) {
        break missingId;
      }

      id = R.id.imgIdentityBtn;
      ImageView imgIdentityBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentityBtn == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgLogoBtn;
      ImageView imgLogoBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoBtn == null) {
        break missingId;
      }

      id = R.id.imgPersonCountMinus;
      ImageView imgPersonCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonCountMinus == null) {
        break missingId;
      }

      id = R.id.imgPersonCountPlus;
      ImageView imgPersonCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonCountPlus == null) {
        break missingId;
      }

      // The three truck image sets are checked in this order: image 1, its Btn image, image 2, its
      // Btn image, then image 3 and its Btn image. Their labels, error views and containers are
      // checked further down with the other TextViews and LinearLayouts.
      id = R.id.imgTruckImage1;
      ImageView imgTruckImage1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTruckImage1 == null) {
        break missingId;
      }

      id = R.id.imgTruckImage1Btn;
      ImageView imgTruckImage1Btn = ViewBindings.findChildViewById(rootView, id);
      if (imgTruckImage1Btn == null) {
        break missingId;
      }

      id = R.id.imgTruckImage2;
      ImageView imgTruckImage2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTruckImage2 == null) {
        break missingId;
      }

      id = R.id.imgTruckImage2Btn;
      ImageView imgTruckImage2Btn = ViewBindings.findChildViewById(rootView, id);
      if (imgTruckImage2Btn == null) {
        break missingId;
      }

      id = R.id.imgTruckImage3;
      ImageView imgTruckImage3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTruckImage3 == null) {
        break missingId;
      }

      id = R.id.imgTruckImage3Btn;
      ImageView imgTruckImage3Btn = ViewBindings.findChildViewById(rootView, id);
      if (imgTruckImage3Btn == null) {
        break missingId;
      }

      // The ListView is found like any other view. Whether it has an adapter or items has no
      // effect on bind.
      id = R.id.lstServices;
      ListView lstServices = ViewBindings.findChildViewById(rootView, id);
      if (lstServices == null) {
        break missingId;
      }

      // From here the LinearLayout lookups run in name order: the ly IDs from lyAgreeTerms to
      // lyLogo, then the lyM IDs, then the remaining ly IDs from lyNotes onward. A missing
      // container is reported by its own ID, not by the ID of the input inside it.
      id = R.id.lyAgreeTerms;
      LinearLayout lyAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (lyAgreeTerms == null) {
        break missingId;
      }

      id = R.id.lyArrivedDate;
      LinearLayout lyArrivedDate = ViewBindings.findChildViewById(rootView, id);
      if (lyArrivedDate == null) {
        break missingId;
      }

      id = R.id.lyCommercialLicenseExpiryDate;
      LinearLayout lyCommercialLicenseExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (lyCommercialLicenseExpiryDate == null) {
        break missingId;
      }

      id = R.id.lyCommercialRegister;
      LinearLayout lyCommercialRegister = ViewBindings.findChildViewById(rootView, id);
      if (lyCommercialRegister == null) {
        break missingId;
      }

      id = R.id.lyCommercialRegisterNo;
      LinearLayout lyCommercialRegisterNo = ViewBindings.findChildViewById(rootView, id);
      if (lyCommercialRegisterNo == null) {
        break missingId;
      }

      id = R.id.lyCompanyName;
      LinearLayout lyCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (lyCompanyName == null) {
        break missingId;
      }

      id = R.id.lyElecMeterNo;
      LinearLayout lyElecMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (lyElecMeterNo == null) {
        break missingId;
      }

      id = R.id.lyEmail;
      LinearLayout lyEmail = ViewBindings.findChildViewById(rootView, id);
      if (lyEmail == null) {
        break missingId;
      }

      id = R.id.lyFromDate;
      LinearLayout lyFromDate = ViewBindings.findChildViewById(rootView, id);
      if (lyFromDate == null) {
        break missingId;
      }

      id = R.id.lyIdentity;
      LinearLayout lyIdentity = ViewBindings.findChildViewById(rootView, id);
      if (lyIdentity == null) {
        break missingId;
      }

      id = R.id.lyInstagram;
      LinearLayout lyInstagram = ViewBindings.findChildViewById(rootView, id);
      if (lyInstagram == null) {
        break missingId;
      }

      id = R.id.lyIsParticipantOwner;
      LinearLayout lyIsParticipantOwner = ViewBindings.findChildViewById(rootView, id);
      if (lyIsParticipantOwner == null) {
        break missingId;
      }

      id = R.id.lyLeaveDate;
      LinearLayout lyLeaveDate = ViewBindings.findChildViewById(rootView, id);
      if (lyLeaveDate == null) {
        break missingId;
      }

      id = R.id.lyLogo;
      LinearLayout lyLogo = ViewBindings.findChildViewById(rootView, id);
      if (lyLogo == null) {
        break missingId;
      }

      // First of the lyM lookups. Each lyM ID is checked independently of its ly counterpart, so
      // one being present never excuses the other being absent.
      id = R.id.lyMArrivedDate;
      LinearLayout lyMArrivedDate = ViewBindings.findChildViewById(rootView, id);
      if (lyMArrivedDate == null) {
        break missingId;
      }

      id = R.id.lyMCommercialLicenseExpiryDate;
      LinearLayout lyMCommercialLicenseExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (lyMCommercialLicenseExpiryDate == null) {
        break missingId;
      }

      id = R.id.lyMCommercialRegister;
      LinearLayout lyMCommercialRegister = ViewBindings.findChildViewById(rootView, id);
      if (lyMCommercialRegister == null) {
        break missingId;
      }

      id = R.id.lyMCommercialRegisterNo;
      LinearLayout lyMCommercialRegisterNo = ViewBindings.findChildViewById(rootView, id);
      if (lyMCommercialRegisterNo == null) {
        break missingId;
      }

      id = R.id.lyMCompanyName;
      LinearLayout lyMCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (lyMCompanyName == null) {
        break missingId;
      }

      id = R.id.lyMElecMeterNo;
      LinearLayout lyMElecMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (lyMElecMeterNo == null) {
        break missingId;
      }

      id = R.id.lyMEmail;
      LinearLayout lyMEmail = ViewBindings.findChildViewById(rootView, id);
      if (lyMEmail == null) {
        break missingId;
      }

      id = R.id.lyMFromDate;
      LinearLayout lyMFromDate = ViewBindings.findChildViewById(rootView, id);
      if (lyMFromDate == null) {
        break missingId;
      }

      id = R.id.lyMIdentity;
      LinearLayout lyMIdentity = ViewBindings.findChildViewById(rootView, id);
      if (lyMIdentity == null) {
        break missingId;
      }

      id = R.id.lyMInstagram;
      LinearLayout lyMInstagram = ViewBindings.findChildViewById(rootView, id);
      if (lyMInstagram == null) {
        break missingId;
      }

      id = R.id.lyMIsParticipantOwner;
      LinearLayout lyMIsParticipantOwner = ViewBindings.findChildViewById(rootView, id);
      if (lyMIsParticipantOwner == null) {
        break missingId;
      }

      id = R.id.lyMLeaveDate;
      LinearLayout lyMLeaveDate = ViewBindings.findChildViewById(rootView, id);
      if (lyMLeaveDate == null) {
        break missingId;
      }

      id = R.id.lyMLogo;
      LinearLayout lyMLogo = ViewBindings.findChildViewById(rootView, id);
      if (lyMLogo == null) {
        break missingId;
      }

      id = R.id.lyMNotes;
      LinearLayout lyMNotes = ViewBindings.findChildViewById(rootView, id);
      if (lyMNotes == null) {
        break missingId;
      }

      id = R.id.lyMOwnerMobile;
      LinearLayout lyMOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (lyMOwnerMobile == null) {
        break missingId;
      }

      id = R.id.lyMOwnerName;
      LinearLayout lyMOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (lyMOwnerName == null) {
        break missingId;
      }

      id = R.id.lyMParkingNo;
      LinearLayout lyMParkingNo = ViewBindings.findChildViewById(rootView, id);
      if (lyMParkingNo == null) {
        break missingId;
      }

      id = R.id.lyMPersonCount;
      LinearLayout lyMPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (lyMPersonCount == null) {
        break missingId;
      }

      id = R.id.lyMPlateCity;
      LinearLayout lyMPlateCity = ViewBindings.findChildViewById(rootView, id);
      if (lyMPlateCity == null) {
        break missingId;
      }

      id = R.id.lyMPlateNo;
      LinearLayout lyMPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (lyMPlateNo == null) {
        break missingId;
      }

      id = R.id.lyMPriceListUrl;
      LinearLayout lyMPriceListUrl = ViewBindings.findChildViewById(rootView, id);
      if (lyMPriceListUrl == null) {
        break missingId;
      }

      id = R.id.lyMReservationCity;
      LinearLayout lyMReservationCity = ViewBindings.findChildViewById(rootView, id);
      if (lyMReservationCity == null) {
        break missingId;
      }

      id = R.id.lyMReservationDelivered;
      LinearLayout lyMReservationDelivered = ViewBindings.findChildViewById(rootView, id);
      if (lyMReservationDelivered == null) {
        break missingId;
      }

      id = R.id.lyMReservationDeliveredValue;
      LinearLayout lyMReservationDeliveredValue = ViewBindings.findChildViewById(rootView, id);
      if (lyMReservationDeliveredValue == null) {
        break missingId;
      }

      id = R.id.lyMReservationDistrict;
      LinearLayout lyMReservationDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lyMReservationDistrict == null) {
        break missingId;
      }

      id = R.id.lyMReservationQuantity;
      LinearLayout lyMReservationQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lyMReservationQuantity == null) {
        break missingId;
      }

      id = R.id.lyMReservationRegion;
      LinearLayout lyMReservationRegion = ViewBindings.findChildViewById(rootView, id);
      if (lyMReservationRegion == null) {
        break missingId;
      }

      id = R.id.lyMReservationZone;
      LinearLayout lyMReservationZone = ViewBindings.findChildViewById(rootView, id);
      if (lyMReservationZone == null) {
        break missingId;
      }

      id = R.id.lyMStickerNo;
      LinearLayout lyMStickerNo = ViewBindings.findChildViewById(rootView, id);
      if (lyMStickerNo == null) {
        break missingId;
      }

      id = R.id.lyMSubType;
      LinearLayout lyMSubType = ViewBindings.findChildViewById(rootView, id);
      if (lyMSubType == null) {
        break missingId;
      }

      id = R.id.lyMTentNo;
      LinearLayout lyMTentNo = ViewBindings.findChildViewById(rootView, id);
      if (lyMTentNo == null) {
        break missingId;
      }

      // lyMTerms has no matching lyTerms lookup. It sits beside lyAgreeTerms and chkAgreeTerms,
      // each of which is checked separately.
      id = R.id.lyMTerms;
      LinearLayout lyMTerms = ViewBindings.findChildViewById(rootView, id);
      if (lyMTerms == null) {
        break missingId;
      }

      id = R.id.lyMToDate;
      LinearLayout lyMToDate = ViewBindings.findChildViewById(rootView, id);
      if (lyMToDate == null) {
        break missingId;
      }

      id = R.id.lyMTruckImage1;
      LinearLayout lyMTruckImage1 = ViewBindings.findChildViewById(rootView, id);
      if (lyMTruckImage1 == null) {
        break missingId;
      }

      id = R.id.lyMTruckImage2;
      LinearLayout lyMTruckImage2 = ViewBindings.findChildViewById(rootView, id);
      if (lyMTruckImage2 == null) {
        break missingId;
      }

      id = R.id.lyMTruckImage3;
      LinearLayout lyMTruckImage3 = ViewBindings.findChildViewById(rootView, id);
      if (lyMTruckImage3 == null) {
        break missingId;
      }

      id = R.id.lyMUserName;
      LinearLayout lyMUserName = ViewBindings.findChildViewById(rootView, id);
      if (lyMUserName == null) {
        break missingId;
      }

      id = R.id.lyNotes;
      LinearLayout lyNotes = ViewBindings.findChildViewById(rootView, id);
      if (lyNotes == null) {
        break missingId;
      }

      id = R.id.lyOwnerMobile;
      LinearLayout lyOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (lyOwnerMobile == null) {
        break missingId;
      }

      id = R.id.lyOwnerName;
      LinearLayout lyOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (lyOwnerName == null) {
        break missingId;
      }

      id = R.id.lyParkingNo;
      LinearLayout lyParkingNo = ViewBindings.findChildViewById(rootView, id);
      if (lyParkingNo == null) {
        break missingId;
      }

      id = R.id.lyPersonCount;
      LinearLayout lyPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (lyPersonCount == null) {
        break missingId;
      }

      id = R.id.lyPlateCity;
      LinearLayout lyPlateCity = ViewBindings.findChildViewById(rootView, id);
      if (lyPlateCity == null) {
        break missingId;
      }

      id = R.id.lyPlateNo;
      LinearLayout lyPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (lyPlateNo == null) {
        break missingId;
      }

      id = R.id.lyPriceListUrl;
      LinearLayout lyPriceListUrl = ViewBindings.findChildViewById(rootView, id);
      if (lyPriceListUrl == null) {
        break missingId;
      }

      id = R.id.lyReservationCity;
      LinearLayout lyReservationCity = ViewBindings.findChildViewById(rootView, id);
      if (lyReservationCity == null) {
        break missingId;
      }

      id = R.id.lyReservationDelivered;
      LinearLayout lyReservationDelivered = ViewBindings.findChildViewById(rootView, id);
      if (lyReservationDelivered == null) {
        break missingId;
      }

      id = R.id.lyReservationDeliveredValue;
      LinearLayout lyReservationDeliveredValue = ViewBindings.findChildViewById(rootView, id);
      if (lyReservationDeliveredValue == null) {
        break missingId;
      }

      id = R.id.lyReservationDistrict;
      LinearLayout lyReservationDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lyReservationDistrict == null) {
        break missingId;
      }

      id = R.id.lyReservationQuantity;
      LinearLayout lyReservationQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lyReservationQuantity == null) {
        break missingId;
      }

      id = R.id.lyReservationRegion;
      LinearLayout lyReservationRegion = ViewBindings.findChildViewById(rootView, id);
      if (lyReservationRegion == null) {
        break missingId;
      }

      // lyReservationStatus is looked up even though no lyM counterpart exists. Together with
      // tvReservationStatus it makes two required views for the status area.
      id = R.id.lyReservationStatus;
      LinearLayout lyReservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyReservationStatus == null) {
        break missingId;
      }

      id = R.id.lyReservationZone;
      LinearLayout lyReservationZone = ViewBindings.findChildViewById(rootView, id);
      if (lyReservationZone == null) {
        break missingId;
      }

      id = R.id.lyServices;
      LinearLayout lyServices = ViewBindings.findChildViewById(rootView, id);
      if (lyServices == null) {
        break missingId;
      }

      id = R.id.lyStickerNo;
      LinearLayout lyStickerNo = ViewBindings.findChildViewById(rootView, id);
      if (lyStickerNo == null) {
        break missingId;
      }

      id = R.id.lySubType;
      LinearLayout lySubType = ViewBindings.findChildViewById(rootView, id);
      if (lySubType == null) {
        break missingId;
      }

      id = R.id.lyTentNo;
      LinearLayout lyTentNo = ViewBindings.findChildViewById(rootView, id);
      if (lyTentNo == null) {
        break missingId;
      }

      id = R.id.lyToDate;
      LinearLayout lyToDate = ViewBindings.findChildViewById(rootView, id);
      if (lyToDate == null) {
        break missingId;
      }

      id = R.id.lyTruckImage1;
      LinearLayout lyTruckImage1 = ViewBindings.findChildViewById(rootView, id);
      if (lyTruckImage1 == null) {
        break missingId;
      }

      id = R.id.lyTruckImage2;
      LinearLayout lyTruckImage2 = ViewBindings.findChildViewById(rootView, id);
      if (lyTruckImage2 == null) {
        break missingId;
      }

      id = R.id.lyTruckImage3;
      LinearLayout lyTruckImage3 = ViewBindings.findChildViewById(rootView, id);
      if (lyTruckImage3 == null) {
        break missingId;
      }

      id = R.id.lyUserName;
      LinearLayout lyUserName = ViewBindings.findChildViewById(rootView, id);
      if (lyUserName == null) {
        break missingId;
      }

      // Looked up as MaterialCardView, the same as btnUserNameError and the two document cards. A
      // plain CardView at this ID would fail the assignment, since MaterialCardView is its
      // subclass and not the other way round.
      id = R.id.mcvServices;
      MaterialCardView mcvServices = ViewBindings.findChildViewById(rootView, id);
      if (mcvServices == null) {
        break missingId;
      }

      // rbNo and rbYes are looked up with the app's RadioBtn type. The view class in the layout at
      // these IDs must be RadioBtn or a subclass, or the assignment throws ClassCastException.
      id = R.id.rbNo;
      RadioBtn rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioBtn rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      // The ScrollView is found by ID like the other children and is not treated as the root. The
      // root passed to bind is a separate view that the constructor call casts to FrameLayout.
      id = R.id.scrolV;
      ScrollView scrolV = ViewBindings.findChildViewById(rootView, id);
      if (scrolV == null) {
        break missingId;
      }

      // From here the TextView lookups run in name order, covering labels, error views and
      // tvPersonCountCounter. Each one also accepts EditText or any other TextView subclass at its
      // ID.
      id = R.id.tvArrivedDateError;
      TextView tvArrivedDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivedDateError == null) {
        break missingId;
      }

      id = R.id.tvCommercialLicenseExpiryDateError;
      TextView tvCommercialLicenseExpiryDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialLicenseExpiryDateError == null) {
        break missingId;
      }

      id = R.id.tvCommercialRegister;
      TextView tvCommercialRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialRegister == null) {
        break missingId;
      }

      id = R.id.tvCommercialRegisterError;
      TextView tvCommercialRegisterError = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialRegisterError == null) {
        break missingId;
      }

      id = R.id.tvCommercialRegisterNoError;
      TextView tvCommercialRegisterNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialRegisterNoError == null) {
        break missingId;
      }

      id = R.id.tvCompanyNameError;
      TextView tvCompanyNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameError == null) {
        break missingId;
      }

      id = R.id.tvElecMeterNoError;
      TextView tvElecMeterNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvElecMeterNoError == null) {
        break missingId;
      }

      id = R.id.tvEmailError;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tvFromDateError;
      TextView tvFromDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateError == null) {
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

      id = R.id.tvInstagramError;
      TextView tvInstagramError = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagramError == null) {
        break missingId;
      }

      // The lookup uses the ID name as it stands. If the layout spells it differently, the R
      // constant does not exist and this line fails to compile, rather than failing at run time.
      id = R.id.tvIsParticipantOwneryError;
      TextView tvIsParticipantOwneryError = ViewBindings.findChildViewById(rootView, id);
      if (tvIsParticipantOwneryError == null) {
        break missingId;
      }

      id = R.id.tvLeaveDateError;
      TextView tvLeaveDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveDateError == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvLogoError;
      TextView tvLogoError = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoError == null) {
        break missingId;
      }

      id = R.id.tvOwnerMobileError;
      TextView tvOwnerMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerMobileError == null) {
        break missingId;
      }

      id = R.id.tvOwnerNameError;
      TextView tvOwnerNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerNameError == null) {
        break missingId;
      }

      id = R.id.tvParkingNoError;
      TextView tvParkingNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingNoError == null) {
        break missingId;
      }

      // tvPersonCount, tvPersonCountCounter and tvPersonCountError are consecutive lookups. With
      // all three missing, only tvPersonCount appears in the message.
      id = R.id.tvPersonCount;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tvPersonCountCounter;
      TextView tvPersonCountCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCountCounter == null) {
        break missingId;
      }

      id = R.id.tvPersonCountError;
      TextView tvPersonCountError = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCountError == null) {
        break missingId;
      }

      id = R.id.tvPlateCity;
      TextView tvPlateCity = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateCity == null) {
        break missingId;
      }

      id = R.id.tvPlateCityError;
      TextView tvPlateCityError = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateCityError == null) {
        break missingId;
      }

      id = R.id.tvPlateNoError;
      TextView tvPlateNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNoError == null) {
        break missingId;
      }

      id = R.id.tvPriceListUrlError;
      TextView tvPriceListUrlError = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceListUrlError == null) {
        break missingId;
      }

      id = R.id.tvReservableDocRead;
      TextView tvReservableDocRead = ViewBindings.findChildViewById(rootView, id);
      if (tvReservableDocRead == null) {
        break missingId;
      }

      id = R.id.tvReservationCity;
      TextView tvReservationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationCity == null) {
        break missingId;
      }

      id = R.id.tvReservationCityError;
      TextView tvReservationCityError = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationCityError == null) {
        break missingId;
      }

      id = R.id.tvReservationDeliveredValueError;
      TextView tvReservationDeliveredValueError = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDeliveredValueError == null) {
        break missingId;
      }

      id = R.id.tvReservationDistrict;
      TextView tvReservationDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDistrict == null) {
        break missingId;
      }

      id = R.id.tvReservationDistrictError;
      TextView tvReservationDistrictError = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDistrictError == null) {
        break missingId;
      }

      id = R.id.tvReservationQuantity;
      TextView tvReservationQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationQuantity == null) {
        break missingId;
      }

      id = R.id.tvReservationQuantityError;
      TextView tvReservationQuantityError = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationQuantityError == null) {
        break missingId;
      }

      id = R.id.tvReservationRegion;
      TextView tvReservationRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationRegion == null) {
        break missingId;
      }

      id = R.id.tvReservationRegionError;
      TextView tvReservationRegionError = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationRegionError == null) {
        break missingId;
      }

      id = R.id.tvReservationStatus;
      TextView tvReservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationStatus == null) {
        break missingId;
      }

      id = R.id.tvReservationZone;
      TextView tvReservationZone = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationZone == null) {
        break missingId;
      }

      id = R.id.tvReservationZoneError;
      TextView tvReservationZoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationZoneError == null) {
        break missingId;
      }

      id = R.id.tvStickerNoError;
      TextView tvStickerNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerNoError == null) {
        break missingId;
      }

      id = R.id.tvSubType;
      TextView tvSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubType == null) {
        break missingId;
      }

      id = R.id.tvSubTypeError;
      TextView tvSubTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTypeError == null) {
        break missingId;
      }

      id = R.id.tvTentNoError;
      TextView tvTentNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvTentNoError == null) {
        break missingId;
      }

      id = R.id.tvToDateError;
      TextView tvToDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvToDateError == null) {
        break missingId;
      }

      id = R.id.tvTruckImage1;
      TextView tvTruckImage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckImage1 == null) {
        break missingId;
      }

      id = R.id.tvTruckImage1Error;
      TextView tvTruckImage1Error = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckImage1Error == null) {
        break missingId;
      }

      id = R.id.tvTruckImage2;
      TextView tvTruckImage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckImage2 == null) {
        break missingId;
      }

      id = R.id.tvTruckImage2Error;
      TextView tvTruckImage2Error = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckImage2Error == null) {
        break missingId;
      }

      id = R.id.tvTruckImage3;
      TextView tvTruckImage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckImage3 == null) {
        break missingId;
      }

      id = R.id.tvTruckImage3Error;
      TextView tvTruckImage3Error = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckImage3Error == null) {
        break missingId;
      }

      // Last lookup. Getting past its check means every required ID was found, so all locals
      // handed to the constructor below are non-null.
      id = R.id.tvUserNameError;
      TextView tvUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameError == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, after every lookup has succeeded. A
      // root of another class with all IDs present throws ClassCastException, while one with an ID
      // missing throws the missing-view exception first. The argument order must match the
      // constructor's parameter order exactly.
      return new FragmentReservationsAddBinding((FrameLayout) rootView, btnCheckDate,
          btnCheckDateFalse, btnCheckDateTrue, btnPaymentSave, btnReservationAdminUpdate,
          btnReservationSave, btnShowDetails, btnUserNameError, chkAgreeTerms, chkReservationDelivered,
          cvReservableDocDownload, cvReservableDocRead, etArrivedDate, etCommercialLicenseExpiryDate,
          etCommercialRegisterNo, etCompanyName, etElecMeterNo, etEmail, etFromDate, etInstagram,
          etLeaveDate, etNotes, etOwnerMobile, etOwnerName, etParkingNo, etPlateNo, etPriceListUrl,
          etReservationDeliveredValue, etStickerNo, etTentNo, etToDate, etUserName, imgBtn,
          imgCommercialRegister, imgCommercialRegisterBtn, imgIdentity, imgIdentityBtn, imgLogo,
          imgLogoBtn, imgPersonCountMinus, imgPersonCountPlus, imgTruckImage1, imgTruckImage1Btn,
          imgTruckImage2, imgTruckImage2Btn, imgTruckImage3, imgTruckImage3Btn, lstServices,
          lyAgreeTerms, lyArrivedDate, lyCommercialLicenseExpiryDate, lyCommercialRegister,
          lyCommercialRegisterNo, lyCompanyName, lyElecMeterNo, lyEmail, lyFromDate, lyIdentity,
          lyInstagram, lyIsParticipantOwner, lyLeaveDate, lyLogo, lyMArrivedDate,
          lyMCommercialLicenseExpiryDate, lyMCommercialRegister, lyMCommercialRegisterNo,
          lyMCompanyName, lyMElecMeterNo, lyMEmail, lyMFromDate, lyMIdentity, lyMInstagram,
          lyMIsParticipantOwner, lyMLeaveDate, lyMLogo, lyMNotes, lyMOwnerMobile, lyMOwnerName,
          lyMParkingNo, lyMPersonCount, lyMPlateCity, lyMPlateNo, lyMPriceListUrl,
          lyMReservationCity, lyMReservationDelivered, lyMReservationDeliveredValue,
          lyMReservationDistrict, lyMReservationQuantity, lyMReservationRegion, lyMReservationZone,
          lyMStickerNo, lyMSubType, lyMTentNo, lyMTerms, lyMToDate, lyMTruckImage1, lyMTruckImage2,
          lyMTruckImage3, lyMUserName, lyNotes, lyOwnerMobile, lyOwnerName, lyParkingNo,
          lyPersonCount, lyPlateCity, lyPlateNo, lyPriceListUrl, lyReservationCity,
          lyReservationDelivered, lyReservationDeliveredValue, lyReservationDistrict,
          lyReservationQuantity, lyReservationRegion, lyReservationStatus, lyReservationZone,
          lyServices, lyStickerNo, lySubType, lyTentNo, lyToDate, lyTruckImage1, lyTruckImage2,
          lyTruckImage3, lyUserName, mcvServices, rbNo, rbYes, scrolV, tvArrivedDateError,
          tvCommercialLicenseExpiryDateError, tvCommercialRegister, tvCommercialRegisterError,
          tvCommercialRegisterNoError, tvCompanyNameError, tvElecMeterNoError, tvEmailError,
          tvFromDateError, tvIdentity, tvIdentityError, tvInstagramError, tvIsParticipantOwneryError,
          tvLeaveDateError, tvLogo, tvLogoError, tvOwnerMobileError, tvOwnerNameError,
          tvParkingNoError, tvPersonCount, tvPersonCountCounter, tvPersonCountError, tvPlateCity,
          tvPlateCityError, tvPlateNoError, tvPriceListUrlError, tvReservableDocRead,
          tvReservationCity, tvReservationCityError, tvReservationDeliveredValueError,
          tvReservationDistrict, tvReservationDistrictError, tvReservationQuantity,
          tvReservationQuantityError, tvReservationRegion, tvReservationRegionError,
          tvReservationStatus, tvReservationZone, tvReservationZoneError, tvStickerNoError, tvSubType,
          tvSubTypeError, tvTentNoError, tvToDateError, tvTruckImage1, tvTruckImage1Error, tvTruckImage2,
          tvTruckImage2Error, tvTruckImage3, tvTruckImage3Error, tvUserNameError);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into a readable
    // name, for example com.garlatro.lsc21:id/btnCheckDate, so the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly built binding ever reaches a caller. Callers see a
    // NullPointerException carrying the readable ID name, not a null return, so they cannot test
    // the result of bind for null to detect a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
