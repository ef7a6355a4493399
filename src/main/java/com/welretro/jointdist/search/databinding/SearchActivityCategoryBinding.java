/*
 * Abstract binding with no view fields or variables; it only forwards the constructor arguments to
 * ViewDataBinding.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchActivityCategoryBinding extends ViewDataBinding {
  public SearchActivityCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
