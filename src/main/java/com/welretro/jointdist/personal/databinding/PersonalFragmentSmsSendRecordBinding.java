/*
 * Holds the views of the SMS send-record layout that code reaches directly, plus the
 * click-listener variable. The search button, keyword field, scan image, toolbar binding and list
 * are final and are set once in the constructor. mClickListener is written by the subclass's
 * setVariable and applied during its rebinds.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class PersonalFragmentSmsSendRecordBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton searchButton;
  @NonNull
  public final com.welretro.common.widget.ClearEditText clearEditKeyword;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgScan;
  @NonNull
  public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbarBinding;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  /**
   * The subclass sets this through setVariable with id 26, which also marks it dirty and requests
   * a rebind. Assigning the field directly does neither, so the view would not update.
   */
  @Bindable
  public android.view.View.OnClickListener mClickListener;
  public PersonalFragmentSmsSendRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatButton searchButton,
        com.welretro.common.widget.ClearEditText clearEditKeyword,
        androidx.appcompat.widget.AppCompatImageView imgScan,
        com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbarBinding,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        androidx.appcompat.widget.LinearLayoutCompat linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.clearEditKeyword = clearEditKeyword;
    this.imgScan = imgScan;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
  }
}
