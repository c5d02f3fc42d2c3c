/*
 * Binds the fragment_register3_regula layout, whose two required children are a LinearLayout and a
 * LottieAnimationView from the Lottie library. The inflate overloads lead to bind. bind looks up
 * both ids in order, throws naming the first one absent, and otherwise builds the binding around
 * the root cast to FrameLayout.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentRegister3RegulaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout addIdentityBtn;

    /**
     * Found under the resource id animation_view. The field name differs from that id, so a search
     * of the layout for animationView will not find it.
     */
    @NonNull
    public final LottieAnimationView animationView;

    private FragmentRegister3RegulaBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addIdentityBtn,
            @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.addIdentityBtn = addIdentityBtn;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegister3RegulaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegister3RegulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so that the returned view is the layout root. Attaching happens
        // explicitly afterwards, only when attachToParent is true, and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_register3_regula, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegister3RegulaBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.addIdentityBtn;
            LinearLayout addIdentityBtn = ViewBindings.findChildViewById(rootView, id);
            if (addIdentityBtn == null) {
                break missingId;
            }

            // Checked only after addIdentityBtn is found, so if both views are missing the message
            // names addIdentityBtn.
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            return new FragmentRegister3RegulaBinding((FrameLayout) rootView, addIdentityBtn, animationView);
        }
        // id still holds whichever of the two lookups failed, and getResourceName turns it into a
        // readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
