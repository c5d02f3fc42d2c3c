/*
 * Binds the fragment_webview layout, whose LinearLayout root holds a WebView and a PDFView.
 * inflate builds the tree and passes its root to bind. bind requires both children, checks
 * mWebView first, and throws a NullPointerException naming the first id it cannot find.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentWebviewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast fails if the layout root is a different class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final PDFView pdfView;

  private FragmentWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView mWebView,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.mWebView = mWebView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches only on request; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // Reached only when mWebView was found; if both views are absent, the message names
      // R.id.mWebView, not R.id.pdfView.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Only here are both views known to be non-null.
      return new FragmentWebviewBinding((LinearLayout) rootView, mWebView, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
