/*
 * Holds typed references to the views of the participation admin row, a layout whose root is a
 * MaterialCardView. The inflate overloads create the layout and hand its root to bind, and bind
 * can also wrap a root inflated elsewhere. bind looks up each child by ID and throws as soon as
 * one is missing, naming that ID, so a returned object has every field set. The root card is
 * exposed twice, through getRoot and as cvRaceResultMain.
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

public final class RowParticipationAdminBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvOrder;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final MaterialCardView cvRaceResultMain;

  @NonNull
  public final ImageView imgParticipant;

  @NonNull
  public final ImageView imgTimePoint;

  @NonNull
  public final LinearLayout lyResult;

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
  public final TextView tvTimePoint;

  private RowParticipationAdminBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvOrder, @NonNull MaterialCardView cvRaceResultMain,
      @NonNull ImageView imgParticipant, @NonNull ImageView imgTimePoint,
      @NonNull LinearLayout lyResult, @NonNull TextView tvCountryName, @NonNull TextView tvOrderNo,
      @NonNull TextView tvRacerName, @NonNull TextView tvRacerName1, @NonNull TextView tvRacesName,
      @NonNull TextView tvTimePoint) {
    this.rootView = rootView;
    this.cvOrder = cvOrder;
    this.cvRaceResultMain = cvRaceResultMain;
    this.imgParticipant = imgParticipant;
    this.imgTimePoint = imgTimePoint;
    this.lyResult = lyResult;
    this.tvCountryName = tvCountryName;
    this.tvOrderNo = tvOrderNo;
    this.tvRacerName = tvRacerName;
    this.tvRacerName1 = tvRacerName1;
    this.tvRacesName = tvRacesName;
    this.tvTimePoint = tvTimePoint;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowParticipationAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so it gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowParticipationAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params, but attaching is done by hand below; attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_participation_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowParticipationAdminBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the exception after a break names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.cvOrder;
      // Each lookup searches the root's descendants; a null result breaks out and skips every
      // later lookup.
      MaterialCardView cvOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvOrder == null) {
        break missingId;
      }

      // The root card is reused here, so this step has no ID lookup that could fail.
      MaterialCardView cvRaceResultMain = (MaterialCardView) rootView;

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

      id = R.id.lyResult;
      LinearLayout lyResult = ViewBindings.findChildViewById(rootView, id);
      if (lyResult == null) {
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

      id = R.id.tvTimePoint;
      TextView tvTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePoint == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded; the root is passed both as rootView and
      // as cvRaceResultMain.
      return new RowParticipationAdminBinding((MaterialCardView) rootView, cvOrder,
          cvRaceResultMain, imgParticipant, imgTimePoint, lyResult, tvCountryName, tvOrderNo,
          tvRacerName, tvRacerName1, tvRacesName, tvTimePoint);
    }
    // For a layout missing tvTimePoint, for example, all earlier lookups pass and the message ends
    // with id/tvTimePoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
