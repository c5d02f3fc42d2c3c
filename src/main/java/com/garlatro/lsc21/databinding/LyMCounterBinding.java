/*
 * Binds the ly_m_counter layout: a ConstraintLayout root with a count TextView and a label
 * TextView. inflate creates the tree and passes it to bind. bind reuses the root as lyCounter10
 * and fetches the two text views in order. The holder is built only when both exist; otherwise
 * bind throws with the name of the first missing id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class LyMCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyCounter10;

  @NonNull
  public final TextView tvCounter10Count;

  @NonNull
  public final TextView tvCounter10Text;

  private LyMCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyCounter10, @NonNull TextView tvCounter10Count,
      @NonNull TextView tvCounter10Text) {
    this.rootView = rootView;
    this.lyCounter10 = lyCounter10;
    this.tvCounter10Count = tvCounter10Count;
    this.tvCounter10Text = tvCounter10Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyMCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyMCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_m_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyMCounterBinding bind(@NonNull View rootView) {
    // lyCounter10 and the root are the same object; the cast here runs before the lookups, so a
    // non-ConstraintLayout root fails first.
    ConstraintLayout lyCounter10 = (ConstraintLayout) rootView;

    // id tracks the current lookup so the shared error path after the block can report which child
    // was missing.
    int id;
    missingId: {
      id = R.id.tvCounter10Count;
      // Count is looked up before text. With neither present, the error reports tvCounter10Count.
      TextView tvCounter10Count = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter10Count == null) {
        break missingId;
      }

      id = R.id.tvCounter10Text;
      TextView tvCounter10Text = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter10Text == null) {
        break missingId;
      }

      // Reached only when both text views were found, so every field of the holder is non-null.
      return new LyMCounterBinding((ConstraintLayout) rootView, lyCounter10, tvCounter10Count,
          tvCounter10Text);
    }
    // The resource name gives the message a readable id in place of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
