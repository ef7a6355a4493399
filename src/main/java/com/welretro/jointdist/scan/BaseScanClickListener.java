/*
 * Click handler bound to a scan fragment. The caller's kind chooses between a clear-other cancel
 * action and unchecking the fragment's two lock views.
 */
package com.welretro.jointdist.scan;

import android.view.View;

public final class BaseScanClickListener implements View.OnClickListener {
    public final BaseScanFragment fragment;
    // 0 selects the initDispOther handler, anything else the registerObserve handler
    public final int kind;

    public BaseScanClickListener(BaseScanFragment baseScanFragment, int kind) {
        this.kind = kind;
        this.fragment = baseScanFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClearOtherDialogConfig.Companion.onCancelClick(this.fragment, view);
                break;
            default:
                // the business-check dialog's cancel (RegisterObserveDialogAction): unchecks both lock views
                if (this.fragment.getPrimaryLockView() != null) this.fragment.getPrimaryLockView().setChecked(false);
                if (this.fragment.getSecondaryLockView() != null) this.fragment.getSecondaryLockView().setChecked(false);
                break;
        }
    }
}
