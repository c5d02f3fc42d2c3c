/*
 * Binds the fragment_vp_news layout, a FrameLayout root with a single required ViewPager2. inflate
 * builds the tree and passes its root to bind, which looks up the pager and returns the binding,
 * or throws a NullPointerException naming the pager's id.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlatro.lsc21.R;

public final class FragmentVpNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpNews;

  private FragmentVpNewsBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 vpNews) {
    this.rootView = rootView;
    this.vpNews = vpNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView attaches, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vp_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpNewsBinding bind(@NonNull View rootView) {
    // With only one view to find, the missing case throws directly instead of breaking out of a
    // labelled block.
    int id = R.id.vpNews;
    ViewPager2 vpNews = ViewBindings.findChildViewById(rootView, id);
    if (vpNews == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a FrameLayout.
    return new FragmentVpNewsBinding((FrameLayout) rootView, vpNews);
  }
}
