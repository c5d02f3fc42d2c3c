/*
 * Gives typed access to the views of the rv_live_result layout: a LinearLayout root plus ten named
 * descendants, namely a MaterialCardView, three ImageViews, a nested LinearLayout and five
 * TextViews. The two inflate overloads create the view hierarchy and hand its root to bind, which
 * resolves every id in a fixed order and builds the instance only after all ten are found. A
 * missing id aborts with an exception naming it, so code holding an instance can use each field
 * without null checks. Binding an already inflated view skips inflation and goes straight to bind.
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

public final class RvLiveResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvLiveResultRank;

  @NonNull
  public final ImageView imgLiveResultParticipant;

  @NonNull
  public final ImageView imgLiveResultRacer;

  @NonNull
  public final ImageView imgLiveResultResult;

  @NonNull
  public final LinearLayout lyResult;

  @NonNull
  public final TextView tvLiveResultParticipant;

  @NonNull
  public final TextView tvLiveResultRacerName;

  @NonNull
  public final TextView tvLiveResultRacerNo;

  @NonNull
  public final TextView tvLiveResultRank;

  @NonNull
  public final TextView tvLiveResultResult;

  private RvLiveResultBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvLiveResultRank,
      @NonNull ImageView imgLiveResultParticipant, @NonNull ImageView imgLiveResultRacer,
      @NonNull ImageView imgLiveResultResult, @NonNull LinearLayout lyResult,
      @NonNull TextView tvLiveResultParticipant, @NonNull TextView tvLiveResultRacerName,
      @NonNull TextView tvLiveResultRacerNo, @NonNull TextView tvLiveResultRank,
      @NonNull TextView tvLiveResultResult) {
    this.rootView = rootView;
    this.cvLiveResultRank = cvLiveResultRank;
    this.imgLiveResultParticipant = imgLiveResultParticipant;
    this.imgLiveResultRacer = imgLiveResultRacer;
    this.imgLiveResultResult = imgLiveResultResult;
    this.lyResult = lyResult;
    this.tvLiveResultParticipant = tvLiveResultParticipant;
    this.tvLiveResultRacerName = tvLiveResultRacerName;
    this.tvLiveResultRacerNo = tvLiveResultRacerNo;
    this.tvLiveResultRank = tvLiveResultRank;
    this.tvLiveResultResult = tvLiveResultResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; whether the root joins the parent is
    // decided separately below, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.rv_live_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLiveResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with cvLiveResultRank and end with tvLiveResultResult; this order only
      // matters for which id gets reported.
      id = R.id.cvLiveResultRank;
      MaterialCardView cvLiveResultRank = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveResultRank == null) {
        break missingId;
      }

      id = R.id.imgLiveResultParticipant;
      ImageView imgLiveResultParticipant = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveResultParticipant == null) {
        break missingId;
      }

      id = R.id.imgLiveResultRacer;
      ImageView imgLiveResultRacer = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveResultRacer == null) {
        break missingId;
      }

      id = R.id.imgLiveResultResult;
      ImageView imgLiveResultResult = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveResultResult == null) {
        break missingId;
      }

      // The nested LinearLayout is looked up like the other views; findChildViewById searches
      // below rootView, so it can only match a descendant, not the root itself.
      id = R.id.lyResult;
      LinearLayout lyResult = ViewBindings.findChildViewById(rootView, id);
      if (lyResult == null) {
        break missingId;
      }

      id = R.id.tvLiveResultParticipant;
      TextView tvLiveResultParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveResultParticipant == null) {
        break missingId;
      }

      id = R.id.tvLiveResultRacerName;
      TextView tvLiveResultRacerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveResultRacerName == null) {
        break missingId;
      }

      id = R.id.tvLiveResultRacerNo;
      TextView tvLiveResultRacerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveResultRacerNo == null) {
        break missingId;
      }

      id = R.id.tvLiveResultRank;
      TextView tvLiveResultRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveResultRank == null) {
        break missingId;
      }

      id = R.id.tvLiveResultResult;
      TextView tvLiveResultResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveResultResult == null) {
        break missingId;
      }

      // All ten locals are non-null here, and the outer root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new RvLiveResultBinding((LinearLayout) rootView, cvLiveResultRank,
          imgLiveResultParticipant, imgLiveResultRacer, imgLiveResultResult, lyResult,
          tvLiveResultParticipant, tvLiveResultRacerName, tvLiveResultRacerNo, tvLiveResultRank,
          tvLiveResultResult);
    }
    // id still holds the value set just before the failed lookup; if, say, imgLiveResultRacer is
    // absent, the message ends in com.garlatro.lsc21:id/imgLiveResultRacer and later views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
