/*
 * Holds typed references to the views of the fragment_judge_add layout, so callers use fields
 * instead of repeated id lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated tree to bind. Both paths end in bind, which looks up the
 * 29 required ids under the root in a fixed order and hands the results to the private
 * constructor. The root must be a FrameLayout and every id must resolve, or bind throws before any
 * instance exists. All fields are final, so an instance keeps the references it was given when it
 * was bound.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentJudgeAddBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object bind received, cast to FrameLayout, and it is
   * exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnApproval;

  @NonNull
  public final MaterialCardView btnPayNow;

  @NonNull
  public final MaterialCardView btnTryFail;

  @NonNull
  public final MaterialCardView btnTrySuccess;

  @NonNull
  public final MaterialCardView cvRacerDetails;

  @NonNull
  public final EditText etCheckNotes;

  @NonNull
  public final EditText etRacerPlateNo;

  @NonNull
  public final ImageView imgDisplayName;

  @NonNull
  public final LinearLayout lyCheckNotes;

  @NonNull
  public final LinearLayout lyDisplayName;

  @NonNull
  public final LinearLayout lyFailOptions;

  @NonNull
  public final LinearLayout lyMCheckNotes;

  @NonNull
  public final LinearLayoutCompat lyMFailOptions;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final LinearLayoutCompat lySuccessConditions;

  @NonNull
  public final LinearLayout lyUserName;

  @NonNull
  public final RecyclerView rvJudgeMain;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvActivityParticipantName;

  @NonNull
  public final TextView tvCheckNotesError;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvFailOption;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvRoundNumber;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTryFail;

  @NonNull
  public final TextView tvTrySuccess;

  @NonNull
  public final TextView tvUserNameError;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded. The constructor just stores references, so the non-null promise on each field rests
   * entirely on the checks in bind.
   */
  private FragmentJudgeAddBinding(@NonNull FrameLayout rootView, @NonNull Button btnApproval,
      @NonNull MaterialCardView btnPayNow, @NonNull MaterialCardView btnTryFail,
      @NonNull MaterialCardView btnTrySuccess, @NonNull MaterialCardView cvRacerDetails,
      @NonNull EditText etCheckNotes, @NonNull EditText etRacerPlateNo,
      @NonNull ImageView imgDisplayName, @NonNull LinearLayout lyCheckNotes,
      @NonNull LinearLayout lyDisplayName, @NonNull LinearLayout lyFailOptions,
      @NonNull LinearLayout lyMCheckNotes, @NonNull LinearLayoutCompat lyMFailOptions,
      @NonNull LinearLayout lySearch, @NonNull LinearLayoutCompat lySuccessConditions,
      @NonNull LinearLayout lyUserName, @NonNull RecyclerView rvJudgeMain, @NonNull ScrollView svMain,
      @NonNull TextView tvActivityParticipantName, @NonNull TextView tvCheckNotesError,
      @NonNull TextView tvDisplayName, @NonNull TextView tvFailOption, @NonNull TextView tvMainTitle,
      @NonNull TextView tvPlateNo, @NonNull TextView tvRoundNumber, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTryFail, @NonNull TextView tvTrySuccess,
      @NonNull TextView tvUserNameError) {
    this.rootView = rootView;
    this.btnApproval = btnApproval;
    this.btnPayNow = btnPayNow;
    this.btnTryFail = btnTryFail;
    this.btnTrySuccess = btnTrySuccess;
    this.cvRacerDetails = cvRacerDetails;
    this.etCheckNotes = etCheckNotes;
    this.etRacerPlateNo = etRacerPlateNo;
    this.imgDisplayName = imgDisplayName;
    this.lyCheckNotes = lyCheckNotes;
    this.lyDisplayName = lyDisplayName;
    this.lyFailOptions = lyFailOptions;
    this.lyMCheckNotes = lyMCheckNotes;
    this.lyMFailOptions = lyMFailOptions;
    this.lySearch = lySearch;
    this.lySuccessConditions = lySuccessConditions;
    this.lyUserName = lyUserName;
    this.rvJudgeMain = rvJudgeMain;
    this.svMain = svMain;
    this.tvActivityParticipantName = tvActivityParticipantName;
    this.tvCheckNotesError = tvCheckNotesError;
    this.tvDisplayName = tvDisplayName;
    this.tvFailOption = tvFailOption;
    this.tvMainTitle = tvMainTitle;
    this.tvPlateNo = tvPlateNo;
    this.tvRoundNumber = tvRoundNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTryFail = tvTryFail;
    this.tvTrySuccess = tvTrySuccess;
    this.tvUserNameError = tvUserNameError;
  }

  /**
   * Returns the root given to bind, typed as FrameLayout, so a caller can return it from a
   * fragment or add it to a container without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static FragmentJudgeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that the root's layout params are built from it.
   * Attachment is refused there and done by addView afterwards, which keeps the returned root the
   * layout's own root rather than the parent. When attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentJudgeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_judge_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing, the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in field order and stops at the first one not found.
   * The local id always holds the id being tried, so a failed lookup breaks out of the labelled
   * block with that id still set. For example, if cvRacerDetails is absent, the first four lookups
   * succeed, the fifth breaks, and the exception names cvRacerDetails.
   */
  @NonNull
  public static FragmentJudgeAddBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so its last value is still in scope after a break.
    int id;
    // The only normal exit from this block is the return at its end; leaving it any other way
    // means a break, that is, a missing view.
    missingId: {
      id = R.id.btnApproval;
      // findChildViewById returns null rather than throwing when no view has the id. The generic
      // result is cast to the declared type on assignment, so a view of an unrelated class under
      // the same id throws ClassCastException instead of taking this null path.
      Button btnApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnApproval == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      MaterialCardView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.btnTryFail;
      MaterialCardView btnTryFail = ViewBindings.findChildViewById(rootView, id);
      if (btnTryFail == null) {
        break missingId;
      }

      id = R.id.btnTrySuccess;
      MaterialCardView btnTrySuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnTrySuccess == null) {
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

      id = R.id.imgDisplayName;
      ImageView imgDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplayName == null) {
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

      id = R.id.lyFailOptions;
      LinearLayout lyFailOptions = ViewBindings.findChildViewById(rootView, id);
      if (lyFailOptions == null) {
        break missingId;
      }

      id = R.id.lyMCheckNotes;
      LinearLayout lyMCheckNotes = ViewBindings.findChildViewById(rootView, id);
      if (lyMCheckNotes == null) {
        break missingId;
      }

      id = R.id.lyMFailOptions;
      // Unlike its LinearLayout neighbours, this field is a LinearLayoutCompat, so the view found
      // under this id must be that class or a subclass of it.
      LinearLayoutCompat lyMFailOptions = ViewBindings.findChildViewById(rootView, id);
      if (lyMFailOptions == null) {
        break missingId;
      }

      id = R.id.lySearch;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.lySuccessConditions;
      LinearLayoutCompat lySuccessConditions = ViewBindings.findChildViewById(rootView, id);
      if (lySuccessConditions == null) {
        break missingId;
      }

      id = R.id.lyUserName;
      LinearLayout lyUserName = ViewBindings.findChildViewById(rootView, id);
      if (lyUserName == null) {
        break missingId;
      }

      id = R.id.rvJudgeMain;
      RecyclerView rvJudgeMain = ViewBindings.findChildViewById(rootView, id);
      if (rvJudgeMain == null) {
        break missingId;
      }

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

      id = R.id.tvFailOption;
      TextView tvFailOption = ViewBindings.findChildViewById(rootView, id);
      if (tvFailOption == null) {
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

      id = R.id.tvRoundNumber;
      TextView tvRoundNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundNumber == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTryFail;
      TextView tvTryFail = ViewBindings.findChildViewById(rootView, id);
      if (tvTryFail == null) {
        break missingId;
      }

      id = R.id.tvTrySuccess;
      TextView tvTrySuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvTrySuccess == null) {
        break missingId;
      }

      id = R.id.tvUserNameError;
      TextView tvUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameError == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new FragmentJudgeAddBinding((FrameLayout) rootView, btnApproval, btnPayNow, btnTryFail,
          btnTrySuccess, cvRacerDetails, etCheckNotes, etRacerPlateNo, imgDisplayName, lyCheckNotes,
          lyDisplayName, lyFailOptions, lyMCheckNotes, lyMFailOptions, lySearch,
          lySuccessConditions, lyUserName, rvJudgeMain, svMain, tvActivityParticipantName,
          tvCheckNotesError, tvDisplayName, tvFailOption, tvMainTitle, tvPlateNo, tvRoundNumber,
          tvSubTitle, tvTryFail, tvTrySuccess, tvUserNameError);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable form such
    // as com.garlatro.lsc21:id/btnPayNow, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any one required id fails here, rather than producing a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
