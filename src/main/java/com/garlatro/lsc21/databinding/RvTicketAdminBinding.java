/*
 * Binds the rv_ticket_admin layout, whose root is a MaterialCardView rather than a plain layout,
 * to a holder with three ImageViews, a LinearLayout and five TextViews. inflate builds the tree,
 * attaches it only through addView when requested, and then calls bind. bind finds the nine
 * children by id in a fixed order and constructs the holder, or throws naming the first id it
 * could not resolve.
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

/**
 * Unlike the LinearLayout-rooted layouts, getRoot here returns the card itself, so card methods
 * are available on the root without casting.
 */
public final class RvTicketAdminBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgParticipant;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgTicketUsed;

  @NonNull
  public final LinearLayout lyTicketUsedDate;

  @NonNull
  public final TextView tvParticipantName;

  @NonNull
  public final TextView tvTicketDate;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvTicketUsedDate;

  @NonNull
  public final TextView tvTicketUsedTime;

  private RvTicketAdminBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgParticipant, @NonNull ImageView imgShare,
      @NonNull ImageView imgTicketUsed, @NonNull LinearLayout lyTicketUsedDate,
      @NonNull TextView tvParticipantName, @NonNull TextView tvTicketDate,
      @NonNull TextView tvTicketNo, @NonNull TextView tvTicketUsedDate,
      @NonNull TextView tvTicketUsedTime) {
    this.rootView = rootView;
    this.imgParticipant = imgParticipant;
    this.imgShare = imgShare;
    this.imgTicketUsed = imgTicketUsed;
    this.lyTicketUsedDate = lyTicketUsedDate;
    this.tvParticipantName = tvParticipantName;
    this.tvTicketDate = tvTicketDate;
    this.tvTicketNo = tvTicketNo;
    this.tvTicketUsedDate = tvTicketUsedDate;
    this.tvTicketUsedTime = tvTicketUsedTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTicketAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card root is created without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTicketAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only guides the layout parameters, and addView below
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_ticket_admin, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached after addView, so a missing child throws while the card is already inside
    // parent.
    return bind(root);
  }

  /**
   * Ids are searched alphabetically from imgParticipant to tvTicketUsedTime; the first null lookup
   * jumps past the return, leaving id set to the view that was missing. A view found under an id
   * but of another class throws ClassCastException at its assignment.
   */
  @NonNull
  public static RvTicketAdminBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId:
    {
      id = R.id.imgParticipant;
      ImageView imgParticipant = ViewBindings.findChildViewById(rootView, id);
      if (imgParticipant == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgTicketUsed;
      ImageView imgTicketUsed = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketUsed == null) {
        break missingId;
      }

      id = R.id.lyTicketUsedDate;
      LinearLayout lyTicketUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (lyTicketUsedDate == null) {
        break missingId;
      }

      id = R.id.tvParticipantName;
      TextView tvParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantName == null) {
        break missingId;
      }

      id = R.id.tvTicketDate;
      TextView tvTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDate == null) {
        break missingId;
      }

      id = R.id.tvTicketNo;
      TextView tvTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tvTicketUsedDate;
      TextView tvTicketUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketUsedDate == null) {
        break missingId;
      }

      id = R.id.tvTicketUsedTime;
      TextView tvTicketUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketUsedTime == null) {
        break missingId;
      }

      // Only reached when all nine children exist; a root that is not a MaterialCardView fails
      // this cast with ClassCastException.
      return new RvTicketAdminBinding((MaterialCardView) rootView, imgParticipant, imgShare,
          imgTicketUsed, lyTicketUsedDate, tvParticipantName, tvTicketDate, tvTicketNo,
          tvTicketUsedDate, tvTicketUsedTime);
    }
    // For example, "com.garlatro.lsc21:id/tvTicketUsedTime" if that view is absent.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
