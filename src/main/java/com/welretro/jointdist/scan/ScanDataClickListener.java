/*
 * Click handler that ties a scan record to a fragment. The two constructors take the same types in
 * opposite order, and the order alone decides the action: data first deletes the item, fragment
 * first confirms.
 */
package com.welretro.jointdist.scan;

import android.view.View;

import com.welretro.service.repo.bean.ScanDataDB;

public final class ScanDataClickListener implements View.OnClickListener {
    public final ScanDataDB data;
    public final BaseScanFragment fragment;
    // Set by the constructor used: 0 deletes the item, 1 confirms
    public final int kind;

    public ScanDataClickListener(ScanDataDB scanDataDB, BaseScanFragment baseScanFragment) {
        this.kind = 0;
        this.data = scanDataDB;
        this.fragment = baseScanFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeleteItemDialogConfig.Companion.onDeleteItemClick(this.data, this.fragment, view);
                break;
            default:
                OtherExpressDialogConfig.Companion.onConfirmClick(this.fragment, this.data, view);
                break;
        }
    }

    /**
     * Fragment-first order selects kind 1, the confirm branch. Swapping the arguments turns a
     * confirm into a delete with no compile error.
     */
    public ScanDataClickListener(BaseScanFragment baseScanFragment, ScanDataDB scanDataDB) {
        this.kind = 1;
        this.fragment = baseScanFragment;
        this.data = scanDataDB;
    }
}
