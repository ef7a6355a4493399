/*
 * Abstract binding for the template manage fragment layout, exposing an included toolbar binding
 * and a RecyclerView.
 */
package com.welretro.jointdist.template_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentTemplateManageBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding layoutCommonToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies these arguments from its bindings array in this order, so the parameters
   * and its casts must change together.
   */
  public FragmentTemplateManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonToolbarBinding layoutCommonToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCommonToolbar = layoutCommonToolbar;
    this.recyclerView = recyclerView;
  }
}
