/*
 * Binds the views of the fragment_register3 layout to typed fields, so callers reach them without
 * their own id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind resolves
 * twenty child views by id in a fixed order and throws at the first one that is absent, naming it.
 * When all twenty are found, it hands them to the private constructor. The resulting instance
 * holds only final references, so it always reflects the one view tree it was bound to.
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

public final class FragmentRegister3Binding implements ViewBinding {
    /**
     * Root of the inflated layout, reachable only through getRoot. Its FrameLayout type relies on
     * bind having cast the root before construction.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as TextView, not EditText, so callers get only TextView members here, unlike
     * etPassword, etPasswordConfirm and etUserName. etMobile below is declared the same way.
     */
    @NonNull
    public final TextView etEmail;

    @NonNull
    public final TextView etMobile;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPasswordConfirm;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final ImageView imgEyePassword;

    @NonNull
    public final ImageView imgEyePasswordConfirm;

    @NonNull
    public final LinearLayout lyEmail;

    @NonNull
    public final LinearLayout lyMobile;

    @NonNull
    public final LinearLayout lyPassword;

    @NonNull
    public final LinearLayout lyPasswordConfirm;

    @NonNull
    public final LinearLayout lyTermsConditions;

    @NonNull
    public final LinearLayout lyUserName;

    @NonNull
    public final TextView tvEmailError;

    /**
     * Declared as Button despite the tv prefix. bind assigns the lookup to a Button variable, so a
     * non-Button view under this id throws ClassCastException instead of reaching the missing-view
     * path.
     */
    @NonNull
    public final Button tvLogin;

    @NonNull
    public final TextView tvMobileError;

    @NonNull
    public final TextView tvPasswordConfirmError;

    @NonNull
    public final TextView tvPasswordError;

    @NonNull
    public final TextView tvTermsConditions;

    @NonNull
    public final TextView tvUserNameError;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor just stores references and does no lookups.
     */
    private FragmentRegister3Binding(@NonNull FrameLayout rootView, @NonNull TextView etEmail,
            @NonNull TextView etMobile, @NonNull EditText etPassword, @NonNull EditText etPasswordConfirm,
            @NonNull EditText etUserName, @NonNull ImageView imgEyePassword, @NonNull ImageView imgEyePasswordConfirm,
            @NonNull LinearLayout lyEmail, @NonNull LinearLayout lyMobile, @NonNull LinearLayout lyPassword,
            @NonNull LinearLayout lyPasswordConfirm, @NonNull LinearLayout lyTermsConditions,
            @NonNull LinearLayout lyUserName, @NonNull TextView tvEmailError, @NonNull Button tvLogin,
            @NonNull TextView tvMobileError, @NonNull TextView tvPasswordConfirmError,
            @NonNull TextView tvPasswordError, @NonNull TextView tvTermsConditions,
            @NonNull TextView tvUserNameError) {
        this.rootView = rootView;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.etUserName = etUserName;
        this.imgEyePassword = imgEyePassword;
        this.imgEyePasswordConfirm = imgEyePasswordConfirm;
        this.lyEmail = lyEmail;
        this.lyMobile = lyMobile;
        this.lyPassword = lyPassword;
        this.lyPasswordConfirm = lyPasswordConfirm;
        this.lyTermsConditions = lyTermsConditions;
        this.lyUserName = lyUserName;
        this.tvEmailError = tvEmailError;
        this.tvLogin = tvLogin;
        this.tvMobileError = tvMobileError;
        this.tvPasswordConfirmError = tvPasswordConfirmError;
        this.tvPasswordError = tvPasswordError;
        this.tvTermsConditions = tvTermsConditions;
        this.tvUserNameError = tvUserNameError;
    }

    /**
     * Returns the same FrameLayout that bind received. When the binding was inflated with
     * attachToParent false, this is the view the caller must attach or return itself.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container. Use the three-argument form when a parent is known.
     */
    @NonNull
    public static FragmentRegister3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static FragmentRegister3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, so inflate returns the layout root itself rather than
        // the parent. The parent still supplies layout parameters, and attaching is done by hand
        // just below.
        View root = inflater.inflate(R.layout.fragment_register3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any inflated root that lacks one of the required ids makes this throw. A layout edit
        // that drops or renames an id therefore fails here at runtime, not at build time.
        return bind(root);
    }

    /**
     * Accepts any root whose subtree holds all twenty ids. The root itself must be a FrameLayout,
     * or the cast before construction throws ClassCastException.
     */
    @NonNull
    public static FragmentRegister3Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name.
        int id;
        // id is declared outside the block so it still holds the failing id after a break. For
        // example, if lyEmail is absent, lyMobile and the later ids are never tried, and id equals
        // R.id.lyEmail when the throw runs.
        missingId: {
            id = R.id.etEmail;
            // findChildViewById searches each direct child of rootView and that child's
            // descendants, never the root itself. The declared variable type drives an unchecked
            // cast, so a view of the wrong class throws ClassCastException here.
            TextView etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etMobile;
            TextView etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etPasswordConfirm;
            EditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.etUserName;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.imgEyePassword;
            ImageView imgEyePassword = ViewBindings.findChildViewById(rootView, id);
            if (imgEyePassword == null) {
                break missingId;
            }

            id = R.id.imgEyePasswordConfirm;
            ImageView imgEyePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (imgEyePasswordConfirm == null) {
                break missingId;
            }

            id = R.id.lyEmail;
            LinearLayout lyEmail = ViewBindings.findChildViewById(rootView, id);
            if (lyEmail == null) {
                break missingId;
            }

            id = R.id.lyMobile;
            LinearLayout lyMobile = ViewBindings.findChildViewById(rootView, id);
            if (lyMobile == null) {
                break missingId;
            }

            id = R.id.lyPassword;
            LinearLayout lyPassword = ViewBindings.findChildViewById(rootView, id);
            if (lyPassword == null) {
                break missingId;
            }

            id = R.id.lyPasswordConfirm;
            LinearLayout lyPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (lyPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.lyTermsConditions;
            LinearLayout lyTermsConditions = ViewBindings.findChildViewById(rootView, id);
            if (lyTermsConditions == null) {
                break missingId;
            }

            id = R.id.lyUserName;
            LinearLayout lyUserName = ViewBindings.findChildViewById(rootView, id);
            if (lyUserName == null) {
                break missingId;
            }

            id = R.id.tvEmailError;
            TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailError == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            Button tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvMobileError;
            TextView tvMobileError = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileError == null) {
                break missingId;
            }

            id = R.id.tvPasswordConfirmError;
            TextView tvPasswordConfirmError = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordConfirmError == null) {
                break missingId;
            }

            id = R.id.tvPasswordError;
            TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordError == null) {
                break missingId;
            }

            id = R.id.tvTermsConditions;
            TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsConditions == null) {
                break missingId;
            }

            id = R.id.tvUserNameError;
            TextView tvUserNameError = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameError == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned a view. This cast is the sole check
            // that the root is a FrameLayout.
            return new FragmentRegister3Binding((FrameLayout) rootView, etEmail, etMobile, etPassword,
                    etPasswordConfirm, etUserName, imgEyePassword, imgEyePasswordConfirm, lyEmail, lyMobile, lyPassword,
                    lyPasswordConfirm, lyTermsConditions, lyUserName, tvEmailError, tvLogin, tvMobileError,
                    tvPasswordConfirmError, tvPasswordError, tvTermsConditions, tvUserNameError);
        }
        // getResourceName turns the numeric id into its package:type/entry name. A missing etEmail
        // is therefore reported with a name ending in id/etEmail rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
