/*
 * Binds the fragment_ticket_scan layout to typed view fields: a card, a CodeScannerView and four
 * text views. inflate builds the tree and passes its root to bind. bind checks each required child
 * in a fixed order and either returns a binding holding all six, or throws a NullPointerException
 * naming the first id not found. The private constructor means bind is the only way to get an
 * instance.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.card.MaterialCardView;

public final class FragmentTicketScanBinding implements ViewBinding {
  /**
   * Root of the layout; bind's cast requires it to be a FrameLayout, otherwise a
   * ClassCastException is thrown before the binding exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView btnScan;

  @NonNull
  public final CodeScannerView csvQr;

  @NonNull
  public final TextView tvCounter1Count;

  @NonNull
  public final TextView tvCounter1Text;

  @NonNull
  public final TextView tvCounter2Count;

  @NonNull
  public final TextView tvCounter2Text;

  /**
   * Stores each argument unchanged; bind has already checked every one for null.
   */
  private FragmentTicketScanBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView btnScan, @NonNull CodeScannerView csvQr,
      @NonNull TextView tvCounter1Count, @NonNull TextView tvCounter1Text,
      @NonNull TextView tvCounter2Count, @NonNull TextView tvCounter2Text) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.csvQr = csvQr;
    this.tvCounter1Count = tvCounter1Count;
    this.tvCounter1Text = tvCounter1Text;
    this.tvCounter2Count = tvCounter2Count;
    this.tvCounter2Text = tvCounter2Text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root itself only on request, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_ticket_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, which is alphabetical by name, and that order decides what is
    // reported: with csvQr and tvCounter2Text both absent, the block exits at csvQr and the
    // message names R.id.csvQr alone.
    missingId: {
      id = R.id.btnScan;
      MaterialCardView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.csvQr;
      CodeScannerView csvQr = ViewBindings.findChildViewById(rootView, id);
      if (csvQr == null) {
        break missingId;
      }

      id = R.id.tvCounter1Count;
      TextView tvCounter1Count = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter1Count == null) {
        break missingId;
      }

      id = R.id.tvCounter1Text;
      TextView tvCounter1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter1Text == null) {
        break missingId;
      }

      id = R.id.tvCounter2Count;
      TextView tvCounter2Count = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter2Count == null) {
        break missingId;
      }

      id = R.id.tvCounter2Text;
      TextView tvCounter2Text = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter2Text == null) {
        break missingId;
      }

      return new FragmentTicketScanBinding((FrameLayout) rootView, btnScan, csvQr, tvCounter1Count,
          tvCounter1Text, tvCounter2Count, tvCounter2Text);
    }
    // getResourceName expands the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
