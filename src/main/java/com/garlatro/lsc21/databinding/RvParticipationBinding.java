/*
 * Wraps the rv_participation layout: it inflates that layout or takes a root that is already
 * inflated, finds twenty-four child views by id, and exposes them as final fields, so callers
 * reach each child without calling findViewById again. Both inflate methods end in bind, and bind
 * is the only code that builds an instance, so every field of a returned binding has been checked
 * as non-null. If a required child is absent, bind throws a NullPointerException naming the first
 * missing id.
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

public final class RvParticipationBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that type; callers reach it
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public child field is final and is assigned once in the constructor from a view that bind
   * found under the root, so callers can read these fields but not replace them.
   */
  @NonNull
  public final MaterialCardView cvOrder;

  @NonNull
  public final MaterialCardView cvRaceResultMain;

  @NonNull
  public final MaterialCardView cvRank;

  @NonNull
  public final ImageView imgParticipant;

  @NonNull
  public final ImageView imgTimePoint;

  @NonNull
  public final FrameLayout lyLeft;

  @NonNull
  public final LinearLayout lyResult;

  @NonNull
  public final FrameLayout lyRight;

  @NonNull
  public final SwipeLayout lySwipe;

  @NonNull
  public final MaterialCardView mcvLDelete;

  @NonNull
  public final MaterialCardView mcvLEdit;

  @NonNull
  public final MaterialCardView mcvLMove;

  @NonNull
  public final MaterialCardView mcvLNotify;

  @NonNull
  public final MaterialCardView mcvRDelete;

  @NonNull
  public final MaterialCardView mcvREdit;

  @NonNull
  public final MaterialCardView mcvRMove;

  @NonNull
  public final MaterialCardView mcvRNotify;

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

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTimePoint;

  /**
   * Private, so bind is the only way to get an instance; it stores the views it is given without
   * checking them, because bind has already rejected nulls.
   */
  private RvParticipationBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvOrder,
      @NonNull MaterialCardView cvRaceResultMain, @NonNull MaterialCardView cvRank,
      @NonNull ImageView imgParticipant, @NonNull ImageView imgTimePoint, @NonNull FrameLayout lyLeft,
      @NonNull LinearLayout lyResult, @NonNull FrameLayout lyRight, @NonNull SwipeLayout lySwipe,
      @NonNull MaterialCardView mcvLDelete, @NonNull MaterialCardView mcvLEdit,
      @NonNull MaterialCardView mcvLMove, @NonNull MaterialCardView mcvLNotify,
      @NonNull MaterialCardView mcvRDelete, @NonNull MaterialCardView mcvREdit,
      @NonNull MaterialCardView mcvRMove, @NonNull MaterialCardView mcvRNotify,
      @NonNull TextView tvCountryName, @NonNull TextView tvOrderNo, @NonNull TextView tvRacerName,
      @NonNull TextView tvRacerName1, @NonNull TextView tvRacesName, @NonNull TextView tvRank,
      @NonNull TextView tvTimePoint) {
    this.rootView = rootView;
    this.cvOrder = cvOrder;
    this.cvRaceResultMain = cvRaceResultMain;
    this.cvRank = cvRank;
    this.imgParticipant = imgParticipant;
    this.imgTimePoint = imgTimePoint;
    this.lyLeft = lyLeft;
    this.lyResult = lyResult;
    this.lyRight = lyRight;
    this.lySwipe = lySwipe;
    this.mcvLDelete = mcvLDelete;
    this.mcvLEdit = mcvLEdit;
    this.mcvLMove = mcvLMove;
    this.mcvLNotify = mcvLNotify;
    this.mcvRDelete = mcvRDelete;
    this.mcvREdit = mcvREdit;
    this.mcvRMove = mcvRMove;
    this.mcvRNotify = mcvRNotify;
    this.tvCountryName = tvCountryName;
    this.tvOrderNo = tvOrderNo;
    this.tvRacerName = tvRacerName;
    this.tvRacerName1 = tvRacerName1;
    this.tvRacesName = tvRacesName;
    this.tvRank = tvRank;
    this.tvTimePoint = tvTimePoint;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout and returns the same root that
   * bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from; the three-argument form applies them when a parent is known.
   */
  @NonNull
  public static RvParticipationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it.
   */
  @NonNull
  public static RvParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, even when attaching, because with true the inflater
    // returns parent instead of the layout's own root, and bind would then search and cast the
    // wrong view. Passing parent still lets the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.rv_participation, parent, false);
    if (attachToParent) {
      // The root is added to parent only after inflation, so the returned binding wraps the same
      // view that now sits inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvParticipationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The return at the end of this labelled block is its only normal exit, so reaching the code
    // after the block means a break fired, and id still holds the id that was not found.
    missingId: {
      // Lookups run in field order, so when several children are missing only the first is
      // reported; for example, if both tvRank and tvTimePoint are absent, the message names
      // tvRank.
      id = R.id.cvOrder;
      // findChildViewById returns null when no view under rootView carries the id. A view with a
      // matching id but a different class is not reported as missing; instead this typed
      // assignment throws ClassCastException.
      MaterialCardView cvOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvOrder == null) {
        break missingId;
      }

      id = R.id.cvRaceResultMain;
      MaterialCardView cvRaceResultMain = ViewBindings.findChildViewById(rootView, id);
      if (cvRaceResultMain == null) {
        break missingId;
      }

      id = R.id.cvRank;
      MaterialCardView cvRank = ViewBindings.findChildViewById(rootView, id);
      if (cvRank == null) {
        break missingId;
      }

      id = R.id.imgParticipant;
      ImageView imgParticipant = ViewBindings.findChildViewById(rootView, id);
      if (imgParticipant == null) {
        break missingId;
      }

      id = R.id.imgTimePoint;
      ImageView imgTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (imgTimePoint == null) {
        break missingId;
      }

      id = R.id.lyLeft;
      FrameLayout lyLeft = ViewBindings.findChildViewById(rootView, id);
      if (lyLeft == null) {
        break missingId;
      }

      id = R.id.lyResult;
      LinearLayout lyResult = ViewBindings.findChildViewById(rootView, id);
      if (lyResult == null) {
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

      id = R.id.mcvLMove;
      MaterialCardView mcvLMove = ViewBindings.findChildViewById(rootView, id);
      if (mcvLMove == null) {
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

      id = R.id.mcvRMove;
      MaterialCardView mcvRMove = ViewBindings.findChildViewById(rootView, id);
      if (mcvRMove == null) {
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

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTimePoint;
      TextView tvTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePoint == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. It runs only after every child has been
      // found, so a root of another type shows up as ClassCastException, not as the missing-id
      // error.
      return new RvParticipationBinding((LinearLayout) rootView, cvOrder, cvRaceResultMain, cvRank,
          imgParticipant, imgTimePoint, lyLeft, lyResult, lyRight, lySwipe, mcvLDelete, mcvLEdit,
          mcvLMove, mcvLNotify, mcvRDelete, mcvREdit, mcvRMove, mcvRNotify, tvCountryName, tvOrderNo,
          tvRacerName, tvRacerName1, tvRacesName, tvRank, tvTimePoint);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // for example com.garlatro.lsc21:id/cvRank when cvRank is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
