/*
 * Abstract base for an edit dialog binding: it holds the bound views as final fields and five
 * @Bindable string properties, and leaves the setters that update those properties to the
 * subclass.
 */
package com.welretro.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welretro.common.widget.ClearableEditText;

public abstract class DialogEditDistBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ClearableEditText bodyInput;
    @NonNull
    public final ClearableEditText inputEdit;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView notEmptyTipView;
    /**
     * These fields are public and can be read directly, but writes should go through the setters
     * so the dirty bits and change notifications follow.
     */
    @Bindable
    public String hintText;
    @Bindable
    public String bodyText;
    @Bindable
    public String inputText;
    @Bindable
    public String titleText;
    @Bindable
    public String subtitleText;
    /**
     * The local field count is passed unchanged to ViewDataBinding. The views are assigned once
     * and cannot be replaced because the fields are final; tmpLine is stored under the name
     * divider.
     */
    public DialogEditDistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, TextView subtitleView, ClearableEditText bodyInput,
            ClearableEditText inputEdit, LinearLayout layout, LinearLayout layoutBottom, View tmpLine,
            TextView notEmptyTipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyInput = bodyInput;
        this.inputEdit = inputEdit;
        this.divider = tmpLine;
        this.notEmptyTipView = notEmptyTipView;
    }
    /**
     * The subclass implements each setter by storing its value, setting one dirty bit and
     * requesting a rebind.
     */
    public abstract void setInputText(@Nullable String inputText);
    public abstract void setTitleText(@Nullable String titleText);
    public abstract void setSubtitleText(@Nullable String subtitleText);
    public abstract void setHintText(@Nullable String hintText);
    public abstract void setBodyText(@Nullable String bodyText);
}
