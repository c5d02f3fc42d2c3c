/*
 * Wraps the rv_live_result_change layout, a LinearLayout root holding three ImageViews, three
 * nested LinearLayouts, a RecyclerView and four TextViews, in an object with one final field per
 * view. inflate builds the hierarchy, optionally attaches it to a parent, and passes the root to
 * bind. bind searches for the eleven ids one after another and constructs the binding only if all
 * are present; the first id that cannot be found ends the search with a NullPointerException
 * naming it. No view is configured or changed here; the class only collects references.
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

public final class RvLiveResultChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLiveChangeParticipant;

  @NonNull
  public final ImageView imgLiveChangeRacer;

  @NonNull
  public final ImageView imgLiveChangeTries;

  @NonNull
  public final LinearLayout lyLiveChangeAngleNext;

  @NonNull
  public final LinearLayout lyLiveChangeAngleTries;

  @NonNull
  public final LinearLayout lyLiveChangeTriesDetails;

  /**
   * bind only locates this RecyclerView; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvLiveChangeTriesDetails;

  @NonNull
  public final TextView tvLiveChangeParticipant;

  @NonNull
  public final TextView tvLiveChangeRacerName;

  @NonNull
  public final TextView tvLiveChangeTriesDetail;

  @NonNull
  public final TextView tvLiveChangeTriesNext;

  /**
   * Private and fed only by bind, which passes the views in the same order as they are declared.
   */
  private RvLiveResultChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLiveChangeParticipant, @NonNull ImageView imgLiveChangeRacer,
      @NonNull ImageView imgLiveChangeTries, @NonNull LinearLayout lyLiveChangeAngleNext,
      @NonNull LinearLayout lyLiveChangeAngleTries,
      @NonNull LinearLayout lyLiveChangeTriesDetails,
      @NonNull RecyclerView rvLiveChangeTriesDetails,
      @NonNull TextView tvLiveChangeParticipant, @NonNull TextView tvLiveChangeRacerName,
      @NonNull TextView tvLiveChangeTriesDetail, @NonNull TextView tvLiveChangeTriesNext) {
    this.rootView = rootView;
    this.imgLiveChangeParticipant = imgLiveChangeParticipant;
    this.imgLiveChangeRacer = imgLiveChangeRacer;
    this.imgLiveChangeTries = imgLiveChangeTries;
    this.lyLiveChangeAngleNext = lyLiveChangeAngleNext;
    this.lyLiveChangeAngleTries = lyLiveChangeAngleTries;
    this.lyLiveChangeTriesDetails = lyLiveChangeTriesDetails;
    this.rvLiveChangeTriesDetails = rvLiveChangeTriesDetails;
    this.tvLiveChangeParticipant = tvLiveChangeParticipant;
    this.tvLiveChangeRacerName = tvLiveChangeRacerName;
    this.tvLiveChangeTriesDetail = tvLiveChangeTriesDetail;
    this.tvLiveChangeTriesNext = tvLiveChangeTriesNext;
  }

  /**
   * Returns the outer LinearLayout exactly as passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLiveResultChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the result is a detached root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLiveResultChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the inflater returns the layout's own root rather than the
    // parent; attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.rv_live_result_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLiveResultChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first check; a view missing here is reported even if others later in the list are
      // missing too.
      id = R.id.imgLiveChangeParticipant;
      ImageView imgLiveChangeParticipant = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveChangeParticipant == null) {
        break missingId;
      }

      id = R.id.imgLiveChangeRacer;
      ImageView imgLiveChangeRacer = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveChangeRacer == null) {
        break missingId;
      }

      id = R.id.imgLiveChangeTries;
      ImageView imgLiveChangeTries = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveChangeTries == null) {
        break missingId;
      }

      id = R.id.lyLiveChangeAngleNext;
      LinearLayout lyLiveChangeAngleNext = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveChangeAngleNext == null) {
        break missingId;
      }

      id = R.id.lyLiveChangeAngleTries;
      LinearLayout lyLiveChangeAngleTries = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveChangeAngleTries == null) {
        break missingId;
      }

      id = R.id.lyLiveChangeTriesDetails;
      LinearLayout lyLiveChangeTriesDetails = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveChangeTriesDetails == null) {
        break missingId;
      }

      // The RecyclerView is matched by id like any other view; if the view carrying this id is of
      // another type, the assignment throws ClassCastException instead of breaking out of the
      // block.
      id = R.id.rvLiveChangeTriesDetails;
      RecyclerView rvLiveChangeTriesDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveChangeTriesDetails == null) {
        break missingId;
      }

      id = R.id.tvLiveChangeParticipant;
      TextView tvLiveChangeParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChangeParticipant == null) {
        break missingId;
      }

      id = R.id.tvLiveChangeRacerName;
      TextView tvLiveChangeRacerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChangeRacerName == null) {
        break missingId;
      }

      id = R.id.tvLiveChangeTriesDetail;
      TextView tvLiveChangeTriesDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChangeTriesDetail == null) {
        break missingId;
      }

      id = R.id.tvLiveChangeTriesNext;
      TextView tvLiveChangeTriesNext = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChangeTriesNext == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found a view; the root cast demands a LinearLayout.
      return new RvLiveResultChangeBinding((LinearLayout) rootView, imgLiveChangeParticipant,
          imgLiveChangeRacer, imgLiveChangeTries, lyLiveChangeAngleNext, lyLiveChangeAngleTries,
          lyLiveChangeTriesDetails, rvLiveChangeTriesDetails, tvLiveChangeParticipant,
          tvLiveChangeRacerName, tvLiveChangeTriesDetail, tvLiveChangeTriesNext);
    }
    // For example, with lyLiveChangeAngleTries absent the search stops at the fifth lookup and the
    // message ends in com.garlatro.lsc21:id/lyLiveChangeAngleTries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
