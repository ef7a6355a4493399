/*
 * Base binding for a dialog list row that keeps no view fields and declares no bindable values;
 * its constructor only forwards the root and field count.
 */
package com.welretro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDialogSignTypeBinding extends ViewDataBinding {

  public ItemDialogSignTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCheck, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
