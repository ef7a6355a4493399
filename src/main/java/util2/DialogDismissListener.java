package util2;

import bridge.ConfirmHandler;

import com.brivitro.framework.dialog.CustomDialog;

/**
 * Fires the confirm callback when the dialog action is taken; the holder's listener must be a
 * ConfirmHandler.ConfirmAction or a ClassCastException follows.
 */
public class DialogDismissListener implements CustomDialog.OnActionListener {

    public final CallbackHolder holder;

    public DialogDismissListener(CallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAction(CustomDialog bd) {
        ((ConfirmHandler.ConfirmAction) holder.listener).onConfirm();
    }
}
