/*
 * Holds the views of the rv_race_result_try layout, whose root is a MaterialCardView. Callers get
 * an instance through inflate or bind. inflate inflates the layout and passes the root to bind,
 * which looks up six children by ID in order and throws, naming the first one that is missing.
 * Unlike the child views, cvRaceResultMain is not looked up; it is the root card itself.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class RvRaceResultTryBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cvDeleteTry;

    @NonNull
    public final MaterialCardView cvEditTry;

    @NonNull
    public final MaterialCardView cvRaceResultMain;

    @NonNull
    public final ImageView imgResultType;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvTryNumber;

    @NonNull
    public final TextView tvTryResult;

    /**
     * rootView and cvRaceResultMain receive the same object from bind, so getRoot() and
     * cvRaceResultMain refer to one view.
     */
    private RvRaceResultTryBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cvDeleteTry,
            @NonNull MaterialCardView cvEditTry, @NonNull MaterialCardView cvRaceResultMain,
            @NonNull ImageView imgResultType, @NonNull TextView tvResult, @NonNull TextView tvTryNumber,
            @NonNull TextView tvTryResult) {
        this.rootView = rootView;
        this.cvDeleteTry = cvDeleteTry;
        this.cvEditTry = cvEditTry;
        this.cvRaceResultMain = cvRaceResultMain;
        this.imgResultType = imgResultType;
        this.tvResult = tvResult;
        this.tvTryNumber = tvTryNumber;
        this.tvTryResult = tvTryResult;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RvRaceResultTryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating passes false and then adds the view by hand, so the root returned is always the
     * card and not the parent. Passing true with a null parent throws NullPointerException at
     * addView.
     */
    @NonNull
    public static RvRaceResultTryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_race_result_try, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each failed lookup breaks out of the labeled block with id still set to the missing ID. The
     * error path after the block turns that ID into a resource name.
     */
    @NonNull
    public static RvRaceResultTryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cvDeleteTry;
            MaterialCardView cvDeleteTry = ViewBindings.findChildViewById(rootView, id);
            if (cvDeleteTry == null) {
                break missingId;
            }

            id = R.id.cvEditTry;
            MaterialCardView cvEditTry = ViewBindings.findChildViewById(rootView, id);
            if (cvEditTry == null) {
                break missingId;
            }

            // No lookup or null check is done here, because the root is reused as this field. A
            // root that is not a MaterialCardView throws ClassCastException here, after
            // cvDeleteTry and cvEditTry were found but before any text view is checked.
            MaterialCardView cvRaceResultMain = (MaterialCardView) rootView;

            id = R.id.imgResultType;
            ImageView imgResultType = ViewBindings.findChildViewById(rootView, id);
            if (imgResultType == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tvTryNumber;
            TextView tvTryNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTryNumber == null) {
                break missingId;
            }

            id = R.id.tvTryResult;
            TextView tvTryResult = ViewBindings.findChildViewById(rootView, id);
            if (tvTryResult == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView parameter; both arguments end up as
            // the same card.
            return new RvRaceResultTryBinding((MaterialCardView) rootView, cvDeleteTry, cvEditTry, cvRaceResultMain,
                    imgResultType, tvResult, tvTryNumber, tvTryResult);
        }
        // This is reached only through a break, so id is always one of the five looked-up IDs,
        // never the root's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
