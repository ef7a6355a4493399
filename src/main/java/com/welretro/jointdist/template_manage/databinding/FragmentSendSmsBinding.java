/*
 * Abstract binding for the send SMS screen, exposing an included toolbar binding, an included
 * template item binding, a RecyclerView and a send-all text view.
 */
package com.welretro.jointdist.template_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentSendSmsBinding extends ViewDataBinding {
  @NonNull
  public final ItemCommonTemplateManageBinding itemCommonTemplateManage;

  @NonNull
  public final LayoutCommonToolbarBinding layoutCommonToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvSendAllSms;

  /**
   * The Impl supplies these arguments from its bindings array in exactly this order, so a change
   * to the parameters must be mirrored there.
   */
  public FragmentSendSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCommonTemplateManageBinding itemCommonTemplateManage,
      LayoutCommonToolbarBinding layoutCommonToolbar, RecyclerView recyclerView,
      AppCompatTextView tvSendAllSms) {
    // The local field count reserves the observed slots that the Impl uses for its two includes.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommonTemplateManage = itemCommonTemplateManage;
    this.layoutCommonToolbar = layoutCommonToolbar;
    this.recyclerView = recyclerView;
    this.tvSendAllSms = tvSendAllSms;
  }
}
