/*
 * Binds the signature-drawing card layout. inflate creates the root and passes it to bind, which
 * resolves a signature pad, three card buttons and two text views by id, stopping at the first
 * that is missing, before the private constructor stores them. The card root is stored twice, as
 * rootView and as lySignature, so both refer to one object. Every public field is final and
 * non-null once an instance exists.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.card.MaterialCardView;

public final class MsgSignatureBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvSignatureCancel;

  @NonNull
  public final MaterialCardView cvSignatureClear;

  @NonNull
  public final MaterialCardView cvSignatureSave;

  @NonNull
  public final MaterialCardView lySignature;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvSignatureCancel;

  @NonNull
  public final TextView tvSignatureSave;

  /**
   * Reachable only through bind, so no instance can hold a missing view.
   */
  private MsgSignatureBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvSignatureCancel, @NonNull MaterialCardView cvSignatureClear,
      @NonNull MaterialCardView cvSignatureSave, @NonNull MaterialCardView lySignature,
      @NonNull SignaturePad signaturePad, @NonNull TextView tvSignatureCancel,
      @NonNull TextView tvSignatureSave) {
    this.rootView = rootView;
    this.cvSignatureCancel = cvSignatureCancel;
    this.cvSignatureClear = cvSignatureClear;
    this.cvSignatureSave = cvSignatureSave;
    this.lySignature = lySignature;
    this.signaturePad = signaturePad;
    this.tvSignatureCancel = tvSignatureCancel;
    this.tvSignatureSave = tvSignatureSave;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is set, so the returned view is the
    // layout root itself and not the parent.
    View root = inflater.inflate(R.layout.msg_signature, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView, since the casts below are unchecked and any other type
   * throws ClassCastException.
   */
  @NonNull
  public static MsgSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the code after this block, so the constructor call at its end runs
    // only when all six children were found.
    missingId: {
      // id is updated before each lookup so that after a break it names the view that failed.
      // Lookups go in this order, so a layout missing both signaturePad and tvSignatureSave
      // reports signaturePad.
      id = R.id.cvSignatureCancel;
      MaterialCardView cvSignatureCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvSignatureCancel == null) {
        break missingId;
      }

      id = R.id.cvSignatureClear;
      MaterialCardView cvSignatureClear = ViewBindings.findChildViewById(rootView, id);
      if (cvSignatureClear == null) {
        break missingId;
      }

      id = R.id.cvSignatureSave;
      MaterialCardView cvSignatureSave = ViewBindings.findChildViewById(rootView, id);
      if (cvSignatureSave == null) {
        break missingId;
      }

      // The root itself, not a child lookup, so this step cannot fail.
      MaterialCardView lySignature = (MaterialCardView) rootView;

      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tvSignatureCancel;
      TextView tvSignatureCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureCancel == null) {
        break missingId;
      }

      id = R.id.tvSignatureSave;
      TextView tvSignatureSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureSave == null) {
        break missingId;
      }

      return new MsgSignatureBinding((MaterialCardView) rootView, cvSignatureCancel,
          cvSignatureClear, cvSignatureSave, lySignature, signaturePad, tvSignatureCancel,
          tvSignatureSave);
    }
    // Converts the remembered id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
