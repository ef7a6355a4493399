/*
 * Base binding for a next-branch info list item; the constructor takes six views but keeps only
 * the root ConstraintLayout as a field, leaving the text views and the inner container unstored.
 */
package com.welretro.jointdist.brand.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNextBranchInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemNextBranchInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView codeFieldTv, ConstraintLayout contextCtl, TextView headFieldTv,
        TextView headPhoneTv, TextView nameFieldTv, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
