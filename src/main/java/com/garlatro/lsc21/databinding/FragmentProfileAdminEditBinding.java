/*
 * Holds typed references to the views of one profile-editing layout so that callers skip repeated
 * id lookups. The inflate overloads build the view tree from the layout resource and pass its root
 * to bind. bind looks up each required child by id in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. Every
 * field is final and set once, so a binding exists only after all of its views were found, and the
 * root must be a FrameLayout because bind casts it to one.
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

/**
 * Implements ViewBinding so that generic code can reach the layout's top view through getRoot.
 * Each child view is a public final field that callers read directly, and no setters exist.
 */
public final class FragmentProfileAdminEditBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout. It stays private because getRoot already exposes
   * it with the same type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnProfileSave;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etProfileAddress;

  /**
   * Typed TextView although its name carries the prefix used by the EditText fields. Code that
   * needs editing behavior must not assume this field is an EditText.
   */
  @NonNull
  public final TextView etProfileAddressError;

  /**
   * Also a TextView despite its prefix, so text shown here cannot be typed by the user through an
   * EditText API.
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

  /**
   * Filled from the id view_img_btn, whose spelling differs from this field's name. Searching the
   * layout for viewImgBtn will not find it.
   */
  @NonNull
  public final ImageView viewImgBtn;

  private FragmentProfileAdminEditBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnProfileSave, @NonNull EditText etMobile,
      @NonNull EditText etProfileAddress, @NonNull TextView etProfileAddressError,
      @NonNull TextView etProfileBirthDate, @NonNull EditText etProfileEmail,
      @NonNull EditText etProfileIdentity, @NonNull EditText etProfileLicenseNumber,
      @NonNull EditText etProfileUserName, @NonNull ImageView imgIdentity,
      @NonNull ImageView imgProfile, @NonNull LinearLayout lyIdentity,
      @NonNull LinearLayout lyMIdentity, @NonNull LinearLayout lyMProfileCity,
      @NonNull LinearLayout lyMProfileCountry, @NonNull LinearLayout lyMobile,
      @NonNull LinearLayout lyMyProperty, @NonNull LinearLayout lyProfileAddress,
      @NonNull LinearLayout lyProfileBirthDate, @NonNull LinearLayout lyProfileCity,
      @NonNull LinearLayout lyProfileCountry, @NonNull LinearLayout lyProfileEmail,
      @NonNull LinearLayout lyProfileIdentity, @NonNull LinearLayout lyProfileLicenseNumber,
      @NonNull LinearLayout lyProfileUserName, @NonNull TextView tvIdentity,
      @NonNull TextView tvIdentityError, @NonNull TextView tvMobileError,
      @NonNull TextView tvProfileBirthDateError, @NonNull TextView tvProfileCity,
      @NonNull TextView tvProfileCityError, @NonNull TextView tvProfileCountry,
      @NonNull TextView tvProfileCountryError, @NonNull TextView tvProfileEmailError,
      @NonNull TextView tvProfileIdentityError, @NonNull TextView tvProfileLicenseNumberError,
      @NonNull TextView tvProfileUserNameError, @NonNull ImageView viewImgBtn) {
    // Each field gets exactly the argument of the same name. A mismatch here would silently point
    // a field at the wrong view.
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

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout_* attributes then have no parent
   * to build LayoutParams from, so the caller or the container decides the final sizing.
   */
  @NonNull
  public static FragmentProfileAdminEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAdminEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the wrong view. Passing the parent still lets it create LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_profile_admin_edit, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds after any attaching. The lookups only search below root, so attaching does not change
    // what they find.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout and must hold every id looked up below somewhere
   * beneath it. A missing id ends in NullPointerException, and a root of another type ends in
   * ClassCastException at the cast.
   */
  @NonNull
  public static FragmentProfileAdminEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as a single exit for failure. Any break jumps past the return to the
    // error path after the block, while finishing every lookup reaches the return inside it.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. The
      // order of lookups decides which id is reported when several are absent. For example, if
      // both etMobile and tvIdentity are missing, the etMobile check comes first and breaks, so
      // tvIdentity is never reached.
      id = R.id.btnProfileSave;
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

      // Looked up as a TextView, matching the field's type rather than the et prefix of its name.
      id = R.id.etProfileAddressError;
      TextView etProfileAddressError = ViewBindings.findChildViewById(rootView, id);
      if (etProfileAddressError == null) {
        break missingId;
      }

      // Also looked up as a TextView, so this date field is read and set through TextView methods.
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

      // From here the lookups fetch LinearLayout containers, presumably the rows grouping each
      // input with its error text. A view under one of these ids with another type would fail the
      // assignment and not return null.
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

      // TextView lookups follow. Most are *Error views placed beside the input they report on,
      // plus the city, country and identity display fields.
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

      // The resource id uses underscores while the Java name is camelCase. Renaming the id in the
      // layout means changing this line too.
      id = R.id.view_img_btn;
      ImageView viewImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBtn == null) {
            break missingId;
          }

          // Reached only when no lookup broke out, so every local here is non-null. The cast
          // assumes the layout's top element is a FrameLayout, and the arguments follow the
          // constructor's parameter order one for one.
          return new FragmentProfileAdminEditBinding((FrameLayout) rootView, btnProfileSave,
              etMobile, etProfileAddress, etProfileAddressError, etProfileBirthDate, etProfileEmail,
              etProfileIdentity, etProfileLicenseNumber, etProfileUserName, imgIdentity, imgProfile,
              lyIdentity, lyMIdentity, lyMProfileCity, lyMProfileCountry, lyMobile, lyMyProperty,
              lyProfileAddress, lyProfileBirthDate, lyProfileCity, lyProfileCountry, lyProfileEmail,
              lyProfileIdentity, lyProfileLicenseNumber, lyProfileUserName, tvIdentity,
              tvIdentityError, tvMobileError, tvProfileBirthDateError, tvProfileCity,
              tvProfileCityError, tvProfileCountry, tvProfileCountryError, tvProfileEmailError,
              tvProfileIdentityError, tvProfileLicenseNumberError, tvProfileUserNameError,
              viewImgBtn);
        }
    // Turns the integer id into its full resource name so that the message is readable. This line
    // runs only after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resource name. For example, a missing
        // etMobile gives "Missing required view with ID: com.garlatro.lsc21:id/etMobile". The
        // exception stops binding, so no partly filled binding ever escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
