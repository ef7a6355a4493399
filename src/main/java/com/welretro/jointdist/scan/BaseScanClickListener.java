package com.welretro.jointdist.scan;

import android.view.View;

/**
 * One click class for two cancel handlers; kind picks which one runs for the fragment.
 */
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
                BaseScanFragment$initDispOther$3$1.onCancelClick(this.fragment, view);
                break;
            default:
                BaseScanFragment$registerObserve$8$1.onCancelClick(this.fragment, view);
                break;
        }
    }
}
