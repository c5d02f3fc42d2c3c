/*
 * Binds the participants layout, whose root is a FrameLayout, to one typed final field per
 * required child view. Callers either inflate the layout with one of the two inflate methods or
 * hand an already inflated root to bind. Both paths end in bind, which looks up each child by id
 * and builds an instance only when all six are found. A missing child stops construction with a
 * NullPointerException that names its resource id, so a returned binding has no null fields.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentParticipantsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lyNumResults;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final AppCompatTextView tvNumResults;

  /**
   * Private, so an instance comes only from bind, and only after every lookup has succeeded.
   */
  private FragmentParticipantsBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout lyNumResults,
      @NonNull RecyclerView rvParticipants, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull AppCompatTextView tvNumResults) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.lyNumResults = lyNumResults;
    this.rvParticipants = rvParticipants;
    this.swipeContainer = swipeContainer;
    this.tvNumResults = tvNumResults;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching. The root therefore gets no layout params from a container
    // and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done separately below, and with false the inflater returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_participants, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipantsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etSearch;
      // findChildViewById searches beneath rootView rather than matching rootView itself, so an id
      // set on the root view is not found here.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lyNumResults;
      LinearLayout lyNumResults = ViewBindings.findChildViewById(rootView, id);
      if (lyNumResults == null) {
        break missingId;
      }

      id = R.id.rvParticipants;
      RecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvNumResults;
      AppCompatTextView tvNumResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNumResults == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new FragmentParticipantsBinding((FrameLayout) rootView, etSearch, ivSearch,
          lyNumResults, rvParticipants, swipeContainer, tvNumResults);
    }
    // id still holds the last id tried, which is the missing one. For example, if rvParticipants
    // is absent, the message ends with a name of the form package:id/rvParticipants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
