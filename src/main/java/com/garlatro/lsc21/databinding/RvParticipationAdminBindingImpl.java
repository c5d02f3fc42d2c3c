/*
 * Implements the admin-row binding, keeping the root MaterialCardView and the name text view and
 * filling name from model and size. Setters store a value, raise a dirty bit and request a rebind;
 * executeBindings takes and clears the bits under the lock and formats the text when any is set.
 * The constructor calls invalidateAll, so the first pass runs before either variable is set.
 */
package com.garlatro.lsc21.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlatro.lsc21.R;
import com.google.android.material.card.MaterialCardView;

public class RvParticipationAdminBindingImpl extends RvParticipationAdminBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final MaterialCardView mboundView0;

  public RvParticipationAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array: index 0 is the root card, index 1 the name view,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RvParticipationAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 routes to setModel and 3 to setSize, the same ids passed to notifyPropertyChanged;
    // other ids return false.
    if (2 == variableId) {
      setModel((String) variable);
    }
    else if (3 == variableId) {
      setSize((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable String Model) {
    this.mModel = Model;
    synchronized(this) {
      // OR keeps pending bits, so setting model then size before a pass leaves 0x3 and one
      // executeBindings handles both.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setSize(@Nullable Integer Size) {
    this.mSize = Size;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock lets a setter running during this pass raise a
    // fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String model = mModel;
    java.lang.Integer size = mSize;
    java.lang.String javaLangStringNameRVJavaLangIntegerSizeJavaLangStringNameString0 = null;

    // After setSize alone dirtyFlags is 0x2; 0x2 & 0x7 is nonzero, so the text is rebuilt from the
    // current model and the new size.
    if ((dirtyFlags & 0x7L) != 0) {

        javaLangStringNameRVJavaLangIntegerSizeJavaLangStringNameString0 = getRoot().getContext().getString(R.string.dynamic_string_with_space, model, size);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.name, javaLangStringNameRVJavaLangIntegerSizeJavaLangStringNameString0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): size
      flag 2 (0x4L): null
    flag mapping end*/
}
