/*
 * Wraps the fragment_register4 layout as a bare FrameLayout root, with no child views looked up or
 * exposed.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlatro.lsc21.R;

public final class FragmentRegister4Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentRegister4Binding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegister4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegister4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_register4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegister4Binding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit check is the only thing keeping a
        // null root from being stored. Casting null to FrameLayout would succeed silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new FragmentRegister4Binding((FrameLayout) rootView);
    }
}
