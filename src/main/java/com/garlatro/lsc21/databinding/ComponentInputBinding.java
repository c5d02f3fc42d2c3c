/*
 * Binds the component_input layout, whose root is a LinearLayout, to typed fields for its text
 * field, icons, name container and error label. Both inflate overloads build the view tree and
 * hand the root to bind. bind looks up the six children by id in a fixed order and creates the
 * binding only when all of them are found; otherwise it throws. Every field is final and set once,
 * so a binding always matches the tree it was built from.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlatro.lsc21.R;

public final class ComponentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout lyName;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so the only way to get an instance is through bind, and only after every child has
   * been found.
   */
  private ComponentInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorIcon,
      @NonNull EditText etContent, @NonNull ImageView icon, @NonNull LinearLayout lyName,
      @NonNull ImageView successIcon, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.etContent = etContent;
    this.icon = icon;
    this.lyName = lyName;
    this.successIcon = successIcon;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params and the view
    // is added once, below. Passing true for attachToParent requires a non-null parent, or addView
    // is called on null.
    View root = inflater.inflate(R.layout.component_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If etContent is absent, for example, id still holds R.id.etContent at the break, so the
    // error names that view. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // This id comes from the media library's R class, not the app's own, so the layout has to
      // carry that id for the lookup to succeed.
      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lyName;
      LinearLayout lyName = ViewBindings.findChildViewById(rootView, id);
      if (lyName == null) {
        break missingId;
      }

      id = R.id.successIcon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ComponentInputBinding((LinearLayout) rootView, errorIcon, etContent, icon, lyName,
          successIcon, tvError);
    }
    // getResourceName returns the id as package:type/entry, and that text goes into a
    // NullPointerException rather than the method returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
