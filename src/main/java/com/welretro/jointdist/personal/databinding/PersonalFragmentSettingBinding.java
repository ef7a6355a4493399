/*
 * Holds the views of the settings layout that code reaches directly: the included toolbar's
 * binding and three SettingView rows for peripheral support, network change and log upload. All
 * four are final and are assigned once in the constructor from views the subclass has already
 * located.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PersonalFragmentSettingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbarBinding;
  @NonNull
  public final com.welretro.lib_base.widget.SettingView itemPeripheralSupportSetting;
  @NonNull
  public final com.welretro.lib_base.widget.SettingView networkChangeSetting;
  @NonNull
  public final com.welretro.lib_base.widget.SettingView uploadLogSetting;
  public PersonalFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbarBinding,
        com.welretro.lib_base.widget.SettingView itemPeripheralSupportSetting,
        com.welretro.lib_base.widget.SettingView networkChangeSetting,
        com.welretro.lib_base.widget.SettingView uploadLogSetting) {
    // The base class receives the root and the observed-field count before the fields are set. The
    // subclass passes 1, for the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.itemPeripheralSupportSetting = itemPeripheralSupportSetting;
    this.networkChangeSetting = networkChangeSetting;
    this.uploadLogSetting = uploadLogSetting;
  }
}
