/*
 * Inflates the layout R.layout.fragment_technical_inspection_add, or wraps a view that is already
 * inflated, and exposes typed final references to its root FrameLayout and 31 child views
 * (buttons, cards, text fields, images, lists and a scroll view). Both inflate overloads end in
 * bind. bind looks up every child by ID in a fixed order and calls the private constructor only
 * once all of them are found. If any view is missing, binding stops with a NullPointerException
 * that names the first absent ID, so a constructed instance never holds a null reference. The
 * instance keeps no state beyond these references into one inflated tree.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding, whose one contract is getRoot. The public fields give direct access to
 * the children, so callers do not repeat findViewById.
 */
public final class FragmentTechnicalInspectionAddBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to FrameLayout. It is the top of the
   * tree that every public field below points into.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from a lookup in bind that has already
   * been checked. No field is ever null or reassigned on an instance.
   */
  @NonNull
  public final Button btnApproval;

  @NonNull
  public final MaterialCardView btnPayNow;

  @NonNull
  public final MaterialCardView cvRacerDetails;

  @NonNull
  public final EditText etCheckNotes;

  @NonNull
  public final EditText etRacerPlateNo;

  @NonNull
  public final ImageView headerIndicator0;

  @NonNull
  public final ImageView imgDisplayName;

  @NonNull
  public final ImageView imgRacerImage;

  @NonNull
  public final LinearLayout lyCheckNotes;

  @NonNull
  public final LinearLayout lyDisplayName;

  @NonNull
  public final LinearLayout lyFinalResultStatus;

  @NonNull
  public final LinearLayout lyMCheckNotes;

  @NonNull
  public final LinearLayout lyMFinalResultStatus;

  @NonNull
  public final LinearLayout lyMRacerImage;

  @NonNull
  public final LinearLayout lyRacerImage;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final LinearLayout lyUserName;

  @NonNull
  public final RecyclerView rvTechnicalInspectionMain;

  @NonNull
  public final RecyclerView rvTechnicalInspectionStatus;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvActivityParticipantName;

  @NonNull
  public final TextView tvCheckNotesError;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvFinalResultStatusError;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvRacerImage;

  @NonNull
  public final TextView tvRacerImageError;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTechnicalAddSub;

  @NonNull
  public final TextView tvUserNameError;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every instance
   * comes from a complete set of successful lookups. A new view needs a field, a parameter here,
   * an assignment and a lookup in bind, all kept in the same order.
   */
  private FragmentTechnicalInspectionAddBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnApproval, @NonNull MaterialCardView btnPayNow,
      @NonNull MaterialCardView cvRacerDetails, @NonNull EditText etCheckNotes,
      @NonNull EditText etRacerPlateNo, @NonNull ImageView headerIndicator0,
      @NonNull ImageView imgDisplayName, @NonNull ImageView imgRacerImage,
      @NonNull LinearLayout lyCheckNotes, @NonNull LinearLayout lyDisplayName,
      @NonNull LinearLayout lyFinalResultStatus, @NonNull LinearLayout lyMCheckNotes,
      @NonNull LinearLayout lyMFinalResultStatus, @NonNull LinearLayout lyMRacerImage,
      @NonNull LinearLayout lyRacerImage, @NonNull LinearLayout lySearch,
      @NonNull LinearLayout lyUserName, @NonNull RecyclerView rvTechnicalInspectionMain,
      @NonNull RecyclerView rvTechnicalInspectionStatus, @NonNull ScrollView svMain,
      @NonNull TextView tvActivityParticipantName, @NonNull TextView tvCheckNotesError,
      @NonNull TextView tvDisplayName, @NonNull TextView tvFinalResultStatusError,
      @NonNull TextView tvMainTitle, @NonNull TextView tvPlateNo, @NonNull TextView tvRacerImage,
      @NonNull TextView tvRacerImageError, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTechnicalAddSub, @NonNull TextView tvUserNameError) {
    this.rootView = rootView;
    this.btnApproval = btnApproval;
    this.btnPayNow = btnPayNow;
    this.cvRacerDetails = cvRacerDetails;
    this.etCheckNotes = etCheckNotes;
    this.etRacerPlateNo = etRacerPlateNo;
    this.headerIndicator0 = headerIndicator0;
    this.imgDisplayName = imgDisplayName;
    this.imgRacerImage = imgRacerImage;
    this.lyCheckNotes = lyCheckNotes;
    this.lyDisplayName = lyDisplayName;
    this.lyFinalResultStatus = lyFinalResultStatus;
    this.lyMCheckNotes = lyMCheckNotes;
    this.lyMFinalResultStatus = lyMFinalResultStatus;
    this.lyMRacerImage = lyMRacerImage;
    this.lyRacerImage = lyRacerImage;
    this.lySearch = lySearch;
    this.lyUserName = lyUserName;
    this.rvTechnicalInspectionMain = rvTechnicalInspectionMain;
    this.rvTechnicalInspectionStatus = rvTechnicalInspectionStatus;
    this.svMain = svMain;
    this.tvActivityParticipantName = tvActivityParticipantName;
    this.tvCheckNotesError = tvCheckNotesError;
    this.tvDisplayName = tvDisplayName;
    this.tvFinalResultStatusError = tvFinalResultStatusError;
    this.tvMainTitle = tvMainTitle;
    this.tvPlateNo = tvPlateNo;
    this.tvRacerImage = tvRacerImage;
    this.tvRacerImageError = tvRacerImageError;
    this.tvSubTitle = tvSubTitle;
    this.tvTechnicalAddSub = tvTechnicalAddSub;
    this.tvUserNameError = tvUserNameError;
  }

  /**
   * Returns FrameLayout rather than the View type declared by ViewBinding, so callers can use
   * FrameLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a container. The
   * caller decides where to add the returned getRoot.
   */
  @NonNull
  public static FragmentTechnicalInspectionAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation gets false for attachToRoot even when attachToParent is true. LayoutInflater then
   * uses parent only to build the root's layout params and returns the inflated root itself, not
   * the parent, which is the view bind needs.
   */
  @NonNull
  public static FragmentTechnicalInspectionAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_technical_inspection_add, parent, false);
    // Attaching is done here by hand, before bind runs. A true attachToParent therefore needs a
    // non-null parent, because a null parent throws NullPointerException at addView. If bind later
    // throws, the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, such as one inflated elsewhere. The returned
   * fields all point into that same tree.
   */
  @NonNull
  public static FragmentTechnicalInspectionAddBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that just failed, which the message below reports.
    int id;
    // Any null lookup jumps past the return to the throw, so only the first missing ID in this
    // order is reported. For example, if lyCheckNotes and tvPlateNo are both absent, the message
    // names lyCheckNotes, because it is checked earlier.
    missingId: {
      id = R.id.btnApproval;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and finds nothing if rootView is not a ViewGroup. The generic result is cast to
      // the declared type on assignment, so a view of another class under this ID throws
      // ClassCastException here.
      Button btnApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnApproval == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      MaterialCardView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.cvRacerDetails;
      MaterialCardView cvRacerDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvRacerDetails == null) {
        break missingId;
      }

      id = R.id.etCheckNotes;
      EditText etCheckNotes = ViewBindings.findChildViewById(rootView, id);
      if (etCheckNotes == null) {
        break missingId;
      }

      id = R.id.etRacerPlateNo;
      EditText etRacerPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (etRacerPlateNo == null) {
        break missingId;
      }

      id = R.id.headerIndicator0;
      ImageView headerIndicator0 = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator0 == null) {
        break missingId;
      }

      id = R.id.imgDisplayName;
      ImageView imgDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplayName == null) {
        break missingId;
      }

      id = R.id.imgRacerImage;
      ImageView imgRacerImage = ViewBindings.findChildViewById(rootView, id);
      if (imgRacerImage == null) {
        break missingId;
      }

      id = R.id.lyCheckNotes;
      LinearLayout lyCheckNotes = ViewBindings.findChildViewById(rootView, id);
      if (lyCheckNotes == null) {
        break missingId;
      }

      id = R.id.lyDisplayName;
      LinearLayout lyDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (lyDisplayName == null) {
        break missingId;
      }

      id = R.id.lyFinalResultStatus;
      LinearLayout lyFinalResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyFinalResultStatus == null) {
        break missingId;
      }

      id = R.id.lyMCheckNotes;
      LinearLayout lyMCheckNotes = ViewBindings.findChildViewById(rootView, id);
      if (lyMCheckNotes == null) {
        break missingId;
      }

      id = R.id.lyMFinalResultStatus;
      LinearLayout lyMFinalResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyMFinalResultStatus == null) {
        break missingId;
      }

      id = R.id.lyMRacerImage;
      LinearLayout lyMRacerImage = ViewBindings.findChildViewById(rootView, id);
      if (lyMRacerImage == null) {
        break missingId;
      }

      id = R.id.lyRacerImage;
      LinearLayout lyRacerImage = ViewBindings.findChildViewById(rootView, id);
      if (lyRacerImage == null) {
        break missingId;
      }

      id = R.id.lySearch;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.lyUserName;
      LinearLayout lyUserName = ViewBindings.findChildViewById(rootView, id);
      if (lyUserName == null) {
        break missingId;
      }

      id = R.id.rvTechnicalInspectionMain;
      // Only the RecyclerView is found here; its adapter and layout manager are not touched by
      // this class.
      RecyclerView rvTechnicalInspectionMain = ViewBindings.findChildViewById(rootView, id);
      if (rvTechnicalInspectionMain == null) {
        break missingId;
      }

      id = R.id.rvTechnicalInspectionStatus;
      RecyclerView rvTechnicalInspectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvTechnicalInspectionStatus == null) {
        break missingId;
      }

      // The ScrollView is found like any other child. It lies below the FrameLayout root, so
      // svMain and getRoot are different views.
      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvActivityParticipantName;
      TextView tvActivityParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityParticipantName == null) {
        break missingId;
      }

      id = R.id.tvCheckNotesError;
      TextView tvCheckNotesError = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNotesError == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvFinalResultStatusError;
      TextView tvFinalResultStatusError = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalResultStatusError == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvRacerImage;
      TextView tvRacerImage = ViewBindings.findChildViewById(rootView, id);
      if (tvRacerImage == null) {
        break missingId;
      }

      id = R.id.tvRacerImageError;
      TextView tvRacerImageError = ViewBindings.findChildViewById(rootView, id);
      if (tvRacerImageError == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTechnicalAddSub;
      TextView tvTechnicalAddSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalAddSub == null) {
        break missingId;
      }

      id = R.id.tvUserNameError;
      TextView tvUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameError == null) {
        break missingId;
      }

      // The cast runs only after all 31 lookups have succeeded. A root that holds every ID but is
      // not a FrameLayout still fails here with ClassCastException.
      return new FragmentTechnicalInspectionAddBinding((FrameLayout) rootView, btnApproval,
          btnPayNow, cvRacerDetails, etCheckNotes, etRacerPlateNo, headerIndicator0, imgDisplayName,
          imgRacerImage, lyCheckNotes, lyDisplayName, lyFinalResultStatus, lyMCheckNotes,
          lyMFinalResultStatus, lyMRacerImage, lyRacerImage, lySearch, lyUserName,
          rvTechnicalInspectionMain, rvTechnicalInspectionStatus, svMain, tvActivityParticipantName,
          tvCheckNotesError, tvDisplayName, tvFinalResultStatusError, tvMainTitle, tvPlateNo,
          tvRacerImage, tvRacerImageError, tvSubTitle, tvTechnicalAddSub, tvUserNameError);
    }
    // Turns the int ID into its full resource name for the message. For example, if the first
    // lookup fails, the message reads "Missing required view with ID:
    // com.garlatro.lsc21:id/btnApproval". getResourceName throws Resources.NotFoundException if
    // the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets either a complete instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
