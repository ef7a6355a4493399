/*
 * Abstract binding type for the peripheral support config item. Its constructor takes the check
 * box and text view but passes only the component, root and field count on to ViewDataBinding.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPeripheralSupportConfigBinding extends ViewDataBinding {

  public ItemPeripheralSupportConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox chkStatus, AppCompatTextView tvOperateName) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
