/*
 * Holds the views of the rv_racers layout: three images and two text views under a LinearLayout
 * root. inflate builds the layout and calls bind. bind finds each child by ID in a fixed order and
 * returns the binding only when all five exist. Otherwise it throws, naming the first missing ID.
 * The fields are final and are set once, so a binding stays tied to the row it was built from.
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

public final class RvRacersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgRacerDelete;

    @NonNull
    public final ImageView imgRacerEdit;

    @NonNull
    public final ImageView imgRacerType;

    @NonNull
    public final TextView tvRacerName;

    @NonNull
    public final TextView tvRacerNo;

    private RvRacersBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRacerDelete,
            @NonNull ImageView imgRacerEdit, @NonNull ImageView imgRacerType, @NonNull TextView tvRacerName,
            @NonNull TextView tvRacerNo) {
        this.rootView = rootView;
        this.imgRacerDelete = imgRacerDelete;
        this.imgRacerEdit = imgRacerEdit;
        this.imgRacerType = imgRacerType;
        this.tvRacerName = tvRacerName;
        this.tvRacerNo = tvRacerNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvRacersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvRacersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater, so the returned root is the row, not the parent.
        // Attaching happens on the next lines, only when requested, and needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_racers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order imgRacerDelete, imgRacerEdit, imgRacerType, tvRacerName, tvRacerNo.
     * If both edit and type are missing, only imgRacerEdit is reported, because the first failure
     * stops the search.
     */
    @NonNull
    public static RvRacersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgRacerDelete;
            ImageView imgRacerDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgRacerDelete == null) {
                break missingId;
            }

            id = R.id.imgRacerEdit;
            ImageView imgRacerEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgRacerEdit == null) {
                break missingId;
            }

            id = R.id.imgRacerType;
            ImageView imgRacerType = ViewBindings.findChildViewById(rootView, id);
            if (imgRacerType == null) {
                break missingId;
            }

            id = R.id.tvRacerName;
            TextView tvRacerName = ViewBindings.findChildViewById(rootView, id);
            if (tvRacerName == null) {
                break missingId;
            }

            id = R.id.tvRacerNo;
            TextView tvRacerNo = ViewBindings.findChildViewById(rootView, id);
            if (tvRacerNo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five children were found, so a wrong
            // root type raises ClassCastException instead of the missing-view error.
            return new RvRacersBinding((LinearLayout) rootView, imgRacerDelete, imgRacerEdit, imgRacerType,
                    tvRacerName, tvRacerNo);
        }
        // The missing ID is turned into its package:type/entry name for the message, for example
        // "com.garlatro.lsc21:id/tvRacerNo".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
