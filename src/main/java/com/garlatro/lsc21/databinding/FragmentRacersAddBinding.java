/*
 * Gives typed access to the 29 views of the fragment_racers_add layout under its FrameLayout root:
 * one Button, three EditTexts, three ImageViews, twelve LinearLayouts, three Spinners and seven
 * TextViews. Both inflate overloads create the tree and pass it to bind. bind looks up the ids one
 * at a time in field order and builds the holder only once all of them are found. A missing id
 * ends binding with a NullPointerException naming it, so every public field of a returned instance
 * refers to a view present in the layout.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentRacersAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddRacers;

  @NonNull
  public final EditText etRacerBirthDate;

  @NonNull
  public final EditText etRacerName;

  @NonNull
  public final EditText etRacerPlateNo;

  @NonNull
  public final ImageView imgRaceType;

  @NonNull
  public final ImageView imgRacerPassportImage;

  @NonNull
  public final ImageView imgSpRaceType;

  @NonNull
  public final LinearLayout lyMRaceSubType;

  @NonNull
  public final LinearLayout lyMRaceType;

  @NonNull
  public final LinearLayout lyMRacerBirthDate;

  @NonNull
  public final LinearLayout lyMRacerName;

  @NonNull
  public final LinearLayout lyMRacerPassportImage;

  @NonNull
  public final LinearLayout lyMRacerPlateNo;

  @NonNull
  public final LinearLayout lyRaceSubType;

  @NonNull
  public final LinearLayout lyRaceType;

  @NonNull
  public final LinearLayout lyRacerBirthDate;

  @NonNull
  public final LinearLayout lyRacerName;

  @NonNull
  public final LinearLayout lyRacerPassportImage;

  @NonNull
  public final LinearLayout lyRacerPlateNo;

  @NonNull
  public final Spinner spRaceSubType;

  @NonNull
  public final Spinner spRaceType;

  @NonNull
  public final Spinner spRacerFalconType;

  @NonNull
  public final TextView tvRaceSubType;

  @NonNull
  public final TextView tvRaceType;

  @NonNull
  public final TextView tvRacerBirthDateError;

  @NonNull
  public final TextView tvRacerNameError;

  @NonNull
  public final TextView tvRacerPassportImage;

  @NonNull
  public final TextView tvRacerPassportImageError;

  @NonNull
  public final TextView tvRacerPlateNoError;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after checking it is non-null. The constructor checks nothing itself and just stores the 30
   * references, root first.
   */
  private FragmentRacersAddBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddRacers,
      @NonNull EditText etRacerBirthDate, @NonNull EditText etRacerName,
      @NonNull EditText etRacerPlateNo, @NonNull ImageView imgRaceType,
      @NonNull ImageView imgRacerPassportImage, @NonNull ImageView imgSpRaceType,
      @NonNull LinearLayout lyMRaceSubType, @NonNull LinearLayout lyMRaceType,
      @NonNull LinearLayout lyMRacerBirthDate, @NonNull LinearLayout lyMRacerName,
      @NonNull LinearLayout lyMRacerPassportImage, @NonNull LinearLayout lyMRacerPlateNo,
      @NonNull LinearLayout lyRaceSubType, @NonNull LinearLayout lyRaceType,
      @NonNull LinearLayout lyRacerBirthDate, @NonNull LinearLayout lyRacerName,
      @NonNull LinearLayout lyRacerPassportImage, @NonNull LinearLayout lyRacerPlateNo,
      @NonNull Spinner spRaceSubType, @NonNull Spinner spRaceType,
      @NonNull Spinner spRacerFalconType, @NonNull TextView tvRaceSubType,
      @NonNull TextView tvRaceType, @NonNull TextView tvRacerBirthDateError,
      @NonNull TextView tvRacerNameError, @NonNull TextView tvRacerPassportImage,
      @NonNull TextView tvRacerPassportImageError, @NonNull TextView tvRacerPlateNoError) {
    this.rootView = rootView;
    this.btnAddRacers = btnAddRacers;
    this.etRacerBirthDate = etRacerBirthDate;
    this.etRacerName = etRacerName;
    this.etRacerPlateNo = etRacerPlateNo;
    this.imgRaceType = imgRaceType;
    this.imgRacerPassportImage = imgRacerPassportImage;
    this.imgSpRaceType = imgSpRaceType;
    this.lyMRaceSubType = lyMRaceSubType;
    this.lyMRaceType = lyMRaceType;
    this.lyMRacerBirthDate = lyMRacerBirthDate;
    this.lyMRacerName = lyMRacerName;
    this.lyMRacerPassportImage = lyMRacerPassportImage;
    this.lyMRacerPlateNo = lyMRacerPlateNo;
    this.lyRaceSubType = lyRaceSubType;
    this.lyRaceType = lyRaceType;
    this.lyRacerBirthDate = lyRacerBirthDate;
    this.lyRacerName = lyRacerName;
    this.lyRacerPassportImage = lyRacerPassportImage;
    this.lyRacerPlateNo = lyRacerPlateNo;
    this.spRaceSubType = spRaceSubType;
    this.spRaceType = spRaceType;
    this.spRacerFalconType = spRacerFalconType;
    this.tvRaceSubType = tvRaceSubType;
    this.tvRaceType = tvRaceType;
    this.tvRacerBirthDateError = tvRacerBirthDateError;
    this.tvRacerNameError = tvRacerNameError;
    this.tvRacerPassportImage = tvRacerPassportImage;
    this.tvRacerPassportImageError = tvRacerPassportImageError;
    this.tvRacerPlateNoError = tvRacerPlateNoError;
  }

  /**
   * Returns the FrameLayout the layout was inflated into; it is the top of the tree that all 29
   * bound fields sit beneath.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the inflater then ignores the root's layout_
   * attributes and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentRacersAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRacersAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here whatever attachToParent says, so the inflater returns the layout's
    // root. With true it would return parent instead, and bind would search the wrong view and
    // fail the FrameLayout cast.
    View root = inflater.inflate(R.layout.fragment_racers_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each of the 29 required child views of rootView by id, in the same order as the
   * fields, and builds the holder. It throws on the first id it cannot find, and the ids after
   * that one are not looked up.
   */
  @NonNull
  public static FragmentRacersAddBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that the code after the block can still read which
    // lookup failed.
    int id;
    missingId: {
      // findChildViewById is generic, so the result is cast to Button at this assignment. An id
      // that exists on another view type fails here with ClassCastException rather than taking the
      // missing-id path.
      id = R.id.btnAddRacers;
      Button btnAddRacers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRacers == null) {
        break missingId;
      }

      id = R.id.etRacerBirthDate;
      EditText etRacerBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etRacerBirthDate == null) {
        break missingId;
      }

      id = R.id.etRacerName;
      EditText etRacerName = ViewBindings.findChildViewById(rootView, id);
      if (etRacerName == null) {
        break missingId;
      }

      id = R.id.etRacerPlateNo;
      EditText etRacerPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (etRacerPlateNo == null) {
        break missingId;
      }

      id = R.id.imgRaceType;
      ImageView imgRaceType = ViewBindings.findChildViewById(rootView, id);
      if (imgRaceType == null) {
        break missingId;
      }

      id = R.id.imgRacerPassportImage;
      ImageView imgRacerPassportImage = ViewBindings.findChildViewById(rootView, id);
      if (imgRacerPassportImage == null) {
        break missingId;
      }

      id = R.id.imgSpRaceType;
      ImageView imgSpRaceType = ViewBindings.findChildViewById(rootView, id);
      if (imgSpRaceType == null) {
        break missingId;
      }

      // Each of the twelve LinearLayouts has its own id and each must be present. A view whose
      // visibility is gone is still found, so hiding one in the layout does not break binding.
      id = R.id.lyMRaceSubType;
      LinearLayout lyMRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (lyMRaceSubType == null) {
        break missingId;
      }

      // Example: if the layout lacks lyMRaceType, the seven lookups before lyMRaceSubType succeed
      // and so does lyMRaceSubType. id is then set to R.id.lyMRaceType, the null check breaks out,
      // and the message ends with that id's resource name, such as
      // com.garlatro.lsc21:id/lyMRaceType.
      id = R.id.lyMRaceType;
      LinearLayout lyMRaceType = ViewBindings.findChildViewById(rootView, id);
      if (lyMRaceType == null) {
        break missingId;
      }

      id = R.id.lyMRacerBirthDate;
      LinearLayout lyMRacerBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (lyMRacerBirthDate == null) {
        break missingId;
      }

      id = R.id.lyMRacerName;
      LinearLayout lyMRacerName = ViewBindings.findChildViewById(rootView, id);
      if (lyMRacerName == null) {
        break missingId;
      }

      id = R.id.lyMRacerPassportImage;
      LinearLayout lyMRacerPassportImage = ViewBindings.findChildViewById(rootView, id);
      if (lyMRacerPassportImage == null) {
        break missingId;
      }

      id = R.id.lyMRacerPlateNo;
      LinearLayout lyMRacerPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (lyMRacerPlateNo == null) {
        break missingId;
      }

      id = R.id.lyRaceSubType;
      LinearLayout lyRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (lyRaceSubType == null) {
        break missingId;
      }

      id = R.id.lyRaceType;
      LinearLayout lyRaceType = ViewBindings.findChildViewById(rootView, id);
      if (lyRaceType == null) {
        break missingId;
      }

      id = R.id.lyRacerBirthDate;
      LinearLayout lyRacerBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (lyRacerBirthDate == null) {
        break missingId;
      }

      id = R.id.lyRacerName;
      LinearLayout lyRacerName = ViewBindings.findChildViewById(rootView, id);
      if (lyRacerName == null) {
        break missingId;
      }

      id = R.id.lyRacerPassportImage;
      LinearLayout lyRacerPassportImage = ViewBindings.findChildViewById(rootView, id);
      if (lyRacerPassportImage == null) {
        break missingId;
      }

      id = R.id.lyRacerPlateNo;
      LinearLayout lyRacerPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (lyRacerPlateNo == null) {
        break missingId;
      }

      // Only the three Spinners themselves are found here; no adapter or selection is set on them.
      id = R.id.spRaceSubType;
      Spinner spRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (spRaceSubType == null) {
        break missingId;
      }

      id = R.id.spRaceType;
      Spinner spRaceType = ViewBindings.findChildViewById(rootView, id);
      if (spRaceType == null) {
        break missingId;
      }

      id = R.id.spRacerFalconType;
      Spinner spRacerFalconType = ViewBindings.findChildViewById(rootView, id);
      if (spRacerFalconType == null) {
        break missingId;
      }

      // The seven TextViews include the error labels for birth date, name, passport image and
      // plate number. bind only finds them and changes no text or visibility.
      id = R.id.tvRaceSubType;
      TextView tvRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceSubType == null) {
        break missingId;
      }

      id = R.id.tvRaceType;
      TextView tvRaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceType == null) {
        break missingId;
      }

      id = R.id.tvRacerBirthDateError;
      TextView tvRacerBirthDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvRacerBirthDateError == null) {
        break missingId;
      }

      id = R.id.tvRacerNameError;
      TextView tvRacerNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvRacerNameError == null) {
        break missingId;
      }

      id = R.id.tvRacerPassportImage;
      TextView tvRacerPassportImage = ViewBindings.findChildViewById(rootView, id);
      if (tvRacerPassportImage == null) {
        break missingId;
      }

      id = R.id.tvRacerPassportImageError;
      TextView tvRacerPassportImageError = ViewBindings.findChildViewById(rootView, id);
      if (tvRacerPassportImageError == null) {
        break missingId;
      }

      id = R.id.tvRacerPlateNoError;
      TextView tvRacerPlateNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvRacerPlateNoError == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The cast needs the layout's root to be
      // a FrameLayout, otherwise ClassCastException is thrown even though every child was found.
      return new FragmentRacersAddBinding((FrameLayout) rootView, btnAddRacers, etRacerBirthDate,
          etRacerName, etRacerPlateNo, imgRaceType, imgRacerPassportImage, imgSpRaceType,
          lyMRaceSubType, lyMRaceType, lyMRacerBirthDate, lyMRacerName, lyMRacerPassportImage,
          lyMRacerPlateNo, lyRaceSubType, lyRaceType, lyRacerBirthDate, lyRacerName,
          lyRacerPassportImage, lyRacerPlateNo, spRaceSubType, spRaceType, spRacerFalconType,
          tvRaceSubType, tvRaceType, tvRacerBirthDateError, tvRacerNameError, tvRacerPassportImage,
          tvRacerPassportImageError, tvRacerPlateNoError);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any of the 29 ids therefore fails at the first bind call,
    // with the id's name, rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
