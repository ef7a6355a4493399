/*
 * Abstract binding base for a list dialog layout; it forwards the binding component, root and
 * local field count to ViewDataBinding.
 */
package com.welretro.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogListBinding extends ViewDataBinding {
    public DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView selectExpressRcv) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
