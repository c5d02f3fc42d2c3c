/*
 * Gives typed access to the views of the fragment_race_registration2 layout: a FrameLayout root
 * plus 34 descendants, made up of a Button, EditTexts, TextViews, ImageViews, LinearLayouts,
 * Spinners and a RecyclerView. Both inflate overloads inflate that layout and hand the root to
 * bind. bind resolves every id in declaration order and calls the private constructor only after
 * all 34 lookups succeed. An instance therefore never holds a null field, and a layout that lacks
 * any id yields an exception naming the first absent one. The binding only stores references; it
 * sets no text, adapters or listeners.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

/**
 * Final with a private constructor, so bind is the only way to get an instance and each field is
 * set once, in the constructor.
 */
public final class FragmentRaceRegistration2Binding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot(), which returns it typed as FrameLayout rather
   * than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is final and non-null for the binding's lifetime, holding the same
   * view object that bind found in the hierarchy.
   */
  @NonNull
  public final Button btnRegister;

  /**
   * Typed as TextView, unlike the three EditText fields that follow, so only TextView methods are
   * available through it; the view at this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView etRacerBirthDate;

  @NonNull
  public final EditText etRacerName;

  @NonNull
  public final EditText etRacerPlateNo;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView imgRaceRound;

  @NonNull
  public final ImageView imgRaceType;

  @NonNull
  public final ImageView imgRacerPassportImage;

  @NonNull
  public final LinearLayout lyMRaceRound;

  @NonNull
  public final LinearLayout lyMRaceSubType;

  @NonNull
  public final LinearLayout lyMRacerBirthDate;

  @NonNull
  public final LinearLayout lyMRacerName;

  @NonNull
  public final LinearLayout lyMRacerPassportImage;

  @NonNull
  public final LinearLayout lyMRacerPlateNo;

  @NonNull
  public final LinearLayout lyRaceRound;

  @NonNull
  public final LinearLayout lyRaceSubType;

  @NonNull
  public final LinearLayout lyRacerBirthDate;

  @NonNull
  public final LinearLayout lyRacerName;

  @NonNull
  public final LinearLayout lyRacerPassportImage;

  @NonNull
  public final LinearLayout lyRacerPlateNo;

  @NonNull
  public final LinearLayout lyUserName;

  /**
   * Only the reference is held. Nothing in this class sets an adapter or layout manager, so
   * whoever holds the binding must supply them before the list shows any items.
   */
  @NonNull
  public final RecyclerView rvMyProperty;

  /**
   * The three Spinners are likewise bound without adapters, so any entries they show are set from
   * outside this class.
   */
  @NonNull
  public final Spinner spRaceRound;

  @NonNull
  public final Spinner spRaceSubType;

  @NonNull
  public final Spinner spRacerFalconType;

  @NonNull
  public final TextView tvRaceRound;

  @NonNull
  public final TextView tvRaceRoundError;

  @NonNull
  public final TextView tvRaceSubType;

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

  @NonNull
  public final TextView tvUserNameError;

  /**
   * Stores all 34 references without checking them and relies on bind having rejected nulls first.
   * Its parameter order must stay in step with the argument list in bind.
   */
  private FragmentRaceRegistration2Binding(@NonNull FrameLayout rootView,
      @NonNull Button btnRegister, @NonNull TextView etRacerBirthDate,
      @NonNull EditText etRacerName, @NonNull EditText etRacerPlateNo,
      @NonNull EditText etUserName, @NonNull ImageView imgRaceRound,
      @NonNull ImageView imgRaceType, @NonNull ImageView imgRacerPassportImage,
      @NonNull LinearLayout lyMRaceRound, @NonNull LinearLayout lyMRaceSubType,
      @NonNull LinearLayout lyMRacerBirthDate, @NonNull LinearLayout lyMRacerName,
      @NonNull LinearLayout lyMRacerPassportImage, @NonNull LinearLayout lyMRacerPlateNo,
      @NonNull LinearLayout lyRaceRound, @NonNull LinearLayout lyRaceSubType,
      @NonNull LinearLayout lyRacerBirthDate, @NonNull LinearLayout lyRacerName,
      @NonNull LinearLayout lyRacerPassportImage, @NonNull LinearLayout lyRacerPlateNo,
      @NonNull LinearLayout lyUserName, @NonNull RecyclerView rvMyProperty,
      @NonNull Spinner spRaceRound, @NonNull Spinner spRaceSubType,
      @NonNull Spinner spRacerFalconType, @NonNull TextView tvRaceRound,
      @NonNull TextView tvRaceRoundError, @NonNull TextView tvRaceSubType,
      @NonNull TextView tvRacerBirthDateError, @NonNull TextView tvRacerNameError,
      @NonNull TextView tvRacerPassportImage, @NonNull TextView tvRacerPassportImageError,
      @NonNull TextView tvRacerPlateNoError, @NonNull TextView tvUserNameError) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etRacerBirthDate = etRacerBirthDate;
    this.etRacerName = etRacerName;
    this.etRacerPlateNo = etRacerPlateNo;
    this.etUserName = etUserName;
    this.imgRaceRound = imgRaceRound;
    this.imgRaceType = imgRaceType;
    this.imgRacerPassportImage = imgRacerPassportImage;
    this.lyMRaceRound = lyMRaceRound;
    this.lyMRaceSubType = lyMRaceSubType;
    this.lyMRacerBirthDate = lyMRacerBirthDate;
    this.lyMRacerName = lyMRacerName;
    this.lyMRacerPassportImage = lyMRacerPassportImage;
    this.lyMRacerPlateNo = lyMRacerPlateNo;
    this.lyRaceRound = lyRaceRound;
    this.lyRaceSubType = lyRaceSubType;
    this.lyRacerBirthDate = lyRacerBirthDate;
    this.lyRacerName = lyRacerName;
    this.lyRacerPassportImage = lyRacerPassportImage;
    this.lyRacerPlateNo = lyRacerPlateNo;
    this.lyUserName = lyUserName;
    this.rvMyProperty = rvMyProperty;
    this.spRaceRound = spRaceRound;
    this.spRaceSubType = spRaceSubType;
    this.spRacerFalconType = spRacerFalconType;
    this.tvRaceRound = tvRaceRound;
    this.tvRaceRoundError = tvRaceRoundError;
    this.tvRaceSubType = tvRaceSubType;
    this.tvRacerBirthDateError = tvRacerBirthDateError;
    this.tvRacerNameError = tvRacerNameError;
    this.tvRacerPassportImage = tvRacerPassportImage;
    this.tvRacerPassportImageError = tvRacerPassportImageError;
    this.tvRacerPlateNoError = tvRacerPlateNoError;
    this.tvUserNameError = tvUserNameError;
  }

  /**
   * Returns the FrameLayout that was inflated, never the parent passed to inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root gets no layout params from a
   * parent and the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentRaceRegistration2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null because addView is invoked on it; with
   * false, parent may be null and is used only while inflating.
   */
  @NonNull
  public static FragmentRaceRegistration2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, so inflate returns the layout's
    // own root instead of parent; a non-null parent still contributes layout params for that root.
    View root = inflater.inflate(R.layout.fragment_race_registration2, parent, false);
    // Attaching here, after inflation, yields the same hierarchy as letting the inflater attach,
    // while keeping root as the FrameLayout that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only the output of inflate, as long as rootView is a
   * FrameLayout whose descendants carry all 34 ids.
   */
  @NonNull
  public static FragmentRaceRegistration2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from any check below skips the return and falls through to the throw. At that point
    // id holds the id of the lookup that came back null.
    missingId: {
      id = R.id.btnRegister;
      // Only descendants of rootView are searched, never rootView itself. A rootView that is not a
      // ViewGroup has no children, so this first lookup fails and btnRegister is the id reported.
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etRacerBirthDate;
      // The view found at each id is cast to the local's declared type on assignment. A layout
      // view of an unrelated class at that id therefore throws ClassCastException here rather than
      // a missing-view error.
      TextView etRacerBirthDate = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.imgRaceRound;
      ImageView imgRaceRound = ViewBindings.findChildViewById(rootView, id);
      if (imgRaceRound == null) {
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

      id = R.id.lyMRaceRound;
      LinearLayout lyMRaceRound = ViewBindings.findChildViewById(rootView, id);
      if (lyMRaceRound == null) {
        break missingId;
      }

      id = R.id.lyMRaceSubType;
      LinearLayout lyMRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (lyMRaceSubType == null) {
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

      id = R.id.lyRaceRound;
      LinearLayout lyRaceRound = ViewBindings.findChildViewById(rootView, id);
      if (lyRaceRound == null) {
        break missingId;
      }

      id = R.id.lyRaceSubType;
      LinearLayout lyRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (lyRaceSubType == null) {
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

      id = R.id.lyUserName;
      LinearLayout lyUserName = ViewBindings.findChildViewById(rootView, id);
      if (lyUserName == null) {
        break missingId;
      }

      id = R.id.rvMyProperty;
      RecyclerView rvMyProperty = ViewBindings.findChildViewById(rootView, id);
      if (rvMyProperty == null) {
        break missingId;
      }

      id = R.id.spRaceRound;
      Spinner spRaceRound = ViewBindings.findChildViewById(rootView, id);
      if (spRaceRound == null) {
        break missingId;
      }

      id = R.id.spRaceSubType;
      Spinner spRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (spRaceSubType == null) {
        break missingId;
      }

      id = R.id.spRacerFalconType;
      Spinner spRacerFalconType = ViewBindings.findChildViewById(rootView, id);
      if (spRacerFalconType == null) {
        break missingId;
      }

      id = R.id.tvRaceRound;
      TextView tvRaceRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceRound == null) {
        break missingId;
      }

      id = R.id.tvRaceRoundError;
      TextView tvRaceRoundError = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceRoundError == null) {
        break missingId;
      }

      id = R.id.tvRaceSubType;
      TextView tvRaceSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceSubType == null) {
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

      id = R.id.tvUserNameError;
      TextView tvUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameError == null) {
        break missingId;
      }

      // The lookups do not check the root's type, so a root other than FrameLayout throws
      // ClassCastException here even after all 34 children were found. The argument order mirrors
      // the constructor's parameters one for one.
      return new FragmentRaceRegistration2Binding((FrameLayout) rootView, btnRegister,
          etRacerBirthDate, etRacerName, etRacerPlateNo, etUserName, imgRaceRound, imgRaceType,
          imgRacerPassportImage, lyMRaceRound, lyMRaceSubType, lyMRacerBirthDate, lyMRacerName,
          lyMRacerPassportImage, lyMRacerPlateNo, lyRaceRound, lyRaceSubType, lyRacerBirthDate,
          lyRacerName, lyRacerPassportImage, lyRacerPlateNo, lyUserName, rvMyProperty, spRaceRound,
          spRaceSubType, spRacerFalconType, tvRaceRound, tvRaceRoundError, tvRaceSubType,
          tvRacerBirthDateError, tvRacerNameError, tvRacerPassportImage, tvRacerPassportImageError,
          tvRacerPlateNoError, tvUserNameError);
    }
    // getResourceName turns the numeric id back into package:type/entry form. For example, if
    // every lookup through lyUserName succeeded but rvMyProperty is absent, the message ends with
    // id/rvMyProperty. Views after the failing one are never looked up, so each call reports only
    // one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it passes out through both inflate overloads
    // to their callers without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
