/*
 * Binds the layout for adding participants to an order, with a FrameLayout root, to a search
 * field, a list and a title. The inflate overloads inflate it detached, optionally add it to a
 * parent, and pass the root to bind. bind checks the three children in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentParticipationsOrderToaddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvParticipation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after all three views are found.
   */
  private FragmentParticipationsOrderToaddBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView rvParticipation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvParticipation = rvParticipation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipationsOrderToaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipationsOrderToaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With false the inflater returns the layout root,
    // which is attached below only if requested.
    View root = inflater.inflate(R.layout.fragment_participations_order_toadd, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipationsOrderToaddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etSearch;
      // Searches below rootView; a null result leaves id set to R.id.etSearch and jumps straight
      // to the throw.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvParticipation;
      RecyclerView rvParticipation = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentParticipationsOrderToaddBinding((FrameLayout) rootView, etSearch,
          rvParticipation, tvTitle);
    }
    // getResourceName turns the failed id into its full name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
