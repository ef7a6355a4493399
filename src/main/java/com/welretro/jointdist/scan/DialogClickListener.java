/*
 * Click handler that dismisses the NormalDialog it was given.
 */
package com.welretro.jointdist.scan;

import android.view.View;

import com.welretro.common.widget.NormalDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final NormalDialog dialog;
    // 0 selects the initListener handler, anything else the initView handler
    public final int kind;

    public DialogClickListener(NormalDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches dismiss the dialog, so kind does not change the result, and the clicked
        // view is never read.
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
