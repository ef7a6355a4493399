/*
 * Abstract binding that declares no view fields or variables beyond the base constructor
 * arguments.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchActivityMainBinding extends ViewDataBinding {
  public SearchActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
