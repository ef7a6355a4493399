/*
 * Abstract base of the dialog binding: it stores the views, keeps the bindable texts for the
 * generated subclass to set, and finds the two buttons inside the bottom bar when it is built.
 */
package com.welretro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welretro.common.R;

/**
 * Binding for dialog_base, the confirm dialog of NormalDialog / NormalNewDialog / NoTitleDialog:
 * title, subtitle, message, hint and a note bound from variables, and a bottom bar with the cancel
 * and confirm buttons (tv_cancel / tv_confirm), whose labels are set here directly.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView jtmsgView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final View tmpLine;
    @NonNull
    public final TextView subtitleView;
    /** The title row (hidden by NoTitleDialog) and its text. */
    @NonNull
    public final TextView titleLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    /**
     * Bindable texts: the abstract setters below are implemented by the subclass, and getMessage
     * and getTitle read these fields back.
     */
    @Bindable
    protected String mJtmsg;
    @Bindable
    protected String mMessage;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mHint;

    /**
     * Plain fields, not bindable: their setters write the label straight to the button, and the
     * getters return the last text set, or null before any call.
     */
    @Nullable
    private String cancelText;
    @Nullable
    private String confirmText;

    protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView hintView, TextView jtmsgView, TextView messageView, TextView titleView,
            LinearLayout layoutBottom, View tmpLine, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintView = hintView;
        this.jtmsgView = jtmsgView;
        this.messageView = messageView;
        this.titleView = titleView;
        this.layoutBottom = layoutBottom;
        this.tmpLine = tmpLine;
        this.subtitleView = subtitleView;
        // titleLayout and tvTitle are the same TextView as titleView, so hiding or retexting any
        // one of them changes that single widget.
        this.titleLayout = titleView;
        this.tvTitle = titleView;
        // The buttons are looked up by id inside layoutBottom only, and only once, when the
        // binding is built.
        this.tvCancel = layoutBottom.findViewById(R.id.tv_cancel);
        this.tvConfirm = layoutBottom.findViewById(R.id.tv_confirm);
    }

    public abstract void setJtmsg(@Nullable String jtmsg);

    public abstract void setMessage(@Nullable String message);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setHint(@Nullable String hint);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(@Nullable String text) {
        cancelText = text;
        // Setting null clears the button label, since TextView shows a null text as empty.
        tvCancel.setText(text);
    }

    @Nullable
    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(@Nullable String text) {
        confirmText = text;
        // Works as setCancelText does, for the confirm button.
        tvConfirm.setText(text);
    }

    @NonNull
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_base with the default binding component; attachToRoot decides whether
        // the view is added to root.
        return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
