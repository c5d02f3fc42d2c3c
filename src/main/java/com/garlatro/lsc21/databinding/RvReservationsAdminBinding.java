/*
 * Binds the views of the reservation row layout, R.layout.rv_reservations_admin, into forty-one
 * public final fields, so callers can fill and wire them without searching the tree again. inflate
 * builds the tree and then hands it to bind. bind resolves every id in a fixed order and calls the
 * private constructor only when all of them are present; otherwise it throws and names the first
 * absent id. The fields include a SwipeLayout from the ru.rambler.libs.swipe_layout library, a
 * nested RecyclerView, two FrameLayouts and ten cards split into L- and R-prefixed sets of five.
 * The binding holds no other state and sets no listeners or adapters.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class RvReservationsAdminBinding implements ViewBinding {
  /**
   * Root of the inflated row. getRoot returns it typed as LinearLayout, and bind casts its
   * argument to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Of the five btn-prefixed fields, btnExpand is an ImageButton and the other four are
   * MaterialCardViews. The layout's view types must match these declarations, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView btnContract;

  @NonNull
  public final ImageButton btnExpand;

  @NonNull
  public final MaterialCardView btnNotes;

  @NonNull
  public final MaterialCardView btnPrevReservations;

  @NonNull
  public final MaterialCardView btnRecipe;

  /**
   * Nothing in this class links expandLayout to btnExpand. Toggling one from the other is left to
   * whoever holds the binding.
   */
  @NonNull
  public final LinearLayout expandLayout;

  /**
   * Both ImageViews are bound without being given an image here, so each shows what the layout XML
   * sets until the caller changes it.
   */
  @NonNull
  public final ImageView imgParticipation;

  @NonNull
  public final ImageView imgReservableImage;

  /**
   * Typed as plain View, so any widget under R.id.line satisfies bind.
   */
  @NonNull
  public final View line;

  /**
   * lyCost, lyDates and lyZone are bound as LinearLayouts, so LinearLayout-specific calls on them
   * need no cast.
   */
  @NonNull
  public final LinearLayout lyCost;

  @NonNull
  public final LinearLayout lyDates;

  /**
   * lyLeft and lyRight are FrameLayouts bound next to lySwipe. bind records no parent-child
   * relation between them and only requires that each id exist under the root.
   */
  @NonNull
  public final FrameLayout lyLeft;

  @NonNull
  public final FrameLayout lyRight;

  /**
   * Swipe container from the ru.rambler.libs.swipe_layout library. This class neither configures
   * it nor resets its swipe position.
   */
  @NonNull
  public final SwipeLayout lySwipe;

  @NonNull
  public final LinearLayout lyZone;

  /**
   * First of five L-prefixed cards. Each has an R-prefixed counterpart with the same suffix (Call,
   * ChangeType, Edit, ExtendTime, Notify). All ten are separate fields with their own ids, so a
   * listener set on one side does not reach the other.
   */
  @NonNull
  public final MaterialCardView mcvLCall;

  @NonNull
  public final MaterialCardView mcvLChangeType;

  @NonNull
  public final MaterialCardView mcvLEdit;

  @NonNull
  public final MaterialCardView mcvLExtendTime;

  @NonNull
  public final MaterialCardView mcvLNotify;

  /**
   * Fields and lookups follow the alphabetical order of the ids, which is why mcvMain falls
   * between the L and R cards. The order has no meaning for the layout; it only decides which
   * absent id gets reported.
   */
  @NonNull
  public final MaterialCardView mcvMain;

  @NonNull
  public final MaterialCardView mcvRCall;

  @NonNull
  public final MaterialCardView mcvRChangeType;

  @NonNull
  public final MaterialCardView mcvREdit;

  @NonNull
  public final MaterialCardView mcvRExtendTime;

  @NonNull
  public final MaterialCardView mcvRNotify;

  /**
   * Five fields (parkingTv, personCountTv, reservationStatus, stickerNoTv, tentNoTv) are typed
   * AppCompatTextView, more narrowly than the TextView fields below. The layout must supply that
   * class or a subclass under each of these ids.
   */
  @NonNull
  public final AppCompatTextView parkingTv;

  @NonNull
  public final AppCompatTextView personCountTv;

  @NonNull
  public final AppCompatTextView reservationStatus;

  /**
   * Nested RecyclerView inside the row. This binding sets no adapter or layout manager on it, so
   * whatever it shows is configured by the holder.
   */
  @NonNull
  public final RecyclerView rvStatusBar;

  @NonNull
  public final AppCompatTextView stickerNoTv;

  @NonNull
  public final AppCompatTextView tentNoTv;

  /**
   * From here on the fields are plain TextViews, so reading or writing their text needs no cast.
   */
  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvParticipationName;

  @NonNull
  public final TextView tvPrevReservations;

  @NonNull
  public final TextView tvReservableTitle;

  @NonNull
  public final TextView tvReservationFrom;

  @NonNull
  public final TextView tvReservationId;

  @NonNull
  public final TextView tvReservationTo;

  @NonNull
  public final TextView tvZoneName;

  private RvReservationsAdminBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnContract, @NonNull ImageButton btnExpand,
      @NonNull MaterialCardView btnNotes, @NonNull MaterialCardView btnPrevReservations,
      @NonNull MaterialCardView btnRecipe, @NonNull LinearLayout expandLayout,
      @NonNull ImageView imgParticipation, @NonNull ImageView imgReservableImage, @NonNull View line,
      @NonNull LinearLayout lyCost, @NonNull LinearLayout lyDates, @NonNull FrameLayout lyLeft,
      @NonNull FrameLayout lyRight, @NonNull SwipeLayout lySwipe, @NonNull LinearLayout lyZone,
      @NonNull MaterialCardView mcvLCall, @NonNull MaterialCardView mcvLChangeType,
      @NonNull MaterialCardView mcvLEdit, @NonNull MaterialCardView mcvLExtendTime,
      @NonNull MaterialCardView mcvLNotify, @NonNull MaterialCardView mcvMain,
      @NonNull MaterialCardView mcvRCall, @NonNull MaterialCardView mcvRChangeType,
      @NonNull MaterialCardView mcvREdit, @NonNull MaterialCardView mcvRExtendTime,
      @NonNull MaterialCardView mcvRNotify, @NonNull AppCompatTextView parkingTv,
      @NonNull AppCompatTextView personCountTv, @NonNull AppCompatTextView reservationStatus,
      @NonNull RecyclerView rvStatusBar, @NonNull AppCompatTextView stickerNoTv,
      @NonNull AppCompatTextView tentNoTv, @NonNull TextView tvCost, @NonNull TextView tvNotes,
      @NonNull TextView tvParticipationName, @NonNull TextView tvPrevReservations,
      @NonNull TextView tvReservableTitle, @NonNull TextView tvReservationFrom,
      @NonNull TextView tvReservationId, @NonNull TextView tvReservationTo,
      @NonNull TextView tvZoneName) {
    this.rootView = rootView;
    this.btnContract = btnContract;
    this.btnExpand = btnExpand;
    this.btnNotes = btnNotes;
    this.btnPrevReservations = btnPrevReservations;
    this.btnRecipe = btnRecipe;
    this.expandLayout = expandLayout;
    this.imgParticipation = imgParticipation;
    this.imgReservableImage = imgReservableImage;
    this.line = line;
    this.lyCost = lyCost;
    this.lyDates = lyDates;
    this.lyLeft = lyLeft;
    this.lyRight = lyRight;
    this.lySwipe = lySwipe;
    this.lyZone = lyZone;
    this.mcvLCall = mcvLCall;
    this.mcvLChangeType = mcvLChangeType;
    this.mcvLEdit = mcvLEdit;
    this.mcvLExtendTime = mcvLExtendTime;
    this.mcvLNotify = mcvLNotify;
    this.mcvMain = mcvMain;
    this.mcvRCall = mcvRCall;
    this.mcvRChangeType = mcvRChangeType;
    this.mcvREdit = mcvREdit;
    this.mcvRExtendTime = mcvRExtendTime;
    this.mcvRNotify = mcvRNotify;
    this.parkingTv = parkingTv;
    this.personCountTv = personCountTv;
    this.reservationStatus = reservationStatus;
    this.rvStatusBar = rvStatusBar;
    this.stickerNoTv = stickerNoTv;
    this.tentNoTv = tentNoTv;
    this.tvCost = tvCost;
    this.tvNotes = tvNotes;
    this.tvParticipationName = tvParticipationName;
    this.tvPrevReservations = tvPrevReservations;
    this.tvReservableTitle = tvReservableTitle;
    this.tvReservationFrom = tvReservationFrom;
    this.tvReservationId = tvReservationId;
    this.tvReservationTo = tvReservationTo;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvReservationsAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReservationsAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself, because
    // inflating with true would return the parent instead. Attaching then happens by hand, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rv_reservations_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReservationsAdminBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Forty-one checks run in order. For example, if only lySwipe is absent, the thirteen lookups
    // before it succeed, id stays at R.id.lySwipe, the twenty-seven after it are skipped, and the
    // exception names lySwipe even if later ids are also absent.
    missingId: {
      id = R.id.btnContract;
      MaterialCardView btnContract = ViewBindings.findChildViewById(rootView, id);
      if (btnContract == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      ImageButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnNotes;
      MaterialCardView btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.btnPrevReservations;
      MaterialCardView btnPrevReservations = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevReservations == null) {
        break missingId;
      }

      id = R.id.btnRecipe;
      MaterialCardView btnRecipe = ViewBindings.findChildViewById(rootView, id);
      if (btnRecipe == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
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

      // Because the target type is plain View, this lookup can fail only when the id is absent,
      // never through a type mismatch.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lyCost;
      LinearLayout lyCost = ViewBindings.findChildViewById(rootView, id);
      if (lyCost == null) {
        break missingId;
      }

      id = R.id.lyDates;
      LinearLayout lyDates = ViewBindings.findChildViewById(rootView, id);
      if (lyDates == null) {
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

      // The lookup is typed SwipeLayout, so a view of another class under R.id.lySwipe throws
      // ClassCastException here instead of reaching the absent-view message.
      id = R.id.lySwipe;
      SwipeLayout lySwipe = ViewBindings.findChildViewById(rootView, id);
      if (lySwipe == null) {
        break missingId;
      }

      id = R.id.lyZone;
      LinearLayout lyZone = ViewBindings.findChildViewById(rootView, id);
      if (lyZone == null) {
        break missingId;
      }

      id = R.id.mcvLCall;
      MaterialCardView mcvLCall = ViewBindings.findChildViewById(rootView, id);
      if (mcvLCall == null) {
        break missingId;
      }

      id = R.id.mcvLChangeType;
      MaterialCardView mcvLChangeType = ViewBindings.findChildViewById(rootView, id);
      if (mcvLChangeType == null) {
        break missingId;
      }

      id = R.id.mcvLEdit;
      MaterialCardView mcvLEdit = ViewBindings.findChildViewById(rootView, id);
      if (mcvLEdit == null) {
        break missingId;
      }

      id = R.id.mcvLExtendTime;
      MaterialCardView mcvLExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (mcvLExtendTime == null) {
        break missingId;
      }

      id = R.id.mcvLNotify;
      MaterialCardView mcvLNotify = ViewBindings.findChildViewById(rootView, id);
      if (mcvLNotify == null) {
        break missingId;
      }

      id = R.id.mcvMain;
      MaterialCardView mcvMain = ViewBindings.findChildViewById(rootView, id);
      if (mcvMain == null) {
        break missingId;
      }

      id = R.id.mcvRCall;
      MaterialCardView mcvRCall = ViewBindings.findChildViewById(rootView, id);
      if (mcvRCall == null) {
        break missingId;
      }

      id = R.id.mcvRChangeType;
      MaterialCardView mcvRChangeType = ViewBindings.findChildViewById(rootView, id);
      if (mcvRChangeType == null) {
        break missingId;
      }

      id = R.id.mcvREdit;
      MaterialCardView mcvREdit = ViewBindings.findChildViewById(rootView, id);
      if (mcvREdit == null) {
        break missingId;
      }

      id = R.id.mcvRExtendTime;
      MaterialCardView mcvRExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (mcvRExtendTime == null) {
        break missingId;
      }

      id = R.id.mcvRNotify;
      MaterialCardView mcvRNotify = ViewBindings.findChildViewById(rootView, id);
      if (mcvRNotify == null) {
        break missingId;
      }

      id = R.id.parkingTv;
      AppCompatTextView parkingTv = ViewBindings.findChildViewById(rootView, id);
      if (parkingTv == null) {
        break missingId;
      }

      id = R.id.personCountTv;
      AppCompatTextView personCountTv = ViewBindings.findChildViewById(rootView, id);
      if (personCountTv == null) {
        break missingId;
      }

      id = R.id.reservationStatus;
      AppCompatTextView reservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (reservationStatus == null) {
        break missingId;
      }

      // The lookup is typed RecyclerView, so a view of any other class under R.id.rvStatusBar
      // breaks bind with ClassCastException.
      id = R.id.rvStatusBar;
      RecyclerView rvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusBar == null) {
        break missingId;
      }

      id = R.id.stickerNoTv;
      AppCompatTextView stickerNoTv = ViewBindings.findChildViewById(rootView, id);
      if (stickerNoTv == null) {
        break missingId;
      }

      id = R.id.tentNoTv;
      AppCompatTextView tentNoTv = ViewBindings.findChildViewById(rootView, id);
      if (tentNoTv == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvParticipationName;
      TextView tvParticipationName = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipationName == null) {
        break missingId;
      }

      id = R.id.tvPrevReservations;
      TextView tvPrevReservations = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevReservations == null) {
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

      id = R.id.tvZoneName;
      TextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // The root cast runs only after all forty-one lookups succeed, so a root that is not a
      // LinearLayout is reported as ClassCastException, not as an absent view.
      return new RvReservationsAdminBinding((LinearLayout) rootView, btnContract, btnExpand,
          btnNotes, btnPrevReservations, btnRecipe, expandLayout, imgParticipation,
          imgReservableImage, line, lyCost, lyDates, lyLeft, lyRight, lySwipe, lyZone, mcvLCall,
          mcvLChangeType, mcvLEdit, mcvLExtendTime, mcvLNotify, mcvMain, mcvRCall, mcvRChangeType,
          mcvREdit, mcvRExtendTime, mcvRNotify, parkingTv, personCountTv, reservationStatus,
          rvStatusBar, stickerNoTv, tentNoTv, tvCost, tvNotes, tvParticipationName,
          tvPrevReservations, tvReservableTitle, tvReservationFrom, tvReservationId,
          tvReservationTo, tvZoneName);
    }
    // getResourceName turns the int id into a readable name such as package:id/tvZoneName. The
    // local String reuses the block label's name, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a lookup-specific type, so a caller must catch
    // that type to handle a failed bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
