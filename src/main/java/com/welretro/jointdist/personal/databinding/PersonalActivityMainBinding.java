/*
 * Abstract binding for the main activity layout; it declares no view fields and passes its three
 * arguments straight to ViewDataBinding.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PersonalActivityMainBinding extends ViewDataBinding {

  public PersonalActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
