/*
 * Holds the views of the rv_reservable layout: an AppCompat image, an AppCompat text view and a
 * plain view, all under a LinearLayout root. inflate inflates the layout and hands the root to
 * bind, which finds the three children by ID in order. Once all three are found it returns the
 * binding; if any is missing it throws, naming the first missing ID.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class RvReservableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imgReservable;

    @NonNull
    public final AppCompatTextView tvReservable;

    /**
     * Typed as a plain View, so the lookup accepts any view type under this ID, but text methods
     * are not available without a cast.
     */
    @NonNull
    public final View tvSelect;

    private RvReservableBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgReservable,
            @NonNull AppCompatTextView tvReservable, @NonNull View tvSelect) {
        this.rootView = rootView;
        this.imgReservable = imgReservable;
        this.tvReservable = tvReservable;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvReservableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvReservableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_reservable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvReservableBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgReservable;
            AppCompatImageView imgReservable = ViewBindings.findChildViewById(rootView, id);
            if (imgReservable == null) {
                break missingId;
            }

            id = R.id.tvReservable;
            AppCompatTextView tvReservable = ViewBindings.findChildViewById(rootView, id);
            if (tvReservable == null) {
                break missingId;
            }

            id = R.id.tvSelect;
            // Because the target type is View, this lookup can fail only when the ID is absent,
            // never through a type mismatch. The two lookups before it can also fail with
            // ClassCastException.
            View tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null; the cast of the root is the
            // last check that can fail.
            return new RvReservableBinding((LinearLayout) rootView, imgReservable, tvReservable, tvSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
