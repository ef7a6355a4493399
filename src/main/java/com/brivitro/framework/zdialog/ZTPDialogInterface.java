/*
 * Callback types the dialog hands to callers. Each one receives the dialog as this interface, so
 * the caller can dismiss it.
 */
package com.brivitro.framework.zdialog;

import android.view.View;

public interface ZTPDialogInterface {

    void dismiss();

    interface ButtonClickListener {
        void onClick(ZTPDialogInterface dialog);
    }

    interface ItemClickListener {
        void onItemClick(ZTPDialogInterface dialogInterface, int position);
    }

    interface ViewCreatedListener {
        void onViewCreated(ZTPDialogInterface dialogInterface, View view);
    }

    interface DismissListener {
    }

    interface LifecycleListener {
    }

}
