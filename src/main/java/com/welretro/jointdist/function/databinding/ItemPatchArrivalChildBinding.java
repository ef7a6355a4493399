/*
 * Abstract base for the patch-arrival child item binding; its constructor forwards only component,
 * root and field count to ViewDataBinding and keeps none of the three views.
 */
package com.welretro.jointdist.function.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPatchArrivalChildBinding extends ViewDataBinding {
  public ItemPatchArrivalChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chkExpressStatus, AppCompatImageView ivExpress, AppCompatTextView tvExpress) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
