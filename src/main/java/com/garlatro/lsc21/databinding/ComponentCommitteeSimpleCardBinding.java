/*
 * Wraps the component_committee_simple_card layout, whose root is a LinearLayoutCompat with no
 * id-bound children, so the binding carries only that root, reached through getRoot.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garlatro.lsc21.R;

public final class ComponentCommitteeSimpleCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ComponentCommitteeSimpleCardBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCommitteeSimpleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCommitteeSimpleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only when asked, so bind always receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.component_committee_simple_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCommitteeSimpleCardBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard, because a null root would otherwise
    // pass the cast and give a binding whose getRoot is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayoutCompat throws ClassCastException at this cast.
    return new ComponentCommitteeSimpleCardBinding((LinearLayoutCompat) rootView);
  }
}
