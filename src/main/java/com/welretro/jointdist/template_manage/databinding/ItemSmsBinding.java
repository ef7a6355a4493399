/*
 * Base binding type for an SMS item. The constructor receives six views (an edit text, an image
 * and four others) but stores only line as a public field.
 */
package com.welretro.jointdist.template_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSmsBinding extends ViewDataBinding {

    @NonNull
    public final View line;

    /**
     * Parameters come in alphabetical order, and ItemSmsBindingImpl supplies them from its array
     * slots 5, 1, 3, 6, 2 and 4.
     */
    public ItemSmsBinding(Object object, View root, int localFieldCount, AppCompatEditText editPhone, AppCompatImageView ivExpressLogo, View line, AppCompatTextView tvErrorTips, AppCompatTextView tvExpressOrder, AppCompatTextView tvPhoneTip) {
        super(object, root, localFieldCount);
        this.line = line;
    }

}
