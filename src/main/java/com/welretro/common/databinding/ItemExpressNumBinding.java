/*
 * Abstract base of the generated item binding: it only stores the logo ImageView and the count
 * TextView that the implementation finds by id.
 */
package com.welretro.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_express_num (no variables): the brand logo and the waybill count.
 */
public abstract class ItemExpressNumBinding extends ViewDataBinding {
    @NonNull public final ImageView expLogoIv;
    @NonNull public final TextView expNumTv;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0.
     */
    protected ItemExpressNumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView expLogoIv, TextView expNumTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expLogoIv = expLogoIv;
        this.expNumTv = expNumTv;
    }
}
