/*
 * Holds the root ConstraintLayout of an address label row; the check icon and content text are
 * passed to the constructor but not stored, and no bindable values are declared.
 */
package com.welretro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddressLabelBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemAddressLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivCheck, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
