/*
 * Wraps the rv_participation_order layout: it inflates that layout or takes a root that is already
 * inflated, finds twenty child views by id, and exposes them as final fields. Each inflate call
 * goes through bind, the only code that builds an instance, so a returned binding never holds a
 * null child. A missing child makes bind throw a NullPointerException naming the first id that was
 * not found.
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

public final class RvParticipationOrderBinding implements ViewBinding {
  /**
   * Held privately as a LinearLayout, because bind casts the root to that type before
   * constructing; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is set once in the constructor from a view that bind has
   * already checked as non-null.
   */
  @NonNull
  public final MaterialCardView cvOrder;

  @NonNull
  public final ImageView imgParticipant;

  @NonNull
  public final FrameLayout lyLeft;

  @NonNull
  public final FrameLayout lyRight;

  @NonNull
  public final SwipeLayout lySwipe;

  @NonNull
  public final MaterialCardView mcvLDelete;

  @NonNull
  public final MaterialCardView mcvLEdit;

  @NonNull
  public final MaterialCardView mcvLNotify;

  @NonNull
  public final MaterialCardView mcvLShiftDown;

  @NonNull
  public final MaterialCardView mcvLShiftUp;

  @NonNull
  public final MaterialCardView mcvRDelete;

  @NonNull
  public final MaterialCardView mcvREdit;

  @NonNull
  public final MaterialCardView mcvRNotify;

  @NonNull
  public final MaterialCardView mcvRShiftDown;

  @NonNull
  public final MaterialCardView mcvRShiftUp;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvRacerName;

  @NonNull
  public final TextView tvRacerName1;

  @NonNull
  public final TextView tvRacesName;

  /**
   * Private, so bind is the only way to create an instance; the constructor only stores what it
   * receives, because every argument was checked before the call.
   */
  private RvParticipationOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvOrder, @NonNull ImageView imgParticipant,
      @NonNull FrameLayout lyLeft, @NonNull FrameLayout lyRight, @NonNull SwipeLayout lySwipe,
      @NonNull MaterialCardView mcvLDelete, @NonNull MaterialCardView mcvLEdit,
      @NonNull MaterialCardView mcvLNotify, @NonNull MaterialCardView mcvLShiftDown,
      @NonNull MaterialCardView mcvLShiftUp, @NonNull MaterialCardView mcvRDelete,
      @NonNull MaterialCardView mcvREdit, @NonNull MaterialCardView mcvRNotify,
      @NonNull MaterialCardView mcvRShiftDown, @NonNull MaterialCardView mcvRShiftUp,
      @NonNull TextView tvCountryName, @NonNull TextView tvOrderNo, @NonNull TextView tvRacerName,
      @NonNull TextView tvRacerName1, @NonNull TextView tvRacesName) {
    this.rootView = rootView;
    this.cvOrder = cvOrder;
    this.imgParticipant = imgParticipant;
    this.lyLeft = lyLeft;
    this.lyRight = lyRight;
    this.lySwipe = lySwipe;
    this.mcvLDelete = mcvLDelete;
    this.mcvLEdit = mcvLEdit;
    this.mcvLNotify = mcvLNotify;
    this.mcvLShiftDown = mcvLShiftDown;
    this.mcvLShiftUp = mcvLShiftUp;
    this.mcvRDelete = mcvRDelete;
    this.mcvREdit = mcvREdit;
    this.mcvRNotify = mcvRNotify;
    this.mcvRShiftDown = mcvRShiftDown;
    this.mcvRShiftUp = mcvRShiftUp;
    this.tvCountryName = tvCountryName;
    this.tvOrderNo = tvOrderNo;
    this.tvRacerName = tvRacerName;
    this.tvRacerName1 = tvRacerName1;
    this.tvRacesName = tvRacesName;
  }

  /**
   * Returns the LinearLayout root rather than a plain View, which narrows the type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes cannot be turned into LayoutParams; when a
   * parent is available, the three-argument overload lets them apply.
   */
  @NonNull
  public static RvParticipationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static RvParticipationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return parent instead of this
    // layout's root, and bind needs the layout's own root. Passing parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.rv_participation_order, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation means parent now holds exactly the view that the
      // returned binding wraps.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvParticipationOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Leaving this block by break is the only way to reach the throw below, and at that point id
    // names the lookup that failed.
    missingId: {
      // Checks follow field order, so only the first missing child is named; for example, if
      // mcvLShiftDown and tvRacesName are both absent, the error names mcvLShiftDown.
      id = R.id.cvOrder;
      // A null result means no view under rootView has this id. A view with the id but a different
      // class throws ClassCastException at this assignment instead of taking the missing-id path.
      MaterialCardView cvOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvOrder == null) {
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

      id = R.id.mcvLShiftDown;
      MaterialCardView mcvLShiftDown = ViewBindings.findChildViewById(rootView, id);
      if (mcvLShiftDown == null) {
        break missingId;
      }

      id = R.id.mcvLShiftUp;
      MaterialCardView mcvLShiftUp = ViewBindings.findChildViewById(rootView, id);
      if (mcvLShiftUp == null) {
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

      id = R.id.mcvRShiftDown;
      MaterialCardView mcvRShiftDown = ViewBindings.findChildViewById(rootView, id);
      if (mcvRShiftDown == null) {
        break missingId;
      }

      id = R.id.mcvRShiftUp;
      MaterialCardView mcvRShiftUp = ViewBindings.findChildViewById(rootView, id);
      if (mcvRShiftUp == null) {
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

      // The LinearLayout cast runs only once all twenty children are found, so a root of another
      // type fails here with ClassCastException.
      return new RvParticipationOrderBinding((LinearLayout) rootView, cvOrder, imgParticipant,
          lyLeft, lyRight, lySwipe, mcvLDelete, mcvLEdit, mcvLNotify, mcvLShiftDown, mcvLShiftUp,
          mcvRDelete, mcvREdit, mcvRNotify, mcvRShiftDown, mcvRShiftUp, tvCountryName, tvOrderNo,
          tvRacerName, tvRacerName1, tvRacesName);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.garlatro.lsc21:id/mcvRShiftUp, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and both inflate methods never return
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
