/*
 * Declares the data-binding holder for the rv_participation_admin layout: one text view, name,
 * plus two bindable variables, a String model and an Integer size. The setters are abstract;
 * RvParticipationAdminBindingImpl stores the values, marks them dirty and rebuilds the name text
 * from them. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * this layout id, passing the default DataBindingComponent unless a component is given.
 */
package com.garlatro.lsc21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlatro.lsc21.R;

public abstract class RvParticipationAdminBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView name;

  /**
   * Written by the subclass setter, which also raises a dirty bit; assigning the field directly
   * changes what getModel returns without requesting a rebind.
   */
  @Bindable
  protected String mModel;

  @Bindable
  protected Integer mSize;

  /**
   * _localFieldCount is passed on unchanged; the implementation gives 0, as it observes no fields.
   */
  protected RvParticipationAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setModel(@Nullable String model);

  @Nullable
  public String getModel() {
    return mModel;
  }

  public abstract void setSize(@Nullable Integer size);

  @Nullable
  public Integer getSize() {
    return mSize;
  }

  @NonNull
  public static RvParticipationAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvParticipationAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvParticipationAdminBinding>inflateInternal(inflater, R.layout.rv_participation_admin, root, attachToRoot, component);
  }

  @NonNull
  public static RvParticipationAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvParticipationAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvParticipationAdminBinding>inflateInternal(inflater, R.layout.rv_participation_admin, null, false, component);
  }

  @NonNull
  public static RvParticipationAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvParticipationAdminBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for the layout id, hence the cast to
    // this type.
    return (RvParticipationAdminBinding)bind(component, view, R.layout.rv_participation_admin);
  }
}
