/*
 * Abstract binding for the agreement screen. It exposes the included common toolbar binding and
 * two SettingView rows as public final fields, set once in the constructor.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;
import com.welretro.lib_base.widget.SettingView;

public abstract class PersonalFragmentAgreementBinding extends ViewDataBinding {

  /**
   * This is a nested binding rather than a view, and the Impl forwards invalidation, lifecycle and
   * execution to it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final SettingView privacyInfo;

  @NonNull
  public final SettingView serviceTerms;

  public PersonalFragmentAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonToolbarBinding toolbar, SettingView privacyInfo,
      SettingView serviceTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.privacyInfo = privacyInfo;
    this.serviceTerms = serviceTerms;
  }
}
