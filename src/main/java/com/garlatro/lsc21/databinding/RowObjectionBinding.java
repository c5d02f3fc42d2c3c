/*
 * Declares the data-binding contract for the objection row layout: two bindable variables, a size
 * and an ObjectionModel, plus references to the five views the layout binds. The setters are
 * abstract, so a concrete subclass decides how a new value reaches the views, while the getters
 * just return the protected fields. Every static inflate and bind overload goes through the
 * data-binding library with the row_objection layout; the overloads without a component argument
 * supply the library's default component.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlatro.lsc21.R;
import com.garlatro.lsc21.model.ObjectionModel;

public abstract class RowObjectionBinding extends ViewDataBinding {
  @Bindable
  protected Integer mSize;

  @Bindable
  protected ObjectionModel mDataModel;

  @NonNull
  public final AppCompatImageView imageViewDateOnBackground;

  @NonNull
  public final AppCompatTextView textViewApproval;

  @NonNull
  public final AppCompatTextView textViewDateOnBackground;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final View viewObjection;

  /**
   * Passes the binding component, root and count of observed local fields to ViewDataBinding, then
   * stores the views the subclass has already located.
   */
  protected RowObjectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewDateOnBackground, AppCompatTextView textViewApproval,
      AppCompatTextView textViewDateOnBackground, AppCompatTextView textViewTitle,
      View viewObjection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewDateOnBackground = imageViewDateOnBackground;
    this.textViewApproval = textViewApproval;
    this.textViewDateOnBackground = textViewDateOnBackground;
    this.textViewTitle = textViewTitle;
    this.viewObjection = viewObjection;
  }

  public abstract void setSize(@Nullable Integer size);

  @Nullable
  public Integer getSize() {
    return mSize;
  }

  public abstract void setDataModel(@Nullable ObjectionModel dataModel);

  @Nullable
  public ObjectionModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static RowObjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowObjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowObjectionBinding>inflateInternal(inflater, R.layout.row_objection, root, attachToRoot, component);
  }

  @NonNull
  public static RowObjectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowObjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, like the form above but with an explicit
    // component.
    return ViewDataBinding.<RowObjectionBinding>inflateInternal(inflater, R.layout.row_objection, null, false, component);
  }

  public static RowObjectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowObjectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Lets the library build the binding registered for row_objection from this view and casts the
    // result to this type.
    return (RowObjectionBinding)bind(component, view, R.layout.row_objection);
  }
}
