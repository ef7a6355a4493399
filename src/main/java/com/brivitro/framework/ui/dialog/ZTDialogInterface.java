/*
 * Narrow view of a dialog handed to button listeners: its context and a way to dismiss it.
 */
package com.brivitro.framework.ui.dialog;

import android.content.Context;

/**
 * The dialog as the buttons of {@link ZTPDialog.Builder#addButton} and the params' positive button
 * see it.
 */
public interface ZTDialogInterface {

    Context getContext();

    void dismiss();

    interface OnButtonClickListener {
        void onClick(ZTDialogInterface dialog);
    }
}
