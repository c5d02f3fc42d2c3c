/*
 * Holds the two views of the rv_races layout, an image and a text view under a LinearLayout root.
 * inflate produces the layout and passes it to bind. bind returns a binding only when both
 * children are found by ID, and otherwise throws, naming the missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class RvRacesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgRace;

    @NonNull
    public final TextView tvRace;

    private RvRacesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRace, @NonNull TextView tvRace) {
        this.rootView = rootView;
        this.imgRace = imgRace;
        this.tvRace = tvRace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvRacesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvRacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_races, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * imgRace is checked before tvRace. If both are absent, id still equals R.id.imgRace when the
     * block is left, so only that name appears in the exception message.
     */
    @NonNull
    public static RvRacesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgRace;
            ImageView imgRace = ViewBindings.findChildViewById(rootView, id);
            if (imgRace == null) {
                break missingId;
            }

            id = R.id.tvRace;
            TextView tvRace = ViewBindings.findChildViewById(rootView, id);
            if (tvRace == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a LinearLayout
            // throws ClassCastException here.
            return new RvRacesBinding((LinearLayout) rootView, imgRace, tvRace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
