/*
 * Holds the settings for one dialog: texts, buttons and their listeners, layout, size, gravity,
 * dim level and cancel flags, with a weak link back to the dialog. DialogConfig is a separate set
 * of settings with its own defaults, which differ from these. Its dim is 0.4 rather than 0.2, and
 * both of its cancel flags start as true, while here they start as false.
 */
package com.brivitro.framework.ui.dialog;

import android.app.FragmentManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.StringRes;

import java.lang.ref.WeakReference;

public class DialogParams {
        public DialogHost.OnDialogClickListener positiveListener;
        public DialogHost.OnDialogClickListener negativeListener;
        public  boolean cancelable;
        public boolean canceledOnTouchOutside;
        public float dimAmount;
        public  int gravity;
        public  int layoutRes;
        public  int width;
        public  int height;
        public @StringRes
        int titleRes;
        public String titleText;
        public String messageText;
        public String positiveText;
        public String negativeText;
        public View customView;
        public View contentView;
        /**
         * Weak, so that params held by listeners and layout helpers do not keep the dialog alive;
         * readers must expect get() to return null.
         */
        public WeakReference<DialogHost> dialogRef;

        public DialogParams(DialogHost dialog) {
            dialogRef = new WeakReference<>(dialog);
            layoutRes = 0;
            width = 0;
            height = 0;
            titleRes = 0;
            dimAmount = 0.2f;
            // Dialogs center their content unless a caller sets another gravity.
            gravity = Gravity.CENTER;
        }

        public static class DialogConfig {
            public Context context;
            public String title;
            public String message;
            public View customView;
            public FragmentManager fragmentManager;
            public float dimAmount = 0.4f;
            public int gravity = Gravity.CENTER;
            public int layoutRes;
            public int width;
            public int height;
            public DialogHost.OnDialogClickListener positiveListener;
            public DialogHost.OnDialogClickListener negativeListener;
            public String positiveText;
            public String negativeText;
            public String positiveButtonText;
            public ZTDialogInterface.OnButtonClickListener positiveButtonListener;
            public  boolean cancelable=true;
            public boolean canceledOnTouchOutside=true;
        }

    }
