/*
 * Abstract binding for the custom label screen, exposing an included toolbar binding, an included
 * template item binding, a RecyclerView and two text views.
 */
package com.welretro.jointdist.template_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentCustomLabelManageBinding extends ViewDataBinding {
  @NonNull
  public final ItemCommonTemplateManageBinding itemCommonTemplateManage;

  @NonNull
  public final LayoutCommonToolbarBinding layoutCommonToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAddLabel;

  @NonNull
  public final AppCompatTextView tvSmsLimitTips;

  /**
   * The Impl passes views in exactly this parameter order, cast from its bindings array, so the
   * two must change together.
   */
  public FragmentCustomLabelManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemCommonTemplateManageBinding itemCommonTemplateManage,
      LayoutCommonToolbarBinding layoutCommonToolbar, RecyclerView recyclerView,
      AppCompatTextView tvAddCustomAddress, AppCompatTextView tvAddLabel,
      AppCompatTextView tvSmsLimitTips) {
    // The local field count tells ViewDataBinding how many observed slots to reserve for
    // onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommonTemplateManage = itemCommonTemplateManage;
    this.layoutCommonToolbar = layoutCommonToolbar;
    this.recyclerView = recyclerView;
    this.tvAddLabel = tvAddLabel;
    this.tvSmsLimitTips = tvSmsLimitTips;
  }
}
