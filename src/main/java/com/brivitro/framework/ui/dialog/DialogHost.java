/*
 * Minimal dialog contract used by the click, layout and progress helpers: they need only its
 * context, a way to dismiss it, and the nested callback types.
 */
package com.brivitro.framework.ui.dialog;

import android.content.Context;

public interface DialogHost {
    interface OnDialogClickListener {
        void onClick(DialogHost dialog);
    }

    Context getContext();

    void dismiss();

    interface DialogCallback {
    }

    interface OnAttachListener {
        void onAttach(DialogHost dialog);
    }

    interface OnShowListener {
        void onShow(ZTPDialog ztpDialog);
    }

}
