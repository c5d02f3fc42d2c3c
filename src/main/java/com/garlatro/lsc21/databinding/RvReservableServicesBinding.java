/*
 * Holds references to fourteen child views of the rv_reservable_services layout, including a check
 * box, an edit field, two list views and four nested linear containers, under a LinearLayout root.
 * inflate inflates the layout and then calls bind. bind looks up every child by ID in a fixed
 * order and builds the binding only when all are present. If one is missing, it throws with the
 * resource name of the first missing ID. The binding sets no adapters, listeners or text; it only
 * holds the references.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class RvReservableServicesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox chk;

    @NonNull
    public final EditText etAdminPlaceNo;

    @NonNull
    public final ImageView imgQuantityMinus;

    @NonNull
    public final ImageView imgQuantityPlus;

    /**
     * Only the reference is kept. Any adapter or item content for this list must be set through
     * this field after binding.
     */
    @NonNull
    public final ListView lstServicesPlaceNo;

    @NonNull
    public final ListView lstSubServices;

    /**
     * The binding gives these nested containers their own fields, so their visibility can be
     * changed as a group without touching the views inside them.
     */
    @NonNull
    public final LinearLayout lyAdminPlaceNo;

    @NonNull
    public final LinearLayout lyCost;

    @NonNull
    public final LinearLayout lyQuantity;

    @NonNull
    public final LinearLayout lyServicesPlaceNo;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPlaceNoHeader;

    @NonNull
    public final TextView tvQuantity;

    /**
     * Private, so the only way to obtain an instance is bind. It runs only after all fourteen
     * lookups succeed, which keeps every public field non-null.
     */
    private RvReservableServicesBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chk,
            @NonNull EditText etAdminPlaceNo, @NonNull ImageView imgQuantityMinus, @NonNull ImageView imgQuantityPlus,
            @NonNull ListView lstServicesPlaceNo, @NonNull ListView lstSubServices,
            @NonNull LinearLayout lyAdminPlaceNo, @NonNull LinearLayout lyCost, @NonNull LinearLayout lyQuantity,
            @NonNull LinearLayout lyServicesPlaceNo, @NonNull TextView tvCost, @NonNull TextView tvName,
            @NonNull TextView tvPlaceNoHeader, @NonNull TextView tvQuantity) {
        this.rootView = rootView;
        this.chk = chk;
        this.etAdminPlaceNo = etAdminPlaceNo;
        this.imgQuantityMinus = imgQuantityMinus;
        this.imgQuantityPlus = imgQuantityPlus;
        this.lstServicesPlaceNo = lstServicesPlaceNo;
        this.lstSubServices = lstSubServices;
        this.lyAdminPlaceNo = lyAdminPlaceNo;
        this.lyCost = lyCost;
        this.lyQuantity = lyQuantity;
        this.lyServicesPlaceNo = lyServicesPlaceNo;
        this.tvCost = tvCost;
        this.tvName = tvName;
        this.tvPlaceNoHeader = tvPlaceNoHeader;
        this.tvQuantity = tvQuantity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvReservableServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvReservableServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so that the inflater returns this layout's root instead of the parent.
        // When attachToParent is true, the root is added to parent before bind runs, so a bind
        // failure leaves the view attached. A null parent in that case throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.rv_reservable_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The search order is fixed: chk first and tvQuantity last. For example, if the layout lacks
     * both lyCost and tvName, the exception names lyCost, because lyCost is looked up earlier and
     * the first failure stops the search.
     */
    @NonNull
    public static RvReservableServicesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup assigns id before searching, so whatever ID caused the break is the one
            // the error path reports.
            id = R.id.chk;
            CheckBox chk = ViewBindings.findChildViewById(rootView, id);
            if (chk == null) {
                break missingId;
            }

            id = R.id.etAdminPlaceNo;
            EditText etAdminPlaceNo = ViewBindings.findChildViewById(rootView, id);
            if (etAdminPlaceNo == null) {
                break missingId;
            }

            id = R.id.imgQuantityMinus;
            ImageView imgQuantityMinus = ViewBindings.findChildViewById(rootView, id);
            if (imgQuantityMinus == null) {
                break missingId;
            }

            id = R.id.imgQuantityPlus;
            ImageView imgQuantityPlus = ViewBindings.findChildViewById(rootView, id);
            if (imgQuantityPlus == null) {
                break missingId;
            }

            id = R.id.lstServicesPlaceNo;
            ListView lstServicesPlaceNo = ViewBindings.findChildViewById(rootView, id);
            if (lstServicesPlaceNo == null) {
                break missingId;
            }

            id = R.id.lstSubServices;
            ListView lstSubServices = ViewBindings.findChildViewById(rootView, id);
            if (lstSubServices == null) {
                break missingId;
            }

            id = R.id.lyAdminPlaceNo;
            // The lookup searches the children of rootView, so the root LinearLayout itself cannot
            // satisfy any of these container IDs.
            LinearLayout lyAdminPlaceNo = ViewBindings.findChildViewById(rootView, id);
            if (lyAdminPlaceNo == null) {
                break missingId;
            }

            id = R.id.lyCost;
            LinearLayout lyCost = ViewBindings.findChildViewById(rootView, id);
            if (lyCost == null) {
                break missingId;
            }

            id = R.id.lyQuantity;
            LinearLayout lyQuantity = ViewBindings.findChildViewById(rootView, id);
            if (lyQuantity == null) {
                break missingId;
            }

            id = R.id.lyServicesPlaceNo;
            LinearLayout lyServicesPlaceNo = ViewBindings.findChildViewById(rootView, id);
            if (lyServicesPlaceNo == null) {
                break missingId;
            }

            id = R.id.tvCost;
            TextView tvCost = ViewBindings.findChildViewById(rootView, id);
            if (tvCost == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPlaceNoHeader;
            TextView tvPlaceNoHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceNoHeader == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            // The root cast is the final check. A wrong root type surfaces here as
            // ClassCastException only after all fourteen children were found.
            return new RvReservableServicesBinding((LinearLayout) rootView, chk, etAdminPlaceNo, imgQuantityMinus,
                    imgQuantityPlus, lstServicesPlaceNo, lstSubServices, lyAdminPlaceNo, lyCost, lyQuantity,
                    lyServicesPlaceNo, tvCost, tvName, tvPlaceNoHeader, tvQuantity);
        }
        // getResourceName gives the full package:type/entry form, so a missing check box would be
        // reported as "Missing required view with ID: com.garlatro.lsc21:id/chk".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
