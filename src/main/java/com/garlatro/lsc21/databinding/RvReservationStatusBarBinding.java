/*
 * Binds the views of the status-bar row layout, R.layout.rv_reservation_status_bar, into ten
 * public final fields: seven TextViews, an ImageView, a ConstraintLayout and a MaterialCardView.
 * inflate builds the tree and passes it to bind. bind resolves every id in a fixed order before it
 * calls the private constructor, so a returned object always holds all ten views. Any absent id
 * ends binding with an exception that names that id. Nothing is cached between calls, so each bind
 * repeats the ten lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class RvReservationStatusBarBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose override narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView even though the id starts with img. The layout must declare a TextView or a
   * subclass under this id, otherwise the assignment in bind throws ClassCastException; the same
   * holds for imgDottedStart.
   */
  @NonNull
  public final TextView imgDottedEnd;

  @NonNull
  public final TextView imgDottedStart;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ConstraintLayout lyDateTime;

  @NonNull
  public final MaterialCardView mcvStatus;

  @NonNull
  public final TextView tvCurrentStatusEndLine;

  @NonNull
  public final TextView tvCurrentStatusStartLine;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReservationStatus;

  @NonNull
  public final TextView tvTime;

  private RvReservationStatusBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imgDottedEnd, @NonNull TextView imgDottedStart,
      @NonNull ImageView imgStatus, @NonNull ConstraintLayout lyDateTime,
      @NonNull MaterialCardView mcvStatus, @NonNull TextView tvCurrentStatusEndLine,
      @NonNull TextView tvCurrentStatusStartLine, @NonNull TextView tvDate,
      @NonNull TextView tvReservationStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgDottedEnd = imgDottedEnd;
    this.imgDottedStart = imgDottedStart;
    this.imgStatus = imgStatus;
    this.lyDateTime = lyDateTime;
    this.mcvStatus = mcvStatus;
    this.tvCurrentStatusEndLine = tvCurrentStatusEndLine;
    this.tvCurrentStatusStartLine = tvCurrentStatusStartLine;
    this.tvDate = tvDate;
    this.tvReservationStatus = tvReservationStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvReservationStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into
    // LayoutParams until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReservationStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes be read against
    // that parent's type without adding the view, and it keeps the return value as the root rather
    // than the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.rv_reservation_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReservationStatusBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Ten lookups run in declaration order. For example, if mcvStatus is absent, the four lookups
    // before it succeed, id is left at R.id.mcvStatus, the five after it are skipped, and the
    // message names mcvStatus.
    missingId: {
      id = R.id.imgDottedEnd;
      TextView imgDottedEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgDottedEnd == null) {
        break missingId;
      }

      id = R.id.imgDottedStart;
      TextView imgDottedStart = ViewBindings.findChildViewById(rootView, id);
      if (imgDottedStart == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.lyDateTime;
      ConstraintLayout lyDateTime = ViewBindings.findChildViewById(rootView, id);
      if (lyDateTime == null) {
        break missingId;
      }

      id = R.id.mcvStatus;
      MaterialCardView mcvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mcvStatus == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatusEndLine;
      TextView tvCurrentStatusEndLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatusEndLine == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatusStartLine;
      TextView tvCurrentStatusStartLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatusStartLine == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReservationStatus;
      TextView tvReservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten views are found, so a wrong root type
      // surfaces as ClassCastException rather than as the absent-view message.
      return new RvReservationStatusBarBinding((LinearLayout) rootView, imgDottedEnd,
          imgDottedStart, imgStatus, lyDateTime, mcvStatus, tvCurrentStatusEndLine,
          tvCurrentStatusStartLine, tvDate, tvReservationStatus, tvTime);
    }
    // The exception carries the resource name, in the form package:id/entry, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to catch a failed bind must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
