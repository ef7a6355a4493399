/*
 * Base binding type for a common template item. It exposes one plain View and four
 * AppCompatTextView fields, each marked NonNull and assigned once in the constructor.
 */
package com.welretro.jointdist.template_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonTemplateManageBinding extends ViewDataBinding {

    @NonNull
    public final View line;
    @NonNull
    public final AppCompatTextView tvChangeTemplate;
    @NonNull
    public final AppCompatTextView tvLimitTips;
    @NonNull
    public final AppCompatTextView tvTemplate;
    @NonNull
    public final AppCompatTextView tvTemplateContent;

    /**
     * Parameters arrive in alphabetical field order, not layout order. The Impl subclass maps its
     * array slots onto them, for example line from slot 3 and tvTemplate from slot 1.
     */
    public ItemCommonTemplateManageBinding(Object object, View root, int localFieldCount, View line, AppCompatTextView tvChangeTemplate, AppCompatTextView tvLimitTips, AppCompatTextView tvTemplate, AppCompatTextView tvTemplateContent) {
        super(object, root, localFieldCount);
        this.line = line;
        this.tvChangeTemplate = tvChangeTemplate;
        this.tvLimitTips = tvLimitTips;
        this.tvTemplate = tvTemplate;
        this.tvTemplateContent = tvTemplateContent;
    }

}
