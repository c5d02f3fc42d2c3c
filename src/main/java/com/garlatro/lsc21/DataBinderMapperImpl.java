package com.garlatro.lsc21;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlatro.lsc21.databinding.RowObjectionBindingImpl;
import com.garlatro.lsc21.databinding.RvParticipationAdminBindingImpl;

/**
 * The app's data binding mapper, which the data binding compiler would generate (the build has no
 * data binding compiler). It maps the two data-binding layouts, row_objection and
 * rv_participation_admin, to their binding classes. A root view of such a layout carries the tag
 * "layout/<name>_0" (set in the layout XML, as the compiler does), which is checked before binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_ROW_OBJECTION = "layout/row_objection_0";

  private static final String TAG_RV_PARTICIPATION_ADMIN = "layout/rv_participation_admin_0";

  private static final String[] BR_NAMES = {"_all", "dataModel", "model", "size"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.row_objection && layoutId != R.layout.rv_participation_admin) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.row_objection) {
      if (TAG_ROW_OBJECTION.equals(tag)) {
        return new RowObjectionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for row_objection is invalid. Received: " + tag);
    }
    if (TAG_RV_PARTICIPATION_ADMIN.equals(tag)) {
      return new RvParticipationAdminBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for rv_participation_admin is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has a <merge> root, so no binding spans several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    if (TAG_ROW_OBJECTION.equals(tag)) {
      return R.layout.row_objection;
    }
    if (TAG_RV_PARTICIPATION_ADMIN.equals(tag)) {
      return R.layout.rv_participation_admin;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
