/*
 * Abstract binding for the custom settings screen. Of the five views or bindings the constructor
 * receives, it keeps three as public final fields: the check box, the included toolbar binding and
 * the SettingView. The title text view and root layout are accepted but not stored.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;
import com.welretro.lib_base.widget.SettingView;

public abstract class PersonalFragmentCustomSettingsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final SettingView settingView;

  /**
   * Each field is final and assigned exactly once here, so it refers to the same object for the
   * life of the binding.
   */
  public PersonalFragmentCustomSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, LayoutCommonToolbarBinding toolbar,
      SettingView settingView, AppCompatTextView tvTitle, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.toolbar = toolbar;
    this.settingView = settingView;
  }
}
