/*
 * Holds the views of the peripheral-support-setting layout that code reaches directly: the
 * included toolbar's binding and the list. Both are final and are set only by the constructor.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PersonalFragmentPeripheralSupportSettingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbarBinding;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public PersonalFragmentPeripheralSupportSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbarBinding,
        androidx.recyclerview.widget.RecyclerView recyclerView) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks; the
    // subclass passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
  }
}
