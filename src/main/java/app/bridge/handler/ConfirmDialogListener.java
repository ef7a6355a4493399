/*
 * Button listener for the confirm dialog, with one instance per button told apart by
 * switching_field. When its button is clicked, it replies to the waiting bridge call with the
 * shared response bean. That bean is filled from confirmBean's confirm or cancel result.
 */
package app.bridge.handler;

import com.brivitro.framework.zdialog.ZTPDialogInterface;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.response.ConfirmBean;

import webapp.BridgeCallback;

public final class ConfirmDialogListener implements ZTPDialogInterface.ButtonClickListener {
    public final BridgeCallback callback;
    public final WebResponseBean webResponseBean;
    public final ConfirmBean confirmBean;
    /**
     * 0 selects the confirm result. Any other value selects cancel, such as the 1 that
     * ConfirmHandler passes for the negative button.
     */
    public final int switching_field;

    public ConfirmDialogListener(BridgeCallback callback, WebResponseBean webResponseBean, ConfirmBean confirmBean, int switching_field) {
        this.switching_field = switching_field;
        this.callback = callback;
        this.webResponseBean = webResponseBean;
        this.confirmBean = confirmBean;
    }

    @Override
    public final void onClick(ZTPDialogInterface dialog) {
        switch (this.switching_field) {
            case 0: {
                // Both branches reuse the one WebResponseBean, so the payload of whichever button
                // fires becomes the reply string.
                this.callback.respond(this.webResponseBean.success(this.confirmBean.confirm()).toString());
                break;
            }
            default: {
                this.callback.respond(this.webResponseBean.success(this.confirmBean.cancel()).toString());
            }
        }
    }
}
