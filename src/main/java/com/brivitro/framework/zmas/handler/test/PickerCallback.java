/*
 * Shared stateless callbacks: CONVERTER maps each picker action item to a stage bean through
 * ZMASPicker, and DISMISS_LISTENER closes the dialog that reported a click; since kind is ignored,
 * both instances behave identically.
 */
package com.brivitro.framework.zmas.handler.test;

import com.brivitro.framework.zdialog.ZTPDialogInterface;
import com.brivitro.framework.zmas.base.util.ListUtils;
import com.brivitro.framework.zmas.window.api.ZMASPicker;
import com.brivitro.framework.zmas.window.api.request.ZMASPickerBean;

public final class PickerCallback implements
        ZTPDialogInterface.ButtonClickListener,
        ListUtils.ConvertCallback {

    public static final PickerCallback CONVERTER = new PickerCallback(0);
    public static final PickerCallback DISMISS_LISTENER = new PickerCallback(1);

    // kind is not used by either callback
    public PickerCallback(int kind) {
    }

    @Override
    public void onClick(ZTPDialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public Object call(Object data) {
        // An element that is not an ActionItem fails the cast with ClassCastException.
        return ZMASPicker.convertToStageBean((ZMASPickerBean.ActionItem) data);
    }
}
