/*
 * Exposes the views of the activity_live_broadcast layout as 23 public final fields on one binding
 * object, with the LinearLayout root available through getRoot. inflate builds the view tree from
 * that layout and passes it to bind, and bind can also be called on a tree inflated elsewhere.
 * bind fetches each required view by id in turn and stops at the first one it cannot find,
 * throwing with that view's resource name, so a returned binding has every field set. The object
 * keeps only these references and holds no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once, by the private constructor.
 */
public final class ActivityLiveBroadcastBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also searches beneath this view for every child id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialCardView rather than View, so callers reach card-specific methods without
   * casting.
   */
  @NonNull
  public final MaterialCardView cvBack;

  @NonNull
  public final ImageView imgLiveCounterRacer;

  @NonNull
  public final ImageView imgLiveParticipant;

  @NonNull
  public final ImageView imgLiveRacer;

  @NonNull
  public final ImageView imgLiveResult;

  /**
   * Each field has the class that bind assigns its lookup to; a view under this id of a different
   * class makes that assignment throw ClassCastException instead of producing a binding.
   */
  @NonNull
  public final LinearLayout lyLiveCounter;

  @NonNull
  public final LinearLayout lyLiveResult;

  @NonNull
  public final LinearLayout lyResultDetail;

  @NonNull
  public final LinearLayout lyResultWait;

  /**
   * bind only finds this RecyclerView and configures nothing on it, so its adapter and layout
   * manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView rvLiveResult;

  @NonNull
  public final RecyclerView rvLiveResultChange;

  /**
   * All twelve TextView fields from here on are plain lookups; bind sets no text, so they show
   * what the layout declares until callers change them.
   */
  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHourH;

  @NonNull
  public final TextView tvHourL;

  @NonNull
  public final TextView tvLiveCounterRacer;

  @NonNull
  public final TextView tvLiveParticipant;

  @NonNull
  public final TextView tvLiveRacerName;

  @NonNull
  public final TextView tvLiveRacerPlateNo;

  @NonNull
  public final TextView tvLiveResult;

  @NonNull
  public final TextView tvMinuteH;

  @NonNull
  public final TextView tvMinuteL;

  @NonNull
  public final TextView tvSecondH;

  @NonNull
  public final TextView tvSecondL;

  /**
   * Private, so an instance exists only after all 23 lookups in bind succeed; the argument order
   * must match the call in bind, because many parameters share a type and a swapped pair would
   * still compile.
   */
  private ActivityLiveBroadcastBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvBack, @NonNull ImageView imgLiveCounterRacer,
      @NonNull ImageView imgLiveParticipant, @NonNull ImageView imgLiveRacer,
      @NonNull ImageView imgLiveResult, @NonNull LinearLayout lyLiveCounter,
      @NonNull LinearLayout lyLiveResult, @NonNull LinearLayout lyResultDetail,
      @NonNull LinearLayout lyResultWait, @NonNull RecyclerView rvLiveResult,
      @NonNull RecyclerView rvLiveResultChange, @NonNull TextView tvDays,
      @NonNull TextView tvHourH, @NonNull TextView tvHourL,
      @NonNull TextView tvLiveCounterRacer, @NonNull TextView tvLiveParticipant,
      @NonNull TextView tvLiveRacerName, @NonNull TextView tvLiveRacerPlateNo,
      @NonNull TextView tvLiveResult, @NonNull TextView tvMinuteH, @NonNull TextView tvMinuteL,
      @NonNull TextView tvSecondH, @NonNull TextView tvSecondL) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.imgLiveCounterRacer = imgLiveCounterRacer;
    this.imgLiveParticipant = imgLiveParticipant;
    this.imgLiveRacer = imgLiveRacer;
    this.imgLiveResult = imgLiveResult;
    this.lyLiveCounter = lyLiveCounter;
    this.lyLiveResult = lyLiveResult;
    this.lyResultDetail = lyResultDetail;
    this.lyResultWait = lyResultWait;
    this.rvLiveResult = rvLiveResult;
    this.rvLiveResultChange = rvLiveResultChange;
    this.tvDays = tvDays;
    this.tvHourH = tvHourH;
    this.tvHourL = tvHourL;
    this.tvLiveCounterRacer = tvLiveCounterRacer;
    this.tvLiveParticipant = tvLiveParticipant;
    this.tvLiveRacerName = tvLiveRacerName;
    this.tvLiveRacerPlateNo = tvLiveRacerPlateNo;
    this.tvLiveResult = tvLiveResult;
    this.tvMinuteH = tvMinuteH;
    this.tvMinuteL = tvMinuteL;
    this.tvSecondH = tvSecondH;
    this.tvSecondL = tvSecondL;
  }

  /**
   * Returns LinearLayout rather than View, narrowing the ViewBinding contract so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container and stays detached,
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_live_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's LinearLayout, not just one made by inflate; each
   * call repeats all the lookups and returns a new binding.
   */
  @NonNull
  public static ActivityLiveBroadcastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks follow field order, and that order decides which id the error names: if both
      // imgLiveRacer and tvDays are missing, the message names imgLiveRacer, because it is checked
      // fourth and tvDays twelfth.
      id = R.id.cvBack;
      MaterialCardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.imgLiveCounterRacer;
      ImageView imgLiveCounterRacer = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveCounterRacer == null) {
        break missingId;
      }

      id = R.id.imgLiveParticipant;
      ImageView imgLiveParticipant = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveParticipant == null) {
        break missingId;
      }

      id = R.id.imgLiveRacer;
      ImageView imgLiveRacer = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveRacer == null) {
        break missingId;
      }

      id = R.id.imgLiveResult;
      ImageView imgLiveResult = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveResult == null) {
        break missingId;
      }

      id = R.id.lyLiveCounter;
      LinearLayout lyLiveCounter = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveCounter == null) {
        break missingId;
      }

      id = R.id.lyLiveResult;
      LinearLayout lyLiveResult = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveResult == null) {
        break missingId;
      }

      id = R.id.lyResultDetail;
      LinearLayout lyResultDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyResultDetail == null) {
        break missingId;
      }

      id = R.id.lyResultWait;
      LinearLayout lyResultWait = ViewBindings.findChildViewById(rootView, id);
      if (lyResultWait == null) {
        break missingId;
      }

      id = R.id.rvLiveResult;
      RecyclerView rvLiveResult = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveResult == null) {
        break missingId;
      }

      id = R.id.rvLiveResultChange;
      RecyclerView rvLiveResultChange = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveResultChange == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvHourH;
      TextView tvHourH = ViewBindings.findChildViewById(rootView, id);
      if (tvHourH == null) {
        break missingId;
      }

      id = R.id.tvHourL;
      TextView tvHourL = ViewBindings.findChildViewById(rootView, id);
      if (tvHourL == null) {
        break missingId;
      }

      id = R.id.tvLiveCounterRacer;
      TextView tvLiveCounterRacer = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCounterRacer == null) {
        break missingId;
      }

      id = R.id.tvLiveParticipant;
      TextView tvLiveParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveParticipant == null) {
        break missingId;
      }

      id = R.id.tvLiveRacerName;
      TextView tvLiveRacerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRacerName == null) {
        break missingId;
      }

      id = R.id.tvLiveRacerPlateNo;
      TextView tvLiveRacerPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRacerPlateNo == null) {
        break missingId;
      }

      id = R.id.tvLiveResult;
      TextView tvLiveResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveResult == null) {
        break missingId;
      }

      id = R.id.tvMinuteH;
      TextView tvMinuteH = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteH == null) {
        break missingId;
      }

      id = R.id.tvMinuteL;
      TextView tvMinuteL = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteL == null) {
        break missingId;
      }

      id = R.id.tvSecondH;
      TextView tvSecondH = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondH == null) {
        break missingId;
      }

      id = R.id.tvSecondL;
      TextView tvSecondL = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondL == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the cast throws ClassCastException if
      // the tree's root is not a LinearLayout.
      return new ActivityLiveBroadcastBinding((LinearLayout) rootView, cvBack, imgLiveCounterRacer,
          imgLiveParticipant, imgLiveRacer, imgLiveResult, lyLiveCounter, lyLiveResult,
          lyResultDetail, lyResultWait, rvLiveResult, rvLiveResultChange, tvDays, tvHourH,
          tvHourL, tvLiveCounterRacer, tvLiveParticipant, tvLiveRacerName, tvLiveRacerPlateNo,
          tvLiveResult, tvMinuteH, tvMinuteL, tvSecondH, tvSecondL);
    }
    // The message carries the full resource name, e.g. "com.garlatro.lsc21:id/tvSecondL" when
    // that is the first missing view. getResourceName itself throws if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying the resource name, so the failure
    // points at the layout view rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
