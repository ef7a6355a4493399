/*
 * Base binding for an express brand list item; of the five views the constructor receives, only
 * the root ConstraintLayout is kept as a field, and the others are not stored.
 */
package com.welretro.jointdist.brand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemExpressBrandBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemExpressBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView expandBranchDetailIv, ImageView expressBrandIv, ConstraintLayout rootLayout,
        TextView expressNameTv, TextView statusTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
