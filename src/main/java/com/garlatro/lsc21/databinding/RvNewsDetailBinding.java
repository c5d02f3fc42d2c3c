/*
 * Gives typed access to the views of the rv_news_detail layout: a share card, an image, a WebView
 * and a date and title text view under a LinearLayout root. Both inflate overloads end in bind,
 * which looks up each child by id and builds the holder only when all five are found, otherwise
 * throwing with the missing view's resource name.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public final class RvNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvShareNews;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsTitle;

  private RvNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvShareNews, @NonNull ImageView imgNews,
      @NonNull WebView mWebView, @NonNull TextView tvNewsDate, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.cvShareNews = cvShareNews;
    this.imgNews = imgNews;
    this.mWebView = mWebView;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater give the root layout params for that
    // parent while attaching stays under the flag; a true flag needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.rv_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id still naming that view; lookups run in field
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.cvShareNews;
      MaterialCardView cvShareNews = ViewBindings.findChildViewById(rootView, id);
      if (cvShareNews == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.tvNewsDate;
      TextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RvNewsDetailBinding((LinearLayout) rootView, cvShareNews, imgNews, mWebView,
          tvNewsDate, tvNewsTitle);
    }
    // getResourceName gives package:type/entry, so a missing image view yields a message ending in
    // com.garlatro.lsc21:id/imgNews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
