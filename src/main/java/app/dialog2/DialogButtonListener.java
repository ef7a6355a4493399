/*
 * Click handler for a dialog button: on click it passes the object from the settings' o reference
 * to the callback, then dismisses the dialog. The kind value picks a switch branch, but both
 * branches run the same steps.
 */
package app.dialog2;

import android.view.View;

import java.util.Objects;

public final class DialogButtonListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; any value other than 0 takes the default branch.
     */
    public final int kind;
    public final com.brivitro.framework.dialog.a_2 fragment;
    public final com.brivitro.framework.dialog.b_2 dialog2;
    public final com.brivitro.framework.dialog.b_2.b_3 callback;

    public DialogButtonListener(com.brivitro.framework.dialog.a_2 zdialogParams,
                                com.brivitro.framework.dialog.b_2 dialog,
                                com.brivitro.framework.dialog.b_2.b_3 listener,
                                int i) {
        kind = i;
        fragment = zdialogParams;
        dialog2 = dialog;
        callback = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                com.brivitro.framework.dialog.a_2 zdialogParams = fragment;
                com.brivitro.framework.dialog.b_2 dialog2 = this.dialog2;
                com.brivitro.framework.dialog.b_2.b_3 listener = callback;
                // Throws NullPointerException when the settings are null, before the callback or
                // dismiss runs. A null dialog makes the click do nothing at all, while a null
                // callback still lets the dialog be dismissed.
                Objects.requireNonNull(zdialogParams);

                if (dialog2 != null) {
                    if (listener != null) {
                        // The callback runs before dismiss, so it sees the dialog still showing.
                        listener.b(zdialogParams.o.get());
                    }
                    dialog2.dismiss();
                }
                break;
            default:
                com.brivitro.framework.dialog.a_2 zdialogParams1 = fragment;
                com.brivitro.framework.dialog.b_2 dialog21 = this.dialog2;
                com.brivitro.framework.dialog.b_2.b_3 listener1 = callback;
                Objects.requireNonNull(zdialogParams1);

                if (dialog21 != null) {
                    if (listener1 != null) {
                        listener1.b(zdialogParams1.o.get());
                    }
                    dialog21.dismiss();
                }
                break;
        }
    }

}
