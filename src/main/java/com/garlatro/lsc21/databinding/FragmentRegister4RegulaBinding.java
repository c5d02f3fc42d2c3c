/*
 * Binds the fragment_register4_regula layout, exposing fifteen children. They include the
 * project's InputField and PhoneField components alongside platform, AppCompat and CardView
 * widgets. Both inflate overloads inflate the layout unattached, optionally add it to the parent,
 * and pass the root to bind. bind resolves the ids in field order, stops at the first missing one
 * and throws with its resource name. Only when all are present does it cast the root to
 * FrameLayout and build the binding, whose fields are final references into that view tree.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.garlatro.lsc21.custom_components.InputField;
import com.garlatro.lsc21.custom_components.PhoneField;

public final class FragmentRegister4RegulaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView IDImg;

    @NonNull
    public final CardView cardImg1;

    /**
     * Eight of the et fields are typed InputField, so callers reach their content through that
     * class's own members, not through EditText.
     */
    @NonNull
    public final InputField etAddress;

    @NonNull
    public final InputField etBirthDate;

    @NonNull
    public final InputField etEmail;

    @NonNull
    public final InputField etExpireDate;

    @NonNull
    public final InputField etFullNameAR;

    @NonNull
    public final InputField etFullNameEN;

    @NonNull
    public final InputField etIdentityNumber;

    @NonNull
    public final InputField etNationality;

    /**
     * The one et field typed PhoneField rather than InputField. bind's lookup therefore throws
     * ClassCastException if the view under etPhone is a different class.
     */
    @NonNull
    public final PhoneField etPhone;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final LinearLayout lyGender;

    @NonNull
    public final Button registerBtn;

    /**
     * Declared as AppCompatTextView, so the view under tvGender must be that class or a subclass
     * for bind to succeed.
     */
    @NonNull
    public final AppCompatTextView tvGender;

    /**
     * Private; bind calls it only after every lookup has returned a view, so no argument arrives
     * null.
     */
    private FragmentRegister4RegulaBinding(@NonNull FrameLayout rootView, @NonNull ImageView IDImg,
            @NonNull CardView cardImg1, @NonNull InputField etAddress, @NonNull InputField etBirthDate,
            @NonNull InputField etEmail, @NonNull InputField etExpireDate, @NonNull InputField etFullNameAR,
            @NonNull InputField etFullNameEN, @NonNull InputField etIdentityNumber, @NonNull InputField etNationality,
            @NonNull PhoneField etPhone, @NonNull ImageView imgProfile, @NonNull LinearLayout lyGender,
            @NonNull Button registerBtn, @NonNull AppCompatTextView tvGender) {
        this.rootView = rootView;
        this.IDImg = IDImg;
        this.cardImg1 = cardImg1;
        this.etAddress = etAddress;
        this.etBirthDate = etBirthDate;
        this.etEmail = etEmail;
        this.etExpireDate = etExpireDate;
        this.etFullNameAR = etFullNameAR;
        this.etFullNameEN = etFullNameEN;
        this.etIdentityNumber = etIdentityNumber;
        this.etNationality = etNationality;
        this.etPhone = etPhone;
        this.imgProfile = imgProfile;
        this.lyGender = lyGender;
        this.registerBtn = registerBtn;
        this.tvGender = tvGender;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegister4RegulaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegister4RegulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind then casts to
        // FrameLayout. With true it would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_register4_regula, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires every one of the fifteen ids beneath the root, and the root itself must be a
     * FrameLayout.
     */
    @NonNull
    public static FragmentRegister4RegulaBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name.
        int id;
        missingId: {
            // First lookup: if IDImg is absent, no other id is tried and the message names IDImg.
            id = R.id.IDImg;
            ImageView IDImg = ViewBindings.findChildViewById(rootView, id);
            if (IDImg == null) {
                break missingId;
            }

            id = R.id.cardImg1;
            CardView cardImg1 = ViewBindings.findChildViewById(rootView, id);
            if (cardImg1 == null) {
                break missingId;
            }

            id = R.id.etAddress;
            InputField etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etBirthDate;
            InputField etBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (etBirthDate == null) {
                break missingId;
            }

            id = R.id.etEmail;
            InputField etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etExpireDate;
            InputField etExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (etExpireDate == null) {
                break missingId;
            }

            id = R.id.etFullNameAR;
            InputField etFullNameAR = ViewBindings.findChildViewById(rootView, id);
            if (etFullNameAR == null) {
                break missingId;
            }

            id = R.id.etFullNameEN;
            InputField etFullNameEN = ViewBindings.findChildViewById(rootView, id);
            if (etFullNameEN == null) {
                break missingId;
            }

            id = R.id.etIdentityNumber;
            InputField etIdentityNumber = ViewBindings.findChildViewById(rootView, id);
            if (etIdentityNumber == null) {
                break missingId;
            }

            id = R.id.etNationality;
            InputField etNationality = ViewBindings.findChildViewById(rootView, id);
            if (etNationality == null) {
                break missingId;
            }

            // The assigned variable type sets the cast target, so a mismatch between the layout
            // and PhoneField surfaces here as ClassCastException.
            id = R.id.etPhone;
            PhoneField etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.imgProfile;
            ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.lyGender;
            LinearLayout lyGender = ViewBindings.findChildViewById(rootView, id);
            if (lyGender == null) {
                break missingId;
            }

            id = R.id.registerBtn;
            Button registerBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerBtn == null) {
                break missingId;
            }

            id = R.id.tvGender;
            AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The FrameLayout cast is the last
            // point at which bind can fail.
            return new FragmentRegister4RegulaBinding((FrameLayout) rootView, IDImg, cardImg1, etAddress, etBirthDate,
                    etEmail, etExpireDate, etFullNameAR, etFullNameEN, etIdentityNumber, etNationality, etPhone,
                    imgProfile, lyGender, registerBtn, tvGender);
        }
        // id holds the last id tried, which is the one that came back null, and is turned into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
