/*
 * Binds the participation move layout, whose root is a LinearLayout, to a button, a card, an
 * image, three layouts and eight text views. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and then call bind on the root. bind resolves the fourteen
 * children one after another and builds the binding only when all are present. The first absent
 * child ends the lookup with a NullPointerException naming its resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentParticipationMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApprove;

  /**
   * Typed as MaterialCardView, so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final MaterialCardView cvRaceResultMain;

  @NonNull
  public final ImageView imgParticipant;

  @NonNull
  public final LinearLayout lyMRaceSubType;

  @NonNull
  public final LinearLayout lyRaceRound;

  @NonNull
  public final LinearLayout lyRaceSubType;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvRaceRoundName;

  @NonNull
  public final TextView tvRaceSubType;

  @NonNull
  public final TextView tvRaceSubTypeName;

  @NonNull
  public final TextView tvRacerName;

  /**
   * Bound to its own id, R.id.tvRacerName1, separate from tvRacerName. Both views must be present.
   */
  @NonNull
  public final TextView tvRacerName1;

  @NonNull
  public final TextView tvRacesName;

  @NonNull
  public final TextView tvRounds;

  /**
   * Private; bind is the only caller and passes views that have already been checked for null.
   */
  private FragmentParticipationMoveBinding(@NonNull LinearLayout rootView, @NonNull Button btnApprove,
      @NonNull MaterialCardView cvRaceResultMain, @NonNull ImageView imgParticipant,
      @NonNull LinearLayout lyMRaceSubType, @NonNull LinearLayout lyRaceRound,
      @NonNull LinearLayout lyRaceSubType, @NonNull TextView tvCountryName,
      @NonNull TextView tvRaceRoundName, @NonNull TextView tvRaceSubType,
      @NonNull TextView tvRaceSubTypeName, @NonNull TextView tvRacerName,
      @NonNull TextView tvRacerName1, @NonNull TextView tvRacesName, @NonNull TextView tvRounds) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.cvRaceResultMain = cvRaceResultMain;
    this.imgParticipant = imgParticipant;
    this.lyMRaceSubType = lyMRaceSubType;
    this.lyRaceRound = lyRaceRound;
    this.lyRaceSubType = lyRaceSubType;
    this.tvCountryName = tvCountryName;
    this.tvRaceRoundName = tvRaceRoundName;
    this.tvRaceSubType = tvRaceSubType;
    this.tvRaceSubTypeName = tvRaceSubTypeName;
    this.tvRacerName = tvRacerName;
    this.tvRacerName1 = tvRacerName1;
    this.tvRacesName = tvRacesName;
    this.tvRounds = tvRounds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipationMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attaching, so no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipationMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to compute layout params. Inflating with false returns the
    // layout root itself, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_participation_move, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipationMoveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnApprove;
      // Each lookup searches below rootView. On a null result the block is left with id set to
      // that view's id, and later views are never looked up.
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.cvRaceResultMain;
      MaterialCardView cvRaceResultMain = ViewBindings.findChildViewById(rootView, id);
      if (cvRaceResultMain == null) {
        break missingId;
      }

      id = R.id.imgParticipant;
      ImageView imgParticipant = ViewBindings.findChildViewById(rootView, id);
      if (imgParticipant == null) {
        break missingId;
      }

      // lyMRaceSubType and lyRaceSubType are separate ids, each checked on its own.
      id = R.id.lyMRaceSubType;
      LinearLayout lyMRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (lyMRaceSubType == null) {
        break missingId;
      }

      id = R.id.lyRaceRound;
      LinearLayout lyRaceRound = ViewBindings.findChildViewById(rootView, id);
      if (lyRaceRound == null) {
        break missingId;
      }

      id = R.id.lyRaceSubType;
      LinearLayout lyRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (lyRaceSubType == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvRaceRoundName;
      TextView tvRaceRoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceRoundName == null) {
        break missingId;
      }

      id = R.id.tvRaceSubType;
      TextView tvRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceSubType == null) {
        break missingId;
      }

      id = R.id.tvRaceSubTypeName;
      TextView tvRaceSubTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceSubTypeName == null) {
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

      id = R.id.tvRounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }

      // Reached once all fourteen views are found. The cast to LinearLayout fails with
      // ClassCastException if the layout root is another type.
      return new FragmentParticipationMoveBinding((LinearLayout) rootView, btnApprove,
          cvRaceResultMain, imgParticipant, lyMRaceSubType, lyRaceRound, lyRaceSubType,
          tvCountryName, tvRaceRoundName, tvRaceSubType, tvRaceSubTypeName, tvRacerName,
          tvRacerName1, tvRacesName, tvRounds);
    }
    // id is the id whose lookup failed. For example, if tvRounds is the only one absent, the
    // message ends with a name of the form package:id/tvRounds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
