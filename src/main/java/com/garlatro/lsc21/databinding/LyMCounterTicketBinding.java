/*
 * Binds the ly_m_counter_ticket layout, which has the same ids as ly_m_counter but a LinearLayout
 * root. inflate builds the tree and defers to bind. bind reuses the root as lyCounter10 and then
 * requires the count and text TextViews in that order. Code that works with one of the two counter
 * holders cannot take the other, since their root types differ.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class LyMCounterTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyCounter10;

  @NonNull
  public final TextView tvCounter10Count;

  @NonNull
  public final TextView tvCounter10Text;

  private LyMCounterTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyCounter10, @NonNull TextView tvCounter10Count,
      @NonNull TextView tvCounter10Text) {
    this.rootView = rootView;
    this.lyCounter10 = lyCounter10;
    this.tvCounter10Count = tvCounter10Count;
    this.tvCounter10Text = tvCounter10Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyMCounterTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyMCounterTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_m_counter_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyMCounterTicketBinding bind(@NonNull View rootView) {
    // The root doubles as lyCounter10; a root that is not a LinearLayout throws ClassCastException
    // before either lookup.
    LinearLayout lyCounter10 = (LinearLayout) rootView;

    // id is overwritten before each lookup, so it still holds the failing id when control breaks
    // out of the block.
    int id;
    missingId: {
      id = R.id.tvCounter10Count;
      // A null here skips the text lookup entirely, so only the count id is reported even if both
      // views are absent.
      TextView tvCounter10Count = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter10Count == null) {
        break missingId;
      }

      id = R.id.tvCounter10Text;
      TextView tvCounter10Text = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter10Text == null) {
        break missingId;
      }

      // Built only after both lookups return views, so the holder never carries a null field.
      return new LyMCounterTicketBinding((LinearLayout) rootView, lyCounter10, tvCounter10Count,
          tvCounter10Text);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
