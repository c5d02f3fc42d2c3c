/*
 * Holds typed references to the views of the activities row, a layout whose root is a
 * LinearLayout, with a MaterialCardView, two images and five text views as children. inflate
 * creates the layout and passes its root to bind, which can also be called directly on an existing
 * root. bind resolves the eight children in a fixed order and throws on the first missing one, so
 * callers never receive an object with an absent view.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class RvActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialCardView, so the view found under this ID must be a card or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView btnPayNow;

  @NonNull
  public final ImageView imgActivityDelete;

  @NonNull
  public final ImageView imgRaceType;

  @NonNull
  public final TextView tvActivityParticipantName;

  @NonNull
  public final TextView tvActivityRaceDate;

  @NonNull
  public final TextView tvActivityRaceRound;

  @NonNull
  public final TextView tvActivityRaceType;

  @NonNull
  public final TextView tvActivityRacerName;

  private RvActivitiesBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView btnPayNow,
      @NonNull ImageView imgActivityDelete, @NonNull ImageView imgRaceType,
      @NonNull TextView tvActivityParticipantName, @NonNull TextView tvActivityRaceDate,
      @NonNull TextView tvActivityRaceRound, @NonNull TextView tvActivityRaceType,
      @NonNull TextView tvActivityRacerName) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.imgActivityDelete = imgActivityDelete;
    this.imgRaceType = imgRaceType;
    this.tvActivityParticipantName = tvActivityParticipantName;
    this.tvActivityRaceDate = tvActivityRaceDate;
    this.tvActivityRaceRound = tvActivityRaceRound;
    this.tvActivityRaceType = tvActivityRaceType;
    this.tvActivityRacerName = tvActivityRacerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rv_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvActivitiesBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the message after a break names the missing view.
    int id;
    missingId: {
      id = R.id.btnPayNow;
      // Searches only the root's descendants; a null result abandons the remaining lookups.
      MaterialCardView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.imgActivityDelete;
      ImageView imgActivityDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityDelete == null) {
        break missingId;
      }

      id = R.id.imgRaceType;
      ImageView imgRaceType = ViewBindings.findChildViewById(rootView, id);
      if (imgRaceType == null) {
        break missingId;
      }

      id = R.id.tvActivityParticipantName;
      TextView tvActivityParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityParticipantName == null) {
        break missingId;
      }

      id = R.id.tvActivityRaceDate;
      TextView tvActivityRaceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRaceDate == null) {
        break missingId;
      }

      id = R.id.tvActivityRaceRound;
      TextView tvActivityRaceRound = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRaceRound == null) {
        break missingId;
      }

      id = R.id.tvActivityRaceType;
      TextView tvActivityRaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRaceType == null) {
        break missingId;
      }

      id = R.id.tvActivityRacerName;
      TextView tvActivityRacerName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRacerName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout for the
      // cast to succeed.
      return new RvActivitiesBinding((LinearLayout) rootView, btnPayNow, imgActivityDelete,
          imgRaceType, tvActivityParticipantName, tvActivityRaceDate, tvActivityRaceRound,
          tvActivityRaceType, tvActivityRacerName);
    }
    // Converts the numeric ID to its resource name, e.g. a row lacking tvActivityRacerName fails
    // with a message ending in id/tvActivityRacerName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
