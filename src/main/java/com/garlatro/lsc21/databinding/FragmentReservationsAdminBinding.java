/*
 * Binds the fragment_reservations_admin layout, giving typed access to thirteen children. These
 * are a search field, two spinners, two RecyclerViews, a SwipeRefreshLayout, and the labels,
 * containers and image view around them. Inflating leads to bind. bind looks up every id in a
 * fixed order and throws with the resource name of the first one missing. Only when all thirteen
 * exist is the root cast to FrameLayout and the binding built from them.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentReservationsAdminBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as ImageView despite the btn prefix, so only ImageView members are available on it.
     */
    @NonNull
    public final ImageView btnClearAreaFilter;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LinearLayout lyMSearch;

    @NonNull
    public final LinearLayout lyReservationStatus;

    @NonNull
    public final LinearLayout lyZoneFilter;

    /**
     * rvReservationMy and rvTabs are separate RecyclerViews looked up by their own ids. Each needs
     * its own adapter and layout manager set by the caller.
     */
    @NonNull
    public final RecyclerView rvReservationMy;

    @NonNull
    public final RecyclerView rvTabs;

    @NonNull
    public final Spinner spAreaFilter;

    @NonNull
    public final Spinner spReservationStatus;

    /**
     * Typed as SwipeRefreshLayout, so the view under swipeContainer must be that class for bind to
     * succeed.
     */
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final TextView tvRCount;

    @NonNull
    public final TextView tvReservationStatus;

    @NonNull
    public final TextView tvZoneFilter;

    /**
     * Private; only bind constructs it, and only after confirming that all thirteen views exist.
     */
    private FragmentReservationsAdminBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClearAreaFilter,
            @NonNull EditText etSearch, @NonNull LinearLayout lyMSearch, @NonNull LinearLayout lyReservationStatus,
            @NonNull LinearLayout lyZoneFilter, @NonNull RecyclerView rvReservationMy, @NonNull RecyclerView rvTabs,
            @NonNull Spinner spAreaFilter, @NonNull Spinner spReservationStatus,
            @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvRCount,
            @NonNull TextView tvReservationStatus, @NonNull TextView tvZoneFilter) {
        this.rootView = rootView;
        this.btnClearAreaFilter = btnClearAreaFilter;
        this.etSearch = etSearch;
        this.lyMSearch = lyMSearch;
        this.lyReservationStatus = lyReservationStatus;
        this.lyZoneFilter = lyZoneFilter;
        this.rvReservationMy = rvReservationMy;
        this.rvTabs = rvTabs;
        this.spAreaFilter = spAreaFilter;
        this.spReservationStatus = spReservationStatus;
        this.swipeContainer = swipeContainer;
        this.tvRCount = tvRCount;
        this.tvReservationStatus = tvReservationStatus;
        this.tvZoneFilter = tvZoneFilter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReservationsAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReservationsAdminBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false so that the returned view is the fragment's own root. A
        // non-null parent still applies its layout parameters to that root.
        View root = inflater.inflate(R.layout.fragment_reservations_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReservationsAdminBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name.
        int id;
        // id lives outside the block so the throw after it can name the failing view. For example,
        // a missing spAreaFilter stops the sequence there, and spReservationStatus and the later
        // ids are never checked.
        missingId: {
            id = R.id.btnClearAreaFilter;
            ImageView btnClearAreaFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnClearAreaFilter == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.lyMSearch;
            LinearLayout lyMSearch = ViewBindings.findChildViewById(rootView, id);
            if (lyMSearch == null) {
                break missingId;
            }

            id = R.id.lyReservationStatus;
            LinearLayout lyReservationStatus = ViewBindings.findChildViewById(rootView, id);
            if (lyReservationStatus == null) {
                break missingId;
            }

            id = R.id.lyZoneFilter;
            LinearLayout lyZoneFilter = ViewBindings.findChildViewById(rootView, id);
            if (lyZoneFilter == null) {
                break missingId;
            }

            id = R.id.rvReservationMy;
            // The lookup searches each child of the root and its descendants, so this list may sit
            // nested, for instance inside swipeContainer. The root itself is never matched.
            RecyclerView rvReservationMy = ViewBindings.findChildViewById(rootView, id);
            if (rvReservationMy == null) {
                break missingId;
            }

            id = R.id.rvTabs;
            RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
            if (rvTabs == null) {
                break missingId;
            }

            id = R.id.spAreaFilter;
            Spinner spAreaFilter = ViewBindings.findChildViewById(rootView, id);
            if (spAreaFilter == null) {
                break missingId;
            }

            id = R.id.spReservationStatus;
            Spinner spReservationStatus = ViewBindings.findChildViewById(rootView, id);
            if (spReservationStatus == null) {
                break missingId;
            }

            id = R.id.swipeContainer;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.tvRCount;
            TextView tvRCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRCount == null) {
                break missingId;
            }

            id = R.id.tvReservationStatus;
            TextView tvReservationStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvReservationStatus == null) {
                break missingId;
            }

            id = R.id.tvZoneFilter;
            TextView tvZoneFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvZoneFilter == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned a view. The cast is the sole check
            // that the root is a FrameLayout.
            return new FragmentReservationsAdminBinding((FrameLayout) rootView, btnClearAreaFilter, etSearch,
                    lyMSearch, lyReservationStatus, lyZoneFilter, rvReservationMy, rvTabs, spAreaFilter,
                    spReservationStatus, swipeContainer, tvRCount, tvReservationStatus, tvZoneFilter);
        }
        // getResourceName maps the failing numeric id to its package:type/entry name, so the
        // exception message identifies the view by its layout id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
