/*
 * Binds the rv_participants layout, a LinearLayout root whose descendants include a SwipeLayout,
 * two FrameLayouts, seven MaterialCardViews, two ImageViews and four TextViews, into one object
 * with a final field per view. inflate builds the tree and passes it to bind, which resolves each
 * id in a fixed order and creates the holder only when every view is present. The first absent id
 * stops the lookups and is reported by resource name in a NullPointerException, so callers never
 * receive a partly filled binding.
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

public final class RvParticipantsBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvParticipantMain;

  @NonNull
  public final ImageView imgParticipant;

  @NonNull
  public final ImageView imgTimePoint;

  @NonNull
  public final FrameLayout lyLeft;

  @NonNull
  public final FrameLayout lyRight;

  /**
   * This type comes from the swipe-layout library, so the layout must declare that class under
   * this id for the lookup's assignment to succeed.
   */
  @NonNull
  public final SwipeLayout lySwipe;

  @NonNull
  public final MaterialCardView mcvLFestivals;

  @NonNull
  public final MaterialCardView mcvLNotify;

  @NonNull
  public final MaterialCardView mcvLProfile;

  @NonNull
  public final MaterialCardView mcvRFestivals;

  @NonNull
  public final MaterialCardView mcvRNotify;

  @NonNull
  public final MaterialCardView mcvRProfile;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvParticipantCode;

  @NonNull
  public final TextView tvParticipantName;

  @NonNull
  public final TextView tvParticipantPhone;

  /**
   * Private: instances come only from bind, after all sixteen lookups have returned views.
   */
  private RvParticipantsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvParticipantMain, @NonNull ImageView imgParticipant,
      @NonNull ImageView imgTimePoint, @NonNull FrameLayout lyLeft, @NonNull FrameLayout lyRight,
      @NonNull SwipeLayout lySwipe, @NonNull MaterialCardView mcvLFestivals,
      @NonNull MaterialCardView mcvLNotify, @NonNull MaterialCardView mcvLProfile,
      @NonNull MaterialCardView mcvRFestivals, @NonNull MaterialCardView mcvRNotify,
      @NonNull MaterialCardView mcvRProfile, @NonNull TextView tvCountryName,
      @NonNull TextView tvParticipantCode, @NonNull TextView tvParticipantName,
      @NonNull TextView tvParticipantPhone) {
    this.rootView = rootView;
    this.cvParticipantMain = cvParticipantMain;
    this.imgParticipant = imgParticipant;
    this.imgTimePoint = imgTimePoint;
    this.lyLeft = lyLeft;
    this.lyRight = lyRight;
    this.lySwipe = lySwipe;
    this.mcvLFestivals = mcvLFestivals;
    this.mcvLNotify = mcvLNotify;
    this.mcvLProfile = mcvLProfile;
    this.mcvRFestivals = mcvRFestivals;
    this.mcvRNotify = mcvRNotify;
    this.mcvRProfile = mcvRProfile;
    this.tvCountryName = tvCountryName;
    this.tvParticipantCode = tvParticipantCode;
    this.tvParticipantName = tvParticipantName;
    this.tvParticipantPhone = tvParticipantPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the row root gets no container layout params and is left detached.
   */
  @NonNull
  public static RvParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is done by addView when the flag is
    // set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvParticipantsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the throw, skipping the constructor call; id
    // holds the last lookup tried.
    missingId: {
      id = R.id.cvParticipantMain;
      MaterialCardView cvParticipantMain = ViewBindings.findChildViewById(rootView, id);
      if (cvParticipantMain == null) {
        break missingId;
      }

      id = R.id.imgParticipant;
      ImageView imgParticipant = ViewBindings.findChildViewById(rootView, id);
      if (imgParticipant == null) {
        break missingId;
      }

      // The layout id is img_time_point while the field is imgTimePoint, so an error for this view
      // names img_time_point.
      id = R.id.img_time_point;
      ImageView imgTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (imgTimePoint == null) {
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

      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment instead of reaching the null check.
      id = R.id.lySwipe;
      SwipeLayout lySwipe = ViewBindings.findChildViewById(rootView, id);
      if (lySwipe == null) {
        break missingId;
      }

      // The L and R card lookups follow the same pattern; a missing mcvLNotify, for example, stops
      // the chain before any R card is looked up.
      id = R.id.mcvLFestivals;
      MaterialCardView mcvLFestivals = ViewBindings.findChildViewById(rootView, id);
      if (mcvLFestivals == null) {
        break missingId;
      }

      id = R.id.mcvLNotify;
      MaterialCardView mcvLNotify = ViewBindings.findChildViewById(rootView, id);
      if (mcvLNotify == null) {
        break missingId;
      }

      id = R.id.mcvLProfile;
      MaterialCardView mcvLProfile = ViewBindings.findChildViewById(rootView, id);
      if (mcvLProfile == null) {
        break missingId;
      }

      id = R.id.mcvRFestivals;
      MaterialCardView mcvRFestivals = ViewBindings.findChildViewById(rootView, id);
      if (mcvRFestivals == null) {
        break missingId;
      }

      id = R.id.mcvRNotify;
      MaterialCardView mcvRNotify = ViewBindings.findChildViewById(rootView, id);
      if (mcvRNotify == null) {
        break missingId;
      }

      id = R.id.mcvRProfile;
      MaterialCardView mcvRProfile = ViewBindings.findChildViewById(rootView, id);
      if (mcvRProfile == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvParticipantCode;
      TextView tvParticipantCode = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCode == null) {
        break missingId;
      }

      id = R.id.tvParticipantName;
      TextView tvParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantName == null) {
        break missingId;
      }

      id = R.id.tvParticipantPhone;
      TextView tvParticipantPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantPhone == null) {
        break missingId;
      }

      // Several arguments share a type, so their order must match the constructor's parameter list
      // position by position; a swap would still compile.
      return new RvParticipantsBinding((LinearLayout) rootView, cvParticipantMain, imgParticipant,
          imgTimePoint, lyLeft, lyRight, lySwipe, mcvLFestivals, mcvLNotify, mcvLProfile,
          mcvRFestivals, mcvRNotify, mcvRProfile, tvCountryName, tvParticipantCode,
          tvParticipantName, tvParticipantPhone);
    }
    // For example, a missing country text view gives a message ending in
    // com.garlatro.lsc21:id/tvCountryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
