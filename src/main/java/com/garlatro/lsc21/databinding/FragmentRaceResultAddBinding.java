/*
 * Holds typed references to the views of the fragment_race_result_add layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new root to bind, or passes a root inflated elsewhere straight to
 * bind. bind resolves each required view under that root and calls the private constructor only
 * after every lookup has succeeded, so no public field of a returned instance is null. If a view
 * is absent, binding stops with a NullPointerException that names the resource, and a root that is
 * not a FrameLayout fails the final cast. Instances hold only these final references, and getRoot
 * returns the same root that was bound.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Implements ViewBinding so that generic callers can get the root through getRoot. The class is
 * final and its constructor private, so the static bind path is the only way to build an instance.
 */
public final class FragmentRaceResultAddBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as FrameLayout because bind casts the root to that class.
   * It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddResult;

  @NonNull
  public final CheckBox chkIsPublished;

  @NonNull
  public final MaterialCardView cvRacerDetails;

  @NonNull
  public final EditText etAward;

  /**
   * Typed as TextView rather than EditText, so bind accepts any TextView carrying this ID.
   */
  @NonNull
  public final TextView etIsPublish;

  @NonNull
  public final EditText etResult;

  @NonNull
  public final ImageView imgDisplayName;

  @NonNull
  public final ImageView imgResultType;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout lyAward;

  @NonNull
  public final LinearLayout lyDisplayName;

  @NonNull
  public final LinearLayout lyEditProfile;

  @NonNull
  public final LinearLayout lyFailOptions;

  @NonNull
  public final LinearLayout lyIsPublish;

  @NonNull
  public final LinearLayout lyMAward;

  @NonNull
  public final LinearLayout lyMFailOptions;

  @NonNull
  public final LinearLayout lyMIsPublish;

  @NonNull
  public final LinearLayout lyMResult;

  @NonNull
  public final LinearLayout lyResult;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final LinearLayout lyTries;

  /**
   * Holds the RecyclerView reference only. This binding sets no adapter or layout manager, so the
   * caller must attach both before any items appear.
   */
  @NonNull
  public final RecyclerView rvRaceResultTries;

  @NonNull
  public final TextView tvActivityParticipantName;

  @NonNull
  public final TextView tvAwardError;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvFailOption;

  @NonNull
  public final TextView tvIsPublishError;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvResultError;

  @NonNull
  public final TextView tvResultTextError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the resolved views unchanged and performs no checks of its own. It relies on bind to
   * pass only non-null references, in the same order as the fields.
   */
  private FragmentRaceResultAddBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddResult,
      @NonNull CheckBox chkIsPublished, @NonNull MaterialCardView cvRacerDetails,
      @NonNull EditText etAward, @NonNull TextView etIsPublish, @NonNull EditText etResult,
      @NonNull ImageView imgDisplayName, @NonNull ImageView imgResultType,
      @NonNull LinearLayout lyAdd, @NonNull LinearLayout lyAward,
      @NonNull LinearLayout lyDisplayName, @NonNull LinearLayout lyEditProfile,
      @NonNull LinearLayout lyFailOptions, @NonNull LinearLayout lyIsPublish,
      @NonNull LinearLayout lyMAward, @NonNull LinearLayout lyMFailOptions,
      @NonNull LinearLayout lyMIsPublish, @NonNull LinearLayout lyMResult,
      @NonNull LinearLayout lyResult, @NonNull LinearLayout lyTitle, @NonNull LinearLayout lyTries,
      @NonNull RecyclerView rvRaceResultTries, @NonNull TextView tvActivityParticipantName,
      @NonNull TextView tvAwardError, @NonNull TextView tvDisplayName, @NonNull TextView tvFailOption,
      @NonNull TextView tvIsPublishError, @NonNull TextView tvPlateNo,
      @NonNull TextView tvResultError, @NonNull TextView tvResultTextError,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddResult = btnAddResult;
    this.chkIsPublished = chkIsPublished;
    this.cvRacerDetails = cvRacerDetails;
    this.etAward = etAward;
    this.etIsPublish = etIsPublish;
    this.etResult = etResult;
    this.imgDisplayName = imgDisplayName;
    this.imgResultType = imgResultType;
    this.lyAdd = lyAdd;
    this.lyAward = lyAward;
    this.lyDisplayName = lyDisplayName;
    this.lyEditProfile = lyEditProfile;
    this.lyFailOptions = lyFailOptions;
    this.lyIsPublish = lyIsPublish;
    this.lyMAward = lyMAward;
    this.lyMFailOptions = lyMFailOptions;
    this.lyMIsPublish = lyMIsPublish;
    this.lyMResult = lyMResult;
    this.lyResult = lyResult;
    this.lyTitle = lyTitle;
    this.lyTries = lyTries;
    this.rvRaceResultTries = rvRaceResultTries;
    this.tvActivityParticipantName = tvActivityParticipantName;
    this.tvAwardError = tvAwardError;
    this.tvDisplayName = tvDisplayName;
    this.tvFailOption = tvFailOption;
    this.tvIsPublishError = tvIsPublishError;
    this.tvPlateNo = tvPlateNo;
    this.tvResultError = tvResultError;
    this.tvResultTextError = tvResultTextError;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that was handed to bind. After the one-argument inflate, this view has no
   * parent until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's XML layout attributes are not turned into
   * layout parameters, and the view is returned detached.
   */
  @NonNull
  public static FragmentRaceResultAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent while passing false lets the parent generate layout parameters for
   * the root without adding it. The add happens only when attachToParent is true, and in that case
   * parent must not be null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentRaceResultAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_race_result_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the inflated root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, provided it is a FrameLayout holding every ID listed below.
   * Nothing is stored until all lookups succeed, so a failure leaves no partial binding behind.
   */
  @NonNull
  public static FragmentRaceResultAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, with id
    // still holding the ID whose lookup came back null. For example, if only etAward is absent,
    // the first three lookups succeed and the exception names etAward's resource.
    missingId: {
      id = R.id.btnAddResult;
      // The result type is inferred from the variable, so a view with this ID that is not a Button
      // fails here with a ClassCastException instead of returning null.
      Button btnAddResult = ViewBindings.findChildViewById(rootView, id);
      if (btnAddResult == null) {
        break missingId;
      }

      id = R.id.chkIsPublished;
      CheckBox chkIsPublished = ViewBindings.findChildViewById(rootView, id);
      if (chkIsPublished == null) {
        break missingId;
      }

      id = R.id.cvRacerDetails;
      MaterialCardView cvRacerDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvRacerDetails == null) {
        break missingId;
      }

      id = R.id.etAward;
      EditText etAward = ViewBindings.findChildViewById(rootView, id);
      if (etAward == null) {
        break missingId;
      }

      id = R.id.etIsPublish;
      TextView etIsPublish = ViewBindings.findChildViewById(rootView, id);
      if (etIsPublish == null) {
        break missingId;
      }

      id = R.id.etResult;
      EditText etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.imgDisplayName;
      ImageView imgDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplayName == null) {
        break missingId;
      }

      id = R.id.imgResultType;
      ImageView imgResultType = ViewBindings.findChildViewById(rootView, id);
      if (imgResultType == null) {
        break missingId;
      }

      id = R.id.lyAdd;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
        break missingId;
      }

      id = R.id.lyAward;
      LinearLayout lyAward = ViewBindings.findChildViewById(rootView, id);
      if (lyAward == null) {
        break missingId;
      }

      id = R.id.lyDisplayName;
      LinearLayout lyDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (lyDisplayName == null) {
        break missingId;
      }

      id = R.id.lyEditProfile;
      LinearLayout lyEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (lyEditProfile == null) {
        break missingId;
      }

      id = R.id.lyFailOptions;
      LinearLayout lyFailOptions = ViewBindings.findChildViewById(rootView, id);
      if (lyFailOptions == null) {
        break missingId;
      }

      id = R.id.lyIsPublish;
      LinearLayout lyIsPublish = ViewBindings.findChildViewById(rootView, id);
      if (lyIsPublish == null) {
        break missingId;
      }

      id = R.id.lyMAward;
      LinearLayout lyMAward = ViewBindings.findChildViewById(rootView, id);
      if (lyMAward == null) {
        break missingId;
      }

      id = R.id.lyMFailOptions;
      LinearLayout lyMFailOptions = ViewBindings.findChildViewById(rootView, id);
      if (lyMFailOptions == null) {
        break missingId;
      }

      id = R.id.lyMIsPublish;
      LinearLayout lyMIsPublish = ViewBindings.findChildViewById(rootView, id);
      if (lyMIsPublish == null) {
        break missingId;
      }

      id = R.id.lyMResult;
      LinearLayout lyMResult = ViewBindings.findChildViewById(rootView, id);
      if (lyMResult == null) {
        break missingId;
      }

      id = R.id.lyResult;
      LinearLayout lyResult = ViewBindings.findChildViewById(rootView, id);
      if (lyResult == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.lyTries;
      LinearLayout lyTries = ViewBindings.findChildViewById(rootView, id);
      if (lyTries == null) {
        break missingId;
      }

      id = R.id.rvRaceResultTries;
      RecyclerView rvRaceResultTries = ViewBindings.findChildViewById(rootView, id);
      if (rvRaceResultTries == null) {
        break missingId;
      }

      id = R.id.tvActivityParticipantName;
      TextView tvActivityParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityParticipantName == null) {
        break missingId;
      }

      id = R.id.tvAwardError;
      TextView tvAwardError = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardError == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvFailOption;
      TextView tvFailOption = ViewBindings.findChildViewById(rootView, id);
      if (tvFailOption == null) {
        break missingId;
      }

      id = R.id.tvIsPublishError;
      TextView tvIsPublishError = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPublishError == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvResultError;
      TextView tvResultError = ViewBindings.findChildViewById(rootView, id);
      if (tvResultError == null) {
        break missingId;
      }

      id = R.id.tvResultTextError;
      TextView tvResultTextError = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTextError == null) {
        break missingId;
      }

      // tvTitle is the last required view, so reaching the return below means all 31 lookups found
      // a view.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup has succeeded, so a root of
      // another class fails here with a ClassCastException rather than the missing-view exception.
      return new FragmentRaceResultAddBinding((FrameLayout) rootView, btnAddResult, chkIsPublished,
          cvRacerDetails, etAward, etIsPublish, etResult, imgDisplayName, imgResultType, lyAdd,
          lyAward, lyDisplayName, lyEditProfile, lyFailOptions, lyIsPublish, lyMAward,
          lyMFailOptions, lyMIsPublish, lyMResult, lyResult, lyTitle, lyTries, rvRaceResultTries,
          tvActivityParticipantName, tvAwardError, tvDisplayName, tvFailOption, tvIsPublishError,
          tvPlateNo, tvResultError, tvResultTextError, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required view fails at bind time, rather than when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
