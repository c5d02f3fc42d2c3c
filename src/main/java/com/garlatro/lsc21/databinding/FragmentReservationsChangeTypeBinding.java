/*
 * Gives typed references to the views of the fragment_reservations_change_type layout, whose top
 * view is a LinearLayout. inflate builds the tree and passes its root to bind; bind can also be
 * called on a tree that already exists. bind looks up each child by ID in a fixed order and stops
 * at the first one that is absent, throwing with that ID's resource name. Because of that, any
 * instance it returns has all of its fields set. getRoot returns the LinearLayout that holds those
 * children.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The state of an instance is fixed once built: all fields are final, and the private constructor
 * is reached only through bind.
 */
public final class FragmentReservationsChangeTypeBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it typed as LinearLayout rather than as a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are children of rootView, each found by bind under the R.id constant
   * with the field's name.
   */
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final ImageView imgParticipation;

  @NonNull
  public final ImageView imgReservableImage;

  @NonNull
  public final LinearLayout lyDates;

  @NonNull
  public final LinearLayout lyMainType;

  @NonNull
  public final LinearLayout lyType;

  @NonNull
  public final LinearLayout lyZone;

  @NonNull
  public final MaterialCardView mcvMain;

  @NonNull
  public final RecyclerView rvStatusBar;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvMainType;

  @NonNull
  public final TextView tvParticipationName;

  @NonNull
  public final TextView tvReservableTitle;

  @NonNull
  public final TextView tvReservationFrom;

  @NonNull
  public final TextView tvReservationId;

  @NonNull
  public final TextView tvReservationTo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvZoneName;

  /**
   * Reached only from bind after every lookup has succeeded; it copies each argument into the
   * field of the same name and checks nothing itself.
   */
  private FragmentReservationsChangeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApprove, @NonNull ImageView imgParticipation,
      @NonNull ImageView imgReservableImage, @NonNull LinearLayout lyDates,
      @NonNull LinearLayout lyMainType, @NonNull LinearLayout lyType, @NonNull LinearLayout lyZone,
      @NonNull MaterialCardView mcvMain, @NonNull RecyclerView rvStatusBar, @NonNull TextView tvCost,
      @NonNull TextView tvMainType, @NonNull TextView tvParticipationName,
      @NonNull TextView tvReservableTitle, @NonNull TextView tvReservationFrom,
      @NonNull TextView tvReservationId, @NonNull TextView tvReservationTo,
      @NonNull TextView tvType, @NonNull TextView tvZoneName) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.imgParticipation = imgParticipation;
    this.imgReservableImage = imgReservableImage;
    this.lyDates = lyDates;
    this.lyMainType = lyMainType;
    this.lyType = lyType;
    this.lyZone = lyZone;
    this.mcvMain = mcvMain;
    this.rvStatusBar = rvStatusBar;
    this.tvCost = tvCost;
    this.tvMainType = tvMainType;
    this.tvParticipationName = tvParticipationName;
    this.tvReservableTitle = tvReservableTitle;
    this.tvReservationFrom = tvReservationFrom;
    this.tvReservationId = tvReservationId;
    this.tvReservationTo = tvReservationTo;
    this.tvType = tvType;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsChangeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsChangeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the result is this layout's root rather than the
    // parent, which is what bind must receive. Passing parent still gives the root layout params
    // that suit that parent.
    View root = inflater.inflate(R.layout.fragment_reservations_change_type, parent, false);
    // Attaching is done here by hand after inflation. A caller asking for it must pass a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the view is already in the parent when the child lookups
    // start.
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsChangeTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call; id keeps the last
    // ID tried, which is the one that failed.
    missingId: {
      // The lookups run in the order shown, so only the first missing view is reported. For
      // example, with both tvCost and tvZoneName absent, the message names tvCost and says nothing
      // of tvZoneName.
      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.imgParticipation;
      ImageView imgParticipation = ViewBindings.findChildViewById(rootView, id);
      if (imgParticipation == null) {
        break missingId;
      }

      id = R.id.imgReservableImage;
      ImageView imgReservableImage = ViewBindings.findChildViewById(rootView, id);
      if (imgReservableImage == null) {
        break missingId;
      }

      id = R.id.lyDates;
      LinearLayout lyDates = ViewBindings.findChildViewById(rootView, id);
      if (lyDates == null) {
        break missingId;
      }

      id = R.id.lyMainType;
      LinearLayout lyMainType = ViewBindings.findChildViewById(rootView, id);
      if (lyMainType == null) {
        break missingId;
      }

      id = R.id.lyType;
      LinearLayout lyType = ViewBindings.findChildViewById(rootView, id);
      if (lyType == null) {
        break missingId;
      }

      id = R.id.lyZone;
      LinearLayout lyZone = ViewBindings.findChildViewById(rootView, id);
      if (lyZone == null) {
        break missingId;
      }

      id = R.id.mcvMain;
      MaterialCardView mcvMain = ViewBindings.findChildViewById(rootView, id);
      if (mcvMain == null) {
        break missingId;
      }

      id = R.id.rvStatusBar;
      RecyclerView rvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusBar == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvMainType;
      TextView tvMainType = ViewBindings.findChildViewById(rootView, id);
      if (tvMainType == null) {
        break missingId;
      }

      id = R.id.tvParticipationName;
      TextView tvParticipationName = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipationName == null) {
        break missingId;
      }

      id = R.id.tvReservableTitle;
      TextView tvReservableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReservableTitle == null) {
        break missingId;
      }

      id = R.id.tvReservationFrom;
      TextView tvReservationFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationFrom == null) {
        break missingId;
      }

      id = R.id.tvReservationId;
      TextView tvReservationId = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationId == null) {
        break missingId;
      }

      id = R.id.tvReservationTo;
      TextView tvReservationTo = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTo == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvZoneName;
      TextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A tree whose root is another type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new FragmentReservationsChangeTypeBinding((LinearLayout) rootView, btnApprove,
          imgParticipation, imgReservableImage, lyDates, lyMainType, lyType, lyZone, mcvMain,
          rvStatusBar, tvCost, tvMainType, tvParticipationName, tvReservableTitle,
          tvReservationFrom, tvReservationId, tvReservationTo, tvType, tvZoneName);
    }
    // Converts the ID to a name like com.garlatro.lsc21:id/btnApprove for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, which is why both inflate methods can promise a
    // @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
