/*
 * Click handler for confirm actions in four fragments. Each constructor pairs a fragment with one
 * data item and fixes kind, and onClick casts both back and forwards them to that fragment's
 * handler. Overload resolution on the argument types picks the constructor, so a MergedFragment
 * with a ScanDataDB gives kind 0, and with a BusinessNoPassBean gives kind 1.
 */
package com.welretro.jointdist.scan;

import android.view.View;

import com.welretro.jointdist.scan.bean.BusinessNoPassBean;
import com.welretro.service.repo.bean.ScanDataDB;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Held as Object so one class can store every pairing. The casts in onClick rely on the
     * constructor that set kind.
     */
    public final Object fragment;
    public final Object data;
    // Set by the constructor used; selects the fragment handler in onClick
    public final int kind;

    public FragmentClickListener(MergedFragment mergedFragment, BusinessNoPassBean bean) {
        this.kind = 1;
        this.fragment = mergedFragment;
        this.data = bean;
    }

    public FragmentClickListener(MergedFragment mergedFragment, ScanDataDB scanDataDB) {
        this.kind = 0;
        this.fragment = mergedFragment;
        this.data = scanDataDB;
    }

    public FragmentClickListener(ScanConfigFragment scanConfigFragment, BusinessNoPassBean bean) {
        this.kind = 2;
        this.fragment = scanConfigFragment;
        this.data = bean;
    }

    public FragmentClickListener(ScanOcrFragment scanOcrFragment, ScanDataDB scanDataDB) {
        this.kind = 3;
        this.fragment = scanOcrFragment;
        this.data = scanDataDB;
    }

    public FragmentClickListener(SignEditFragment signEditFragment, ScanDataDB scanDataDB) {
        this.kind = 4;
        this.fragment = signEditFragment;
        this.data = scanDataDB;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case returns right after its call. The default branch serves kind 4, the
        // SignEditFragment constructor.
        switch (this.kind) {
            case 0:
                BrandChoiceDialogSetup.Companion.onConfirmClick((MergedFragment) this.fragment, (ScanDataDB) this.data, view);
                return;
            case 1:
                SalesmanConfirmDialogSetup.Companion.saveSalesman((MergedFragment) this.fragment, (BusinessNoPassBean) this.data, view);
                return;
            case 2:
                ((ScanConfigFragment) this.fragment).onBusinessConfirm((BusinessNoPassBean) this.data);
                return;
            case 3:
                ((ScanOcrFragment) this.fragment).chooseExpressBrand((ScanDataDB) this.data);
                return;
            default:
                DeliveryConfirmDialogSetup.Companion.onConfirmClick((SignEditFragment) this.fragment, (ScanDataDB) this.data, view);
                return;
        }
    }
}
