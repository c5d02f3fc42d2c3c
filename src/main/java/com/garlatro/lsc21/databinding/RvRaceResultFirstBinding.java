/*
 * Holds direct references to the views of the rv_race_result_first layout, so callers can use them
 * without searching by ID again. Callers get an instance only through the two inflate overloads or
 * through bind. Each inflate overload inflates the layout and then hands the new root to bind.
 * bind looks up every required child in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find. The binding has no state beyond these final view
 * references, which are set once in the private constructor.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * One instance belongs to one inflated row, so each row needs its own binding. The object does
 * nothing but hand out the views it was built with; it sets no text, listeners or visibility.
 */
public final class RvRaceResultFirstBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot() with the narrower LinearLayout type; bind casts
     * the root to this type, so a layout whose top element is not a LinearLayout fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cvAddResult;

    @NonNull
    public final MaterialCardView cvOrder;

    @NonNull
    public final MaterialCardView cvRaceResultMain;

    @NonNull
    public final ImageView imgCountryFlag;

    @NonNull
    public final ImageView imgParticipant;

    @NonNull
    public final FrameLayout lyLeft;

    @NonNull
    public final FrameLayout lyRight;

    /**
     * The only third-party view type in this binding. Its lookup in bind assigns the result to a
     * SwipeLayout variable, so a view of another type under this ID fails with ClassCastException
     * at that lookup, not with the missing-view exception.
     */
    @NonNull
    public final SwipeLayout lySwipe;

    @NonNull
    public final MaterialCardView mcvLDelete;

    @NonNull
    public final MaterialCardView mcvLEdit;

    @NonNull
    public final MaterialCardView mcvLNotify;

    @NonNull
    public final MaterialCardView mcvRDelete;

    @NonNull
    public final MaterialCardView mcvREdit;

    @NonNull
    public final MaterialCardView mcvRNotify;

    @NonNull
    public final TextView tvCountryName;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvRacerName;

    /**
     * A separate view from tvRacerName with its own ID; bind requires both, so removing either one
     * from the layout makes every bind of this layout throw.
     */
    @NonNull
    public final TextView tvRacerName1;

    @NonNull
    public final TextView tvRacesName;

    @NonNull
    public final TextView tvTimePoint;

    /**
     * Private, so bind is the only way to build an instance, and bind reaches this call only after
     * all twenty child lookups returned non-null.
     */
    private RvRaceResultFirstBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvAddResult,
            @NonNull MaterialCardView cvOrder, @NonNull MaterialCardView cvRaceResultMain,
            @NonNull ImageView imgCountryFlag, @NonNull ImageView imgParticipant, @NonNull FrameLayout lyLeft,
            @NonNull FrameLayout lyRight, @NonNull SwipeLayout lySwipe, @NonNull MaterialCardView mcvLDelete,
            @NonNull MaterialCardView mcvLEdit, @NonNull MaterialCardView mcvLNotify,
            @NonNull MaterialCardView mcvRDelete, @NonNull MaterialCardView mcvREdit,
            @NonNull MaterialCardView mcvRNotify, @NonNull TextView tvCountryName, @NonNull TextView tvOrderNo,
            @NonNull TextView tvRacerName, @NonNull TextView tvRacerName1, @NonNull TextView tvRacesName,
            @NonNull TextView tvTimePoint) {
        this.rootView = rootView;
        this.cvAddResult = cvAddResult;
        this.cvOrder = cvOrder;
        this.cvRaceResultMain = cvRaceResultMain;
        this.imgCountryFlag = imgCountryFlag;
        this.imgParticipant = imgParticipant;
        this.lyLeft = lyLeft;
        this.lyRight = lyRight;
        this.lySwipe = lySwipe;
        this.mcvLDelete = mcvLDelete;
        this.mcvLEdit = mcvLEdit;
        this.mcvLNotify = mcvLNotify;
        this.mcvRDelete = mcvRDelete;
        this.mcvREdit = mcvREdit;
        this.mcvRNotify = mcvRNotify;
        this.tvCountryName = tvCountryName;
        this.tvOrderNo = tvOrderNo;
        this.tvRacerName = tvRacerName;
        this.tvRacerName1 = tvRacerName1;
        this.tvRacesName = tvRacesName;
        this.tvTimePoint = tvTimePoint;
    }

    /**
     * Returns the same LinearLayout that was passed to bind, which is the view to add to a list or
     * return as a row view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the root element are not resolved
     * against any container; prefer the three-argument form when a parent is available.
     */
    @NonNull
    public static RvRaceResultFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent set to true, parent must be non-null, or parent.addView throws
     * NullPointerException before any binding is made. If bind then throws, the root has already
     * been added to the parent.
     */
    @NonNull
    public static RvRaceResultFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is given false even when the caller asks to attach, so that it returns the
        // layout's own root rather than the parent; attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.rv_race_result_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view, not only one from inflate. For example, it can rebind a row view that is
     * already inflated. It gets its result only if every listed ID is found under rootView.
     */
    @NonNull
    public static RvRaceResultFirstBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a lookup fails it still holds the ID that was
        // missing. The error message after the block reads it.
        int id;
        // Every failed lookup breaks out of this labeled block, so the code after the block runs
        // only on a failure and the return inside it only on full success. For example, if the
        // first eight views are found but mcvLDelete is not, id holds R.id.mcvLDelete, the
        // remaining lookups are skipped, and the exception names mcvLDelete.
        missingId: {
            id = R.id.cvAddResult;
            MaterialCardView cvAddResult = ViewBindings.findChildViewById(rootView, id);
            if (cvAddResult == null) {
                break missingId;
            }

            id = R.id.cvOrder;
            MaterialCardView cvOrder = ViewBindings.findChildViewById(rootView, id);
            if (cvOrder == null) {
                break missingId;
            }

            id = R.id.cvRaceResultMain;
            MaterialCardView cvRaceResultMain = ViewBindings.findChildViewById(rootView, id);
            if (cvRaceResultMain == null) {
                break missingId;
            }

            id = R.id.imgCountryFlag;
            ImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgCountryFlag == null) {
                break missingId;
            }

            id = R.id.imgParticipant;
            ImageView imgParticipant = ViewBindings.findChildViewById(rootView, id);
            if (imgParticipant == null) {
                break missingId;
            }

            id = R.id.lyLeft;
            FrameLayout lyLeft = ViewBindings.findChildViewById(rootView, id);
            if (lyLeft == null) {
                break missingId;
            }

            id = R.id.lyRight;
            FrameLayout lyRight = ViewBindings.findChildViewById(rootView, id);
            if (lyRight == null) {
                break missingId;
            }

            id = R.id.lySwipe;
            SwipeLayout lySwipe = ViewBindings.findChildViewById(rootView, id);
            if (lySwipe == null) {
                break missingId;
            }

            id = R.id.mcvLDelete;
            MaterialCardView mcvLDelete = ViewBindings.findChildViewById(rootView, id);
            if (mcvLDelete == null) {
                break missingId;
            }

            id = R.id.mcvLEdit;
            MaterialCardView mcvLEdit = ViewBindings.findChildViewById(rootView, id);
            if (mcvLEdit == null) {
                break missingId;
            }

            id = R.id.mcvLNotify;
            MaterialCardView mcvLNotify = ViewBindings.findChildViewById(rootView, id);
            if (mcvLNotify == null) {
                break missingId;
            }

            id = R.id.mcvRDelete;
            MaterialCardView mcvRDelete = ViewBindings.findChildViewById(rootView, id);
            if (mcvRDelete == null) {
                break missingId;
            }

            id = R.id.mcvREdit;
            MaterialCardView mcvREdit = ViewBindings.findChildViewById(rootView, id);
            if (mcvREdit == null) {
                break missingId;
            }

            id = R.id.mcvRNotify;
            MaterialCardView mcvRNotify = ViewBindings.findChildViewById(rootView, id);
            if (mcvRNotify == null) {
                break missingId;
            }

            id = R.id.tvCountryName;
            TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryName == null) {
                break missingId;
            }

            id = R.id.tvOrderNo;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tvRacerName;
            TextView tvRacerName = ViewBindings.findChildViewById(rootView, id);
            if (tvRacerName == null) {
                break missingId;
            }

            id = R.id.tvRacerName1;
            TextView tvRacerName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRacerName1 == null) {
                break missingId;
            }

            id = R.id.tvRacesName;
            TextView tvRacesName = ViewBindings.findChildViewById(rootView, id);
            if (tvRacesName == null) {
                break missingId;
            }

            id = R.id.tvTimePoint;
            TextView tvTimePoint = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePoint == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after all the children were found, so a
            // wrong root type shows up as ClassCastException rather than as a missing-view error.
            return new RvRaceResultFirstBinding((LinearLayout) rootView, cvAddResult, cvOrder, cvRaceResultMain,
                    imgCountryFlag, imgParticipant, lyLeft, lyRight, lySwipe, mcvLDelete, mcvLEdit, mcvLNotify,
                    mcvRDelete, mcvREdit, mcvRNotify, tvCountryName, tvOrderNo, tvRacerName, tvRacerName1, tvRacesName,
                    tvTimePoint);
        }
        // getResourceName returns the full name in package:type/entry form, so the message shows
        // which ID was missing, as in "Missing required view with ID:
        // com.garlatro.lsc21:id/tvTimePoint". The exception type is NullPointerException, not an
        // exception specific to resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
