/*
 * Gives typed references to the views of the fragment_reservations layout so callers reach them
 * without their own lookups. A caller gets an instance either from inflate, which builds the view
 * tree and passes its root to bind, or from bind on a tree it already holds. bind looks up each
 * required child by ID in a fixed order and either returns a fully filled instance or throws on
 * the first ID it cannot find. Because of that, a returned instance never holds a null field.
 * getRoot hands back the FrameLayout at the top of the same tree, which is what a caller attaches
 * or returns as its content view.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances cannot change after construction: every field is final and set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class FragmentReservationsBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field points into the same tree as rootView and is the child that bind found under
   * the R.id constant of the same name.
   */
  @NonNull
  public final LinearLayout btnAddReservation;

  @NonNull
  public final Button btnManageReservations;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final Button btnReservationMap;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatImageView cvSendNotify;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayout lyCounters;

  @NonNull
  public final RelativeLayout lyMCounter1;

  @NonNull
  public final RelativeLayout lyMCounter2;

  @NonNull
  public final RelativeLayout lyMCounter3;

  @NonNull
  public final LinearLayout lyMyReservations;

  @NonNull
  public final LinearLayout lyTotalQty;

  @NonNull
  public final MaterialCardView mcvSearch;

  @NonNull
  public final RecyclerView rvMainReservable;

  @NonNull
  public final RecyclerView rvSubReservable;

  @NonNull
  public final AppCompatTextView tvQty;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found; the body just stores each argument in its matching field.
   */
  private FragmentReservationsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnAddReservation, @NonNull Button btnManageReservations,
      @NonNull ImageView btnMinus, @NonNull ImageView btnPlus, @NonNull Button btnReservationMap,
      @NonNull AppCompatTextView btnSave, @NonNull AppCompatImageView cvSendNotify,
      @NonNull AppCompatEditText etSearch, @NonNull LinearLayout lyCounters,
      @NonNull RelativeLayout lyMCounter1, @NonNull RelativeLayout lyMCounter2,
      @NonNull RelativeLayout lyMCounter3, @NonNull LinearLayout lyMyReservations,
      @NonNull LinearLayout lyTotalQty, @NonNull MaterialCardView mcvSearch,
      @NonNull RecyclerView rvMainReservable, @NonNull RecyclerView rvSubReservable,
      @NonNull AppCompatTextView tvQty) {
    this.rootView = rootView;
    this.btnAddReservation = btnAddReservation;
    this.btnManageReservations = btnManageReservations;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.btnReservationMap = btnReservationMap;
    this.btnSave = btnSave;
    this.cvSendNotify = cvSendNotify;
    this.etSearch = etSearch;
    this.lyCounters = lyCounters;
    this.lyMCounter1 = lyMCounter1;
    this.lyMCounter2 = lyMCounter2;
    this.lyMCounter3 = lyMCounter3;
    this.lyMyReservations = lyMyReservations;
    this.lyTotalQty = lyTotalQty;
    this.mcvSearch = mcvSearch;
    this.rvMainReservable = rvMainReservable;
    this.rvSubReservable = rvSubReservable;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs, rather than the parent. Passing parent still lets it build layout params that fit
    // that container.
    View root = inflater.inflate(R.layout.fragment_reservations, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still holding the ID that was not found. The block cannot finish
    // normally because it ends in a return.
    missingId: {
      // Lookups run in the order listed here, so when several views are missing the error names
      // the first one. For example, if both btnSave and tvQty are absent, the message names
      // btnSave.
      id = R.id.btnAddReservation;
      LinearLayout btnAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReservation == null) {
        break missingId;
      }

      id = R.id.btnManageReservations;
      Button btnManageReservations = ViewBindings.findChildViewById(rootView, id);
      if (btnManageReservations == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnReservationMap;
      Button btnReservationMap = ViewBindings.findChildViewById(rootView, id);
      if (btnReservationMap == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cvSendNotify;
      AppCompatImageView cvSendNotify = ViewBindings.findChildViewById(rootView, id);
      if (cvSendNotify == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lyCounters;
      LinearLayout lyCounters = ViewBindings.findChildViewById(rootView, id);
      if (lyCounters == null) {
        break missingId;
      }

      id = R.id.lyMCounter1;
      RelativeLayout lyMCounter1 = ViewBindings.findChildViewById(rootView, id);
      if (lyMCounter1 == null) {
        break missingId;
      }

      id = R.id.lyMCounter2;
      RelativeLayout lyMCounter2 = ViewBindings.findChildViewById(rootView, id);
      if (lyMCounter2 == null) {
        break missingId;
      }

      id = R.id.lyMCounter3;
      RelativeLayout lyMCounter3 = ViewBindings.findChildViewById(rootView, id);
      if (lyMCounter3 == null) {
        break missingId;
      }

      id = R.id.lyMyReservations;
      LinearLayout lyMyReservations = ViewBindings.findChildViewById(rootView, id);
      if (lyMyReservations == null) {
        break missingId;
      }

      id = R.id.lyTotalQty;
      LinearLayout lyTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (lyTotalQty == null) {
        break missingId;
      }

      id = R.id.mcvSearch;
      MaterialCardView mcvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mcvSearch == null) {
        break missingId;
      }

      id = R.id.rvMainReservable;
      RecyclerView rvMainReservable = ViewBindings.findChildViewById(rootView, id);
      if (rvMainReservable == null) {
        break missingId;
      }

      id = R.id.rvSubReservable;
      RecyclerView rvSubReservable = ViewBindings.findChildViewById(rootView, id);
      if (rvSubReservable == null) {
        break missingId;
      }

      id = R.id.tvQty;
      AppCompatTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A tree with another root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentReservationsBinding((FrameLayout) rootView, btnAddReservation,
          btnManageReservations, btnMinus, btnPlus, btnReservationMap, btnSave, cvSendNotify,
          etSearch, lyCounters, lyMCounter1, lyMCounter2, lyMCounter3, lyMyReservations, lyTotalQty,
          mcvSearch, rvMainReservable, rvSubReservable, tvQty);
    }
    // Turns the numeric ID into its resource name, such as com.garlatro.lsc21:id/btnSave, so the
    // error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, is what lets callers rely on the @NonNull return
    // of bind and of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
