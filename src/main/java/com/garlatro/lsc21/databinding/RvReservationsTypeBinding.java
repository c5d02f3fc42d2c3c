/*
 * Binds the rv_reservations_type layout, rooted at a LinearLayout, to a SwipeLayout, its left and
 * right FrameLayouts and the cards they hold, a Switch, and an image and text pair. inflate
 * creates the tree and hands it to bind. bind resolves each child by id in a fixed order and
 * throws an exception naming the first one that is absent. Otherwise it returns a binding whose
 * fields are all non-null.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class RvReservationsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgSubReservable;

  @NonNull
  public final FrameLayout lyLeft;

  @NonNull
  public final LinearLayout lyReservations;

  @NonNull
  public final FrameLayout lyRight;

  /**
   * SwipeLayout comes from the ru.rambler swipe_layout library; bind only requires that the
   * inflated view for this id is that class or a subclass.
   */
  @NonNull
  public final SwipeLayout lySwipe;

  @NonNull
  public final MaterialCardView mcvLNotify;

  @NonNull
  public final MaterialCardView mcvRNotify;

  /**
   * Typed as android.widget.Switch, so the inflated view for swPushSetting must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Switch swPushSetting;

  @NonNull
  public final AppCompatTextView tvSubReservable;

  /**
   * Private, so only bind can build an instance, and it does so only after every lookup has
   * returned non-null.
   */
  private RvReservationsTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgSubReservable, @NonNull FrameLayout lyLeft,
      @NonNull LinearLayout lyReservations, @NonNull FrameLayout lyRight,
      @NonNull SwipeLayout lySwipe, @NonNull MaterialCardView mcvLNotify,
      @NonNull MaterialCardView mcvRNotify, @NonNull Switch swPushSetting,
      @NonNull AppCompatTextView tvSubReservable) {
    this.rootView = rootView;
    this.imgSubReservable = imgSubReservable;
    this.lyLeft = lyLeft;
    this.lyReservations = lyReservations;
    this.lyRight = lyRight;
    this.lySwipe = lySwipe;
    this.mcvLNotify = mcvLNotify;
    this.mcvRNotify = mcvRNotify;
    this.swPushSetting = swPushSetting;
    this.tvSubReservable = tvSubReservable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvReservationsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReservationsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the call returns the row itself; when
    // attachToParent is set, the row is then added to the parent by hand.
    View root = inflater.inflate(R.layout.rv_reservations_type, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReservationsTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, which skips construction and leaves id holding the
    // resource id that failed.
    missingId: {
      id = R.id.imgSubReservable;
      AppCompatImageView imgSubReservable = ViewBindings.findChildViewById(rootView, id);
      if (imgSubReservable == null) {
        break missingId;
      }

      id = R.id.lyLeft;
      FrameLayout lyLeft = ViewBindings.findChildViewById(rootView, id);
      if (lyLeft == null) {
        break missingId;
      }

      id = R.id.lyReservations;
      LinearLayout lyReservations = ViewBindings.findChildViewById(rootView, id);
      if (lyReservations == null) {
        break missingId;
      }

      id = R.id.lyRight;
      FrameLayout lyRight = ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.lySwipe;
      // The result is cast to SwipeLayout on assignment, so a view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      SwipeLayout lySwipe = ViewBindings.findChildViewById(rootView, id);
      if (lySwipe == null) {
        break missingId;
      }

      id = R.id.mcvLNotify;
      MaterialCardView mcvLNotify = ViewBindings.findChildViewById(rootView, id);
      if (mcvLNotify == null) {
        break missingId;
      }

      id = R.id.mcvRNotify;
      MaterialCardView mcvRNotify = ViewBindings.findChildViewById(rootView, id);
      if (mcvRNotify == null) {
        break missingId;
      }

      id = R.id.swPushSetting;
      Switch swPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (swPushSetting == null) {
        break missingId;
      }

      id = R.id.tvSubReservable;
      AppCompatTextView tvSubReservable = ViewBindings.findChildViewById(rootView, id);
      if (tvSubReservable == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children are found. A wrongly typed
      // root therefore fails only when every child lookup has already succeeded.
      return new RvReservationsTypeBinding((LinearLayout) rootView, imgSubReservable, lyLeft,
          lyReservations, lyRight, lySwipe, mcvLNotify, mcvRNotify, swPushSetting,
          tvSubReservable);
    }
    // getResourceName gives the full package:id/entry name. For example, if mcvRNotify is absent,
    // the message ends with ":id/mcvRNotify".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
