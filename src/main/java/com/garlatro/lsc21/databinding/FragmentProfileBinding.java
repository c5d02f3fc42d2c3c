/*
 * Wraps the view tree of the fragment_profile layout in an object whose public final fields hold
 * each required child view, so callers reach views without their own lookups. A caller either
 * hands a LayoutInflater to inflate, which builds the tree and passes its root to bind, or hands
 * an existing root straight to bind. bind resolves every child id in a fixed order and stops at
 * the first one it cannot find, throwing a NullPointerException that names that id. Otherwise it
 * passes every view to the private constructor, which only stores them, and getRoot then returns
 * the FrameLayout the tree was bound from.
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

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so callers reach it only through getRoot, which types it
   * as FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once by the constructor from a view that bind found under the
   * root and checked for null, so callers may read the fields without null checks of their own.
   */
  @NonNull
  public final Button btnProfileSave;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etProfileAddress;

  /**
   * Named like the edit fields but declared a TextView, matching the type bind asks
   * findChildViewById for, so the layout's view under this id must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView etProfileAddressError;

  /**
   * Declared a TextView rather than an EditText, so callers reach its text only through TextView
   * methods; bind retrieves it with the same type.
   */
  @NonNull
  public final TextView etProfileBirthDate;

  @NonNull
  public final EditText etProfileEmail;

  @NonNull
  public final EditText etProfileIdentity;

  @NonNull
  public final EditText etProfileLicenseNumber;

  @NonNull
  public final EditText etProfileUserName;

  @NonNull
  public final ImageView imgIdentity;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout lyIdentity;

  @NonNull
  public final LinearLayout lyMIdentity;

  @NonNull
  public final LinearLayout lyMProfileCity;

  @NonNull
  public final LinearLayout lyMProfileCountry;

  @NonNull
  public final LinearLayout lyMobile;

  @NonNull
  public final LinearLayout lyMyProperty;

  @NonNull
  public final LinearLayout lyProfileAddress;

  @NonNull
  public final LinearLayout lyProfileBirthDate;

  @NonNull
  public final LinearLayout lyProfileCity;

  @NonNull
  public final LinearLayout lyProfileCountry;

  @NonNull
  public final LinearLayout lyProfileEmail;

  @NonNull
  public final LinearLayout lyProfileIdentity;

  @NonNull
  public final LinearLayout lyProfileLicenseNumber;

  @NonNull
  public final LinearLayout lyProfileUserName;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvIdentityError;

  @NonNull
  public final TextView tvMobileError;

  @NonNull
  public final TextView tvProfileBirthDateError;

  @NonNull
  public final TextView tvProfileCity;

  @NonNull
  public final TextView tvProfileCityError;

  @NonNull
  public final TextView tvProfileCountry;

  @NonNull
  public final TextView tvProfileCountryError;

  @NonNull
  public final TextView tvProfileEmailError;

  @NonNull
  public final TextView tvProfileIdentityError;

  @NonNull
  public final TextView tvProfileLicenseNumberError;

  @NonNull
  public final TextView tvProfileUserNameError;

  @NonNull
  public final ImageView viewImgBtn;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, which
   * ensures every argument was found under rootView; the parameters come in the same order bind
   * looks them up.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull Button btnProfileSave,
      @NonNull EditText etMobile, @NonNull EditText etProfileAddress,
      @NonNull TextView etProfileAddressError, @NonNull TextView etProfileBirthDate,
      @NonNull EditText etProfileEmail, @NonNull EditText etProfileIdentity,
      @NonNull EditText etProfileLicenseNumber, @NonNull EditText etProfileUserName,
      @NonNull ImageView imgIdentity, @NonNull ImageView imgProfile,
      @NonNull LinearLayout lyIdentity, @NonNull LinearLayout lyMIdentity,
      @NonNull LinearLayout lyMProfileCity, @NonNull LinearLayout lyMProfileCountry,
      @NonNull LinearLayout lyMobile, @NonNull LinearLayout lyMyProperty,
      @NonNull LinearLayout lyProfileAddress, @NonNull LinearLayout lyProfileBirthDate,
      @NonNull LinearLayout lyProfileCity, @NonNull LinearLayout lyProfileCountry,
      @NonNull LinearLayout lyProfileEmail, @NonNull LinearLayout lyProfileIdentity,
      @NonNull LinearLayout lyProfileLicenseNumber, @NonNull LinearLayout lyProfileUserName,
      @NonNull TextView tvIdentity, @NonNull TextView tvIdentityError,
      @NonNull TextView tvMobileError, @NonNull TextView tvProfileBirthDateError,
      @NonNull TextView tvProfileCity, @NonNull TextView tvProfileCityError,
      @NonNull TextView tvProfileCountry, @NonNull TextView tvProfileCountryError,
      @NonNull TextView tvProfileEmailError, @NonNull TextView tvProfileIdentityError,
      @NonNull TextView tvProfileLicenseNumberError, @NonNull TextView tvProfileUserNameError,
      @NonNull ImageView viewImgBtn) {
    // Stores references only; no text, listener or visibility is set here, so all view setup is
    // left to the caller after bind returns.
    this.rootView = rootView;
    this.btnProfileSave = btnProfileSave;
    this.etMobile = etMobile;
    this.etProfileAddress = etProfileAddress;
    this.etProfileAddressError = etProfileAddressError;
    this.etProfileBirthDate = etProfileBirthDate;
    this.etProfileEmail = etProfileEmail;
    this.etProfileIdentity = etProfileIdentity;
    this.etProfileLicenseNumber = etProfileLicenseNumber;
    this.etProfileUserName = etProfileUserName;
    this.imgIdentity = imgIdentity;
    this.imgProfile = imgProfile;
    this.lyIdentity = lyIdentity;
    this.lyMIdentity = lyMIdentity;
    this.lyMProfileCity = lyMProfileCity;
    this.lyMProfileCountry = lyMProfileCountry;
    this.lyMobile = lyMobile;
    this.lyMyProperty = lyMyProperty;
    this.lyProfileAddress = lyProfileAddress;
    this.lyProfileBirthDate = lyProfileBirthDate;
    this.lyProfileCity = lyProfileCity;
    this.lyProfileCountry = lyProfileCountry;
    this.lyProfileEmail = lyProfileEmail;
    this.lyProfileIdentity = lyProfileIdentity;
    this.lyProfileLicenseNumber = lyProfileLicenseNumber;
    this.lyProfileUserName = lyProfileUserName;
    this.tvIdentity = tvIdentity;
    this.tvIdentityError = tvIdentityError;
    this.tvMobileError = tvMobileError;
    this.tvProfileBirthDateError = tvProfileBirthDateError;
    this.tvProfileCity = tvProfileCity;
    this.tvProfileCityError = tvProfileCityError;
    this.tvProfileCountry = tvProfileCountry;
    this.tvProfileCountryError = tvProfileCountryError;
    this.tvProfileEmailError = tvProfileEmailError;
    this.tvProfileIdentityError = tvProfileIdentityError;
    this.tvProfileLicenseNumberError = tvProfileLicenseNumberError;
    this.tvProfileUserNameError = tvProfileUserNameError;
    this.viewImgBtn = viewImgBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the very FrameLayout passed to bind, so the root handed out and the tree the fields
    // point into are the same objects.
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's XML layout parameters are not
   * resolved against any parent and the caller gets a detached tree to place itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true: parent only lets the
    // inflater build layout parameters for the root, and attaching is done by hand below so
    // inflate returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // one-argument overload passes false, so that path never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root, not parent, is bound, so lookups search only this layout's views even
    // when it has just been added to a larger tree.
    return bind(root);
  }

  /**
   * Accepts a root from inflate or one inflated elsewhere, as long as it is a FrameLayout holding
   * every required id; a root of another class passes all lookups and then fails with
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and tells the error
    // path which lookup failed.
    int id;
    // Each step sets id, looks it up and leaves the block with break on null; checks run in
    // declaration order, so if both etMobile and imgProfile are absent only etMobile is reported.
    missingId: {
      id = R.id.btnProfileSave;
      // findChildViewById returns the view typed by the assignment target, so a view of an
      // incompatible class under this id fails with ClassCastException rather than the
      // missing-view error.
      Button btnProfileSave = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileSave == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etProfileAddress;
      EditText etProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (etProfileAddress == null) {
        break missingId;
      }

      id = R.id.etProfileAddressError;
      TextView etProfileAddressError = ViewBindings.findChildViewById(rootView, id);
      if (etProfileAddressError == null) {
        break missingId;
      }

      // Requested as TextView to match the field, so a layout that makes this view an EditText
      // still binds, since EditText extends TextView.
      id = R.id.etProfileBirthDate;
      TextView etProfileBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etProfileBirthDate == null) {
        break missingId;
      }

      id = R.id.etProfileEmail;
      EditText etProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (etProfileEmail == null) {
        break missingId;
      }

      id = R.id.etProfileIdentity;
      EditText etProfileIdentity = ViewBindings.findChildViewById(rootView, id);
      if (etProfileIdentity == null) {
        break missingId;
      }

      id = R.id.etProfileLicenseNumber;
      EditText etProfileLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProfileLicenseNumber == null) {
        break missingId;
      }

      id = R.id.etProfileUserName;
      EditText etProfileUserName = ViewBindings.findChildViewById(rootView, id);
      if (etProfileUserName == null) {
        break missingId;
      }

      id = R.id.imgIdentity;
      ImageView imgIdentity = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentity == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // The LinearLayout containers are fetched and checked like the inputs, so a layout change
      // that drops any of them, even one no caller reads, makes bind throw.
      id = R.id.lyIdentity;
      LinearLayout lyIdentity = ViewBindings.findChildViewById(rootView, id);
      if (lyIdentity == null) {
        break missingId;
      }

      id = R.id.lyMIdentity;
      LinearLayout lyMIdentity = ViewBindings.findChildViewById(rootView, id);
      if (lyMIdentity == null) {
        break missingId;
      }

      id = R.id.lyMProfileCity;
      LinearLayout lyMProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (lyMProfileCity == null) {
        break missingId;
      }

      id = R.id.lyMProfileCountry;
      LinearLayout lyMProfileCountry = ViewBindings.findChildViewById(rootView, id);
      if (lyMProfileCountry == null) {
        break missingId;
      }

      id = R.id.lyMobile;
      LinearLayout lyMobile = ViewBindings.findChildViewById(rootView, id);
      if (lyMobile == null) {
        break missingId;
      }

      id = R.id.lyMyProperty;
      LinearLayout lyMyProperty = ViewBindings.findChildViewById(rootView, id);
      if (lyMyProperty == null) {
        break missingId;
      }

      id = R.id.lyProfileAddress;
      LinearLayout lyProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyProfileAddress == null) {
        break missingId;
      }

      id = R.id.lyProfileBirthDate;
      LinearLayout lyProfileBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (lyProfileBirthDate == null) {
        break missingId;
      }

      id = R.id.lyProfileCity;
      LinearLayout lyProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (lyProfileCity == null) {
        break missingId;
      }

      id = R.id.lyProfileCountry;
      LinearLayout lyProfileCountry = ViewBindings.findChildViewById(rootView, id);
      if (lyProfileCountry == null) {
        break missingId;
      }

      id = R.id.lyProfileEmail;
      LinearLayout lyProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (lyProfileEmail == null) {
        break missingId;
      }

      id = R.id.lyProfileIdentity;
      LinearLayout lyProfileIdentity = ViewBindings.findChildViewById(rootView, id);
      if (lyProfileIdentity == null) {
        break missingId;
      }

      id = R.id.lyProfileLicenseNumber;
      LinearLayout lyProfileLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (lyProfileLicenseNumber == null) {
        break missingId;
      }

      id = R.id.lyProfileUserName;
      LinearLayout lyProfileUserName = ViewBindings.findChildViewById(rootView, id);
      if (lyProfileUserName == null) {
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

      id = R.id.tvMobileError;
      TextView tvMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileError == null) {
        break missingId;
      }

      id = R.id.tvProfileBirthDateError;
      TextView tvProfileBirthDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBirthDateError == null) {
        break missingId;
      }

      id = R.id.tvProfileCity;
      TextView tvProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCity == null) {
        break missingId;
      }

      id = R.id.tvProfileCityError;
      TextView tvProfileCityError = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCityError == null) {
        break missingId;
      }

      id = R.id.tvProfileCountry;
      TextView tvProfileCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCountry == null) {
        break missingId;
      }

      id = R.id.tvProfileCountryError;
      TextView tvProfileCountryError = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCountryError == null) {
        break missingId;
      }

      id = R.id.tvProfileEmailError;
      TextView tvProfileEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmailError == null) {
        break missingId;
      }

      id = R.id.tvProfileIdentityError;
      TextView tvProfileIdentityError = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileIdentityError == null) {
        break missingId;
      }

      id = R.id.tvProfileLicenseNumberError;
      TextView tvProfileLicenseNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLicenseNumberError == null) {
        break missingId;
      }

      id = R.id.tvProfileUserNameError;
      TextView tvProfileUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserNameError == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id in this block resolved to a non-null
      // view.
      id = R.id.viewImgBtn;
      ImageView viewImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBtn == null) {
        break missingId;
      }

      // The cast relies on the layout root being a FrameLayout, as getRoot's return type also
      // assumes; arguments follow the constructor's parameter order exactly, and because many
      // share a type, a swap would still compile but bind views to the wrong fields.
      return new FragmentProfileBinding((FrameLayout) rootView, btnProfileSave, etMobile,
          etProfileAddress, etProfileAddressError, etProfileBirthDate, etProfileEmail,
          etProfileIdentity, etProfileLicenseNumber, etProfileUserName, imgIdentity, imgProfile,
          lyIdentity, lyMIdentity, lyMProfileCity, lyMProfileCountry, lyMobile, lyMyProperty,
          lyProfileAddress, lyProfileBirthDate, lyProfileCity, lyProfileCountry, lyProfileEmail,
          lyProfileIdentity, lyProfileLicenseNumber, lyProfileUserName, tvIdentity, tvIdentityError,
          tvMobileError, tvProfileBirthDateError, tvProfileCity, tvProfileCityError,
          tvProfileCountry, tvProfileCountryError, tvProfileEmailError, tvProfileIdentityError,
          tvProfileLicenseNumberError, tvProfileUserNameError, viewImgBtn);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing etMobile
    // yields "Missing required view with ID: com.garlatro.lsc21:id/etMobile". If id is not known
    // to rootView's Resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull promise for every caller; the
    // message carries the full resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
