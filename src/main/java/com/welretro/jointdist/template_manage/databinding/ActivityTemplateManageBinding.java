/*
 * Abstract binding for the template manage activity layout; it declares no view fields and passes
 * its arguments straight to ViewDataBinding.
 */
package com.welretro.jointdist.template_manage.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTemplateManageBinding extends ViewDataBinding {
  public ActivityTemplateManageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
