/*
 * Base binding type for a layout with no bound variables or named views; its constructor only
 * forwards the component, root and field count to ViewDataBinding.
 */
package com.welretro.jointdist.brand.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExpressBrandActivityExpressBrandBinding extends ViewDataBinding {

    public ExpressBrandActivityExpressBrandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
