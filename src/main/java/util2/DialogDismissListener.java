package util2;


import com.brivitro.framework.zdialog.ZTPDialogInterface;

/**
 * Fires the confirm callback when the dialog action is taken; the holder's listener must be a
 * CallbackHolder.Listener or a ClassCastException follows.
 */
public class DialogDismissListener implements ZTPDialogInterface.ButtonClickListener {

    public final CallbackHolder holder;

    public DialogDismissListener(CallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(ZTPDialogInterface bd) {
        holder.listener.onDenied();
    }
}
