/*
 * Gives typed references to the views of the fragment_send_notify layout, whose root is a
 * FrameLayout. A caller either inflates the layout through inflate, which then calls bind on the
 * new root, or calls bind on a tree it already has. bind looks up each child by ID, one after
 * another, and throws with the first missing ID's resource name instead of returning a partial
 * object. So every field of a returned instance is set, and the instance does not change
 * afterwards. getRoot gives the FrameLayout that contains all of those views.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

/**
 * Every field is final and set only through the private constructor, which only bind calls, so an
 * instance keeps the same view references for its whole life.
 */
public final class FragmentSendNotifyBinding implements ViewBinding {
  /**
   * The view that bind received, kept for getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is a child of rootView, found by bind under the R.id constant that has
   * the field's name.
   */
  @NonNull
  public final Button btnSendNotify;

  @NonNull
  public final EditText etArabicNotes;

  @NonNull
  public final EditText etEnglishNotes;

  @NonNull
  public final LinearLayout lyArabicNotes;

  @NonNull
  public final LinearLayout lyCategories;

  @NonNull
  public final LinearLayout lyEnglishNotes;

  @NonNull
  public final LinearLayout lyMArabicNotes;

  @NonNull
  public final LinearLayout lyMEnglishNotes;

  @NonNull
  public final LinearLayout lyMRaceSubType;

  @NonNull
  public final LinearLayout lyRaceSubType;

  @NonNull
  public final LinearLayout lyRacesDetails;

  @NonNull
  public final TextView tvArabicNotesCount;

  @NonNull
  public final TextView tvArabicNotesError;

  @NonNull
  public final TextView tvEnglishNotesCount;

  @NonNull
  public final TextView tvEnglishNotesError;

  @NonNull
  public final TextView tvRaceSubType;

  @NonNull
  public final TextView tvRounds;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Reached only after bind has found every view, so the constructor does no checks and just
   * stores each argument in the field of the same name.
   */
  private FragmentSendNotifyBinding(@NonNull FrameLayout rootView, @NonNull Button btnSendNotify,
      @NonNull EditText etArabicNotes, @NonNull EditText etEnglishNotes,
      @NonNull LinearLayout lyArabicNotes, @NonNull LinearLayout lyCategories,
      @NonNull LinearLayout lyEnglishNotes, @NonNull LinearLayout lyMArabicNotes,
      @NonNull LinearLayout lyMEnglishNotes, @NonNull LinearLayout lyMRaceSubType,
      @NonNull LinearLayout lyRaceSubType, @NonNull LinearLayout lyRacesDetails,
      @NonNull TextView tvArabicNotesCount, @NonNull TextView tvArabicNotesError,
      @NonNull TextView tvEnglishNotesCount, @NonNull TextView tvEnglishNotesError,
      @NonNull TextView tvRaceSubType, @NonNull TextView tvRounds, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnSendNotify = btnSendNotify;
    this.etArabicNotes = etArabicNotes;
    this.etEnglishNotes = etEnglishNotes;
    this.lyArabicNotes = lyArabicNotes;
    this.lyCategories = lyCategories;
    this.lyEnglishNotes = lyEnglishNotes;
    this.lyMArabicNotes = lyMArabicNotes;
    this.lyMEnglishNotes = lyMEnglishNotes;
    this.lyMRaceSubType = lyMRaceSubType;
    this.lyRaceSubType = lyRaceSubType;
    this.lyRacesDetails = lyRacesDetails;
    this.tvArabicNotesCount = tvArabicNotesCount;
    this.tvArabicNotesError = tvArabicNotesError;
    this.tvEnglishNotesCount = tvEnglishNotesCount;
    this.tvEnglishNotesError = tvEnglishNotesError;
    this.tvRaceSubType = tvRaceSubType;
    this.tvRounds = tvRounds;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns this layout's root, which bind needs.
    // Giving it the parent still lets it make layout params for that parent.
    View root = inflater.inflate(R.layout.fragment_send_notify, parent, false);
    // With attachToParent set, parent has to be non-null, since the root is added to it by a
    // direct addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call, leaving id
    // set to the ID that was not found for the error below.
    missingId: {
      // Lookups run in the order shown, so the error names only the first view that is missing.
      // For example, if both etEnglishNotes and tvRounds are absent, the message names
      // etEnglishNotes.
      id = R.id.btnSendNotify;
      Button btnSendNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNotify == null) {
        break missingId;
      }

      id = R.id.etArabicNotes;
      EditText etArabicNotes = ViewBindings.findChildViewById(rootView, id);
      if (etArabicNotes == null) {
        break missingId;
      }

      id = R.id.etEnglishNotes;
      EditText etEnglishNotes = ViewBindings.findChildViewById(rootView, id);
      if (etEnglishNotes == null) {
        break missingId;
      }

      id = R.id.lyArabicNotes;
      LinearLayout lyArabicNotes = ViewBindings.findChildViewById(rootView, id);
      if (lyArabicNotes == null) {
        break missingId;
      }

      id = R.id.lyCategories;
      LinearLayout lyCategories = ViewBindings.findChildViewById(rootView, id);
      if (lyCategories == null) {
        break missingId;
      }

      id = R.id.lyEnglishNotes;
      LinearLayout lyEnglishNotes = ViewBindings.findChildViewById(rootView, id);
      if (lyEnglishNotes == null) {
        break missingId;
      }

      id = R.id.lyMArabicNotes;
      LinearLayout lyMArabicNotes = ViewBindings.findChildViewById(rootView, id);
      if (lyMArabicNotes == null) {
        break missingId;
      }

      id = R.id.lyMEnglishNotes;
      LinearLayout lyMEnglishNotes = ViewBindings.findChildViewById(rootView, id);
      if (lyMEnglishNotes == null) {
        break missingId;
      }

      id = R.id.lyMRaceSubType;
      LinearLayout lyMRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (lyMRaceSubType == null) {
        break missingId;
      }

      id = R.id.lyRaceSubType;
      LinearLayout lyRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (lyRaceSubType == null) {
        break missingId;
      }

      id = R.id.lyRacesDetails;
      LinearLayout lyRacesDetails = ViewBindings.findChildViewById(rootView, id);
      if (lyRacesDetails == null) {
        break missingId;
      }

      id = R.id.tvArabicNotesCount;
      TextView tvArabicNotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArabicNotesCount == null) {
        break missingId;
      }

      id = R.id.tvArabicNotesError;
      TextView tvArabicNotesError = ViewBindings.findChildViewById(rootView, id);
      if (tvArabicNotesError == null) {
        break missingId;
      }

      id = R.id.tvEnglishNotesCount;
      TextView tvEnglishNotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishNotesCount == null) {
        break missingId;
      }

      id = R.id.tvEnglishNotesError;
      TextView tvEnglishNotesError = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishNotesError == null) {
        break missingId;
      }

      id = R.id.tvRaceSubType;
      TextView tvRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceSubType == null) {
        break missingId;
      }

      id = R.id.tvRounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; with any other root type it
      // throws ClassCastException after all the children were found.
      return new FragmentSendNotifyBinding((FrameLayout) rootView, btnSendNotify, etArabicNotes,
          etEnglishNotes, lyArabicNotes, lyCategories, lyEnglishNotes, lyMArabicNotes,
          lyMEnglishNotes, lyMRaceSubType, lyRaceSubType, lyRacesDetails, tvArabicNotesCount,
          tvArabicNotesError, tvEnglishNotesCount, tvEnglishNotesError, tvRaceSubType, tvRounds,
          tvSubTitle);
    }
    // Produces a name such as com.garlatro.lsc21:id/tvRounds from the numeric ID, so the failure
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets bind and both inflate methods
    // promise a @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
