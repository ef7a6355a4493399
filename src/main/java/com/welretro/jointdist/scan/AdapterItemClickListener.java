/*
 * Click handler for list rows that runs one of three delete actions. The constructor that is
 * called fixes kind, and kind decides how onClick casts source and target back. The row position
 * is captured when the listener is made and passed on as it is.
 */
package com.welretro.jointdist.scan;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welretro.common.bean.AddressLabelResp;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final Object source;
    public final int position;
    public final Object target;
    // Set by the constructor used: 0 merged list, 1 SMS address list, 2 OCR list
    public final int kind;

    public AdapterItemClickListener(BaseQuickAdapter baseQuickAdapter, int position, MergedFragment mergedFragment) {
        this.kind = 0;
        this.source = baseQuickAdapter;
        this.position = position;
        this.target = mergedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch casts source and target back to the types its constructor stored. The
        // default branch serves kind 2, the ScanOcrFragment constructor.
        switch (this.kind) {
            case 0:
                DeleteScanItemDialogSetup.Companion.deleteScanItem((BaseQuickAdapter) this.source, this.position, (MergedFragment) this.target, view);
                break;
            case 1:
                ((ScanConfigFragment) this.source).getViewModel().deleteSignAddressLabel(((AddressLabelResp) this.target).getId(), this.position);
                break;
            default:
                ((ScanOcrFragment) this.target).deleteItem((BaseQuickAdapter) this.source, this.position);
                break;
        }
    }

    /**
     * The argument order differs from the other two constructors. Item is stored as Object, but
     * onClick casts it to AddressLabelResp, so any other type fails with ClassCastException on
     * click.
     */
    public AdapterItemClickListener(ScanConfigFragment scanConfigFragment, Object item, int position) {
        this.kind = 1;
        this.source = scanConfigFragment;
        this.target = item;
        this.position = position;
    }

    public AdapterItemClickListener(BaseQuickAdapter baseQuickAdapter, int position, ScanOcrFragment scanOcrFragment) {
        this.kind = 2;
        this.source = baseQuickAdapter;
        this.position = position;
        this.target = scanOcrFragment;
    }
}
