/*
 * Binds the fragment_race_admin_result_add_first layout, exposing a LinearLayout, a RecyclerView
 * and a SwipeRefreshLayout as public final fields. inflate builds the tree and hands its root to
 * bind, which looks up the three ids in order and either constructs the binding or throws a
 * NullPointerException naming the first missing id; getRoot returns the FrameLayout root.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentRaceAdminResultAddFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final RecyclerView rvParticipation;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentRaceAdminResultAddFirstBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lyEmpty, @NonNull RecyclerView rvParticipation,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.lyEmpty = lyEmpty;
    this.rvParticipation = rvParticipation;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaceAdminResultAddFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters stay unresolved and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaceAdminResultAddFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent; parent only
    // supplies layout parameters, and attachToParent true requires it to be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_race_admin_result_add_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaceAdminResultAddFirstBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception after this block names the first missing
    // view, e.g. "com.garlatro.lsc21:id/rvParticipation".
    missingId: {
      id = R.id.lyEmpty;
      LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.rvParticipation;
      RecyclerView rvParticipation = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipation == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise bind fails with
      // ClassCastException after all three lookups pass.
      return new FragmentRaceAdminResultAddFirstBinding((FrameLayout) rootView, lyEmpty,
          rvParticipation, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
