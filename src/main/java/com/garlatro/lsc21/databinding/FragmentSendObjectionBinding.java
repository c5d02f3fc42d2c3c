/*
 * Gives typed references to the seven child views and the ConstraintLayout root of the
 * fragment_send_objection layout. Both inflate overloads end in bind, which may also be given a
 * root inflated elsewhere. bind finds each child by id in a fixed order and calls the private
 * constructor only when all seven exist. The first absent child ends the lookups with a
 * NullPointerException that names its id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class FragmentSendObjectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitObjection;

  @NonNull
  public final AppCompatEditText editTextObjection;

  @NonNull
  public final RecyclerView rvObjection;

  @NonNull
  public final AppCompatTextView textViewObjectionFees;

  @NonNull
  public final AppCompatTextView textViewObjectionPrice;

  @NonNull
  public final AppCompatTextView textViewObjectionTitle;

  @NonNull
  public final View viewTop;

  /**
   * Only bind calls this; it stores what bind resolved without checking it again.
   */
  private FragmentSendObjectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmitObjection, @NonNull AppCompatEditText editTextObjection,
      @NonNull RecyclerView rvObjection, @NonNull AppCompatTextView textViewObjectionFees,
      @NonNull AppCompatTextView textViewObjectionPrice,
      @NonNull AppCompatTextView textViewObjectionTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnSubmitObjection = btnSubmitObjection;
    this.editTextObjection = editTextObjection;
    this.rvObjection = rvObjection;
    this.textViewObjectionFees = textViewObjectionFees;
    this.textViewObjectionPrice = textViewObjectionPrice;
    this.textViewObjectionTitle = textViewObjectionTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendObjectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendObjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: when attachToParent is true the root is added with
    // addView afterwards, so parent must then be non-null. Passing parent still lets the inflater
    // build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_send_objection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view that has one of these ids but a different class fails at its assignment with
   * ClassCastException, not with the missing-view message. The root is cast to ConstraintLayout
   * only at construction, after every child has been found.
   */
  @NonNull
  public static FragmentSendObjectionBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so when several views are absent the message names btnSubmitObjection; with
      // it and view_top both missing, view_top is never looked up.
      id = R.id.btnSubmitObjection;
      Button btnSubmitObjection = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitObjection == null) {
        break missingId;
      }

      id = R.id.edit_text_objection;
      AppCompatEditText editTextObjection = ViewBindings.findChildViewById(rootView, id);
      if (editTextObjection == null) {
        break missingId;
      }

      id = R.id.rvObjection;
      RecyclerView rvObjection = ViewBindings.findChildViewById(rootView, id);
      if (rvObjection == null) {
        break missingId;
      }

      id = R.id.text_view_objection_fees;
      AppCompatTextView textViewObjectionFees = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectionFees == null) {
        break missingId;
      }

      id = R.id.text_view_objection_price;
      AppCompatTextView textViewObjectionPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectionPrice == null) {
        break missingId;
      }

      id = R.id.text_view_objection_title;
      AppCompatTextView textViewObjectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewObjectionTitle == null) {
        break missingId;
      }

      // Last check; passing it means all seven fields come from non-null lookups.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new FragmentSendObjectionBinding((ConstraintLayout) rootView, btnSubmitObjection,
          editTextObjection, rvObjection, textViewObjectionFees, textViewObjectionPrice,
          textViewObjectionTitle, viewTop);
    }
    // id still holds the lookup that failed, so the message names that resource in
    // package:type/entry form, e.g. "com.garlatro.lsc21:id/rvObjection".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
