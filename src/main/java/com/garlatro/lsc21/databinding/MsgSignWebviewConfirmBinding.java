/*
 * Binds the signature-confirmation card layout to typed fields. Either inflate path produces a
 * root view and hands it to bind, which finds each required child by id, fails on the first absent
 * one, and only then calls the private constructor. The result holds the card root plus a PDF
 * viewer, a WebView, an image, text views and two card-shaped buttons, so callers reach every view
 * without their own lookups. Instances do not change once built, and every public field is
 * non-null because bind refuses to construct otherwise.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.card.MaterialCardView;

public final class MsgSignWebviewConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as lySignatureConfWebView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvSignatureWebViewConfCancel;

  @NonNull
  public final MaterialCardView cvSignatureWebViewConfOk;

  @NonNull
  public final ImageView imgSignaturePart;

  /**
   * Not a child lookup: bind casts the root itself into this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final MaterialCardView lySignatureConfWebView;

  @NonNull
  public final PDFView pdfvSignatureConf;

  @NonNull
  public final TextView tbLabelDate;

  @NonNull
  public final TextView tbLabelName;

  @NonNull
  public final TextView tbLabelSignature;

  @NonNull
  public final TextView tvSignatureDate;

  @NonNull
  public final TextView tvSignaturePartName;

  @NonNull
  public final TextView tvSignatureWebViewConfCancel;

  @NonNull
  public final TextView tvSignatureWebViewConfOk;

  @NonNull
  public final WebView wbvSignatureConf;

  /**
   * Private so that bind is the only way in, which guarantees each argument was found before the
   * object exists.
   */
  private MsgSignWebviewConfirmBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvSignatureWebViewConfCancel,
      @NonNull MaterialCardView cvSignatureWebViewConfOk, @NonNull ImageView imgSignaturePart,
      @NonNull MaterialCardView lySignatureConfWebView, @NonNull PDFView pdfvSignatureConf,
      @NonNull TextView tbLabelDate, @NonNull TextView tbLabelName,
      @NonNull TextView tbLabelSignature, @NonNull TextView tvSignatureDate,
      @NonNull TextView tvSignaturePartName, @NonNull TextView tvSignatureWebViewConfCancel,
      @NonNull TextView tvSignatureWebViewConfOk, @NonNull WebView wbvSignatureConf) {
    this.rootView = rootView;
    this.cvSignatureWebViewConfCancel = cvSignatureWebViewConfCancel;
    this.cvSignatureWebViewConfOk = cvSignatureWebViewConfOk;
    this.imgSignaturePart = imgSignaturePart;
    this.lySignatureConfWebView = lySignatureConfWebView;
    this.pdfvSignatureConf = pdfvSignatureConf;
    this.tbLabelDate = tbLabelDate;
    this.tbLabelName = tbLabelName;
    this.tbLabelSignature = tbLabelSignature;
    this.tvSignatureDate = tvSignatureDate;
    this.tvSignaturePartName = tvSignaturePartName;
    this.tvSignatureWebViewConfCancel = tvSignatureWebViewConfCancel;
    this.tvSignatureWebViewConfOk = tvSignatureWebViewConfOk;
    this.wbvSignatureConf = wbvSignatureConf;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the inflated root gets no layout
   * params from one and is left detached.
   */
  @NonNull
  public static MsgSignWebviewConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSignWebviewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is always false
    // here and done separately below, so bind works on the layout's own root rather than on the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.msg_sign_webview_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a MaterialCardView, since it is cast without a check and any other
   * type throws ClassCastException.
   */
  @NonNull
  public static MsgSignWebviewConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the constructor and landing
    // at the error code below, so there is one shared failure path instead of one throw per view.
    missingId: {
      // Setting id before each lookup lets the failure path report which view was missing. The
      // lookups run in this fixed order, so if both tbLabelName and tvSignatureDate are absent the
      // message names tbLabelName.
      id = R.id.cvSignatureWebViewConfCancel;
      MaterialCardView cvSignatureWebViewConfCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvSignatureWebViewConfCancel == null) {
        break missingId;
      }

      id = R.id.cvSignatureWebViewConfOk;
      MaterialCardView cvSignatureWebViewConfOk = ViewBindings.findChildViewById(rootView, id);
      if (cvSignatureWebViewConfOk == null) {
        break missingId;
      }

      id = R.id.imgSignaturePart;
      ImageView imgSignaturePart = ViewBindings.findChildViewById(rootView, id);
      if (imgSignaturePart == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up among its children, so this step never
      // fails and yields the same object as rootView.
      MaterialCardView lySignatureConfWebView = (MaterialCardView) rootView;

      id = R.id.pdfvSignatureConf;
      PDFView pdfvSignatureConf = ViewBindings.findChildViewById(rootView, id);
      if (pdfvSignatureConf == null) {
        break missingId;
      }

      id = R.id.tbLabelDate;
      TextView tbLabelDate = ViewBindings.findChildViewById(rootView, id);
      if (tbLabelDate == null) {
        break missingId;
      }

      id = R.id.tbLabelName;
      TextView tbLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tbLabelName == null) {
        break missingId;
      }

      id = R.id.tbLabelSignature;
      TextView tbLabelSignature = ViewBindings.findChildViewById(rootView, id);
      if (tbLabelSignature == null) {
        break missingId;
      }

      id = R.id.tvSignatureDate;
      TextView tvSignatureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureDate == null) {
        break missingId;
      }

      id = R.id.tvSignaturePartName;
      TextView tvSignaturePartName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignaturePartName == null) {
        break missingId;
      }

      id = R.id.tvSignatureWebViewConfCancel;
      TextView tvSignatureWebViewConfCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureWebViewConfCancel == null) {
        break missingId;
      }

      id = R.id.tvSignatureWebViewConfOk;
      TextView tvSignatureWebViewConfOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureWebViewConfOk == null) {
        break missingId;
      }

      id = R.id.wbvSignatureConf;
      WebView wbvSignatureConf = ViewBindings.findChildViewById(rootView, id);
      if (wbvSignatureConf == null) {
        break missingId;
      }

      return new MsgSignWebviewConfirmBinding((MaterialCardView) rootView,
          cvSignatureWebViewConfCancel, cvSignatureWebViewConfOk, imgSignaturePart,
          lySignatureConfWebView, pdfvSignatureConf, tbLabelDate, tbLabelName, tbLabelSignature,
          tvSignatureDate, tvSignaturePartName, tvSignatureWebViewConfCancel,
          tvSignatureWebViewConfOk, wbvSignatureConf);
    }
    // id still holds the last id tried, and getResourceName turns it into its full
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
