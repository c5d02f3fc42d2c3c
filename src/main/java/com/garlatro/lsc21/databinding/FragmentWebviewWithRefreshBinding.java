/*
 * Binds the fragment_webview_with_refresh layout: a LinearLayout root holding a WebView, a PDFView
 * and a SwipeRefreshLayout. inflate builds the tree and passes its root to bind. bind finds all
 * three children by id in a fixed order before constructing anything, so a binding never has an
 * unset field. Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentWebviewWithRefreshBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast fails if the layout root is a different class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentWebviewWithRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull WebView mWebView, @NonNull PDFView pdfView,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.mWebView = mWebView;
    this.pdfView = pdfView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; addView attaches the root on request and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_webview_with_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewWithRefreshBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order is mWebView, pdfView, then swipeContainer; with pdfView and swipeContainer both
    // absent, the block exits at pdfView and only R.id.pdfView is reported.
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentWebviewWithRefreshBinding((LinearLayout) rootView, mWebView, pdfView,
          swipeContainer);
    }
    // id still holds the view whose lookup failed, and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
