/*
 * Abstract base of the highlight dialog binding: it stores the views and keeps title, content and
 * extraText for the bindable setters. It holds the two button labels as plain fields that are
 * written straight to the views.
 */
package com.welretro.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welretro.common.R;

/**
 * Binding for dialog_some_text_with_color (SomeTextWithColorDialog): a title, a message with a
 * highlighted part (tvContent, dialog_msg_tv), optional content and extra lines, and a bottom bar
 * with tv_cancel / tv_confirm whose labels are set here directly.
 */
public abstract class DialogSomeTextWithColorBinding extends ViewDataBinding {
    @NonNull public final TextView contentView;
    @NonNull public final TextView extraView;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView titleView;
    @NonNull public final LinearLayout layoutBottom;
    @NonNull public final View tmpLine;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvConfirm;

    @Bindable
    protected String title;
    @Bindable
    protected String content;
    /**
     * extraText has no setter or getter in this class, unlike title and content.
     */
    @Bindable
    protected String extraText;

    /**
     * Not bindable; each label stays null until its setter is called and is then returned as last
     * set.
     */
    @Nullable
    private String cancelText;
    @Nullable
    private String confirmText;

    protected DialogSomeTextWithColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contentView, TextView extraView, TextView dialogMsgTv, TextView titleView,
            LinearLayout layoutBottom, View tmpLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.extraView = extraView;
        // The dialogMsgTv parameter is stored as tvContent, the only name it has here.
        this.tvContent = dialogMsgTv;
        this.titleView = titleView;
        this.layoutBottom = layoutBottom;
        this.tmpLine = tmpLine;
        // Looked up once inside layoutBottom; both ids must exist there, or the @NonNull fields
        // hold null.
        this.tvCancel = layoutBottom.findViewById(R.id.tv_cancel);
        this.tvConfirm = layoutBottom.findViewById(R.id.tv_confirm);
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setContent(@Nullable String content);

    @Nullable
    public String getCancelText() {
        return cancelText;
    }

    /**
     * Keeps the text and writes it to the button at once, with no pending rebind; null clears the
     * label.
     */
    public void setCancelText(@Nullable String text) {
        cancelText = text;
        tvCancel.setText(text);
    }

    @Nullable
    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(@Nullable String text) {
        confirmText = text;
        tvConfirm.setText(text);
    }
}
