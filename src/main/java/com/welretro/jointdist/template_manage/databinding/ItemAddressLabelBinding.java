/*
 * Base binding type for an address label item. The constructor forwards the object, root and local
 * field count to ViewDataBinding.
 */
package com.welretro.jointdist.template_manage.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddressLabelBinding extends ViewDataBinding {


    public ItemAddressLabelBinding(Object object, View root, int localFieldCount, AppCompatImageView ivCheck, AppCompatTextView tvContent) {
        super(object, root, localFieldCount);
    }

}
