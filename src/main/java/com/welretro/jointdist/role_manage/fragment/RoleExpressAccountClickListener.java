/*
 * Sends a click in a YtoCheckDialog to one of two RoleExpressAccountInfoFragment handlers and
 * passes the dialog along; an action code fixed at construction picks the handler.
 */
package com.welretro.jointdist.role_manage.fragment;

import android.view.View;

import com.welretro.common.widget.YtoCheckDialog;

public final class RoleExpressAccountClickListener implements View.OnClickListener {
    public final int action;
    public final YtoCheckDialog dialog;
    public final RoleExpressAccountInfoFragment fragment;

    /**
     * The parameters come in a different order from the fields: dialog, then fragment, then the
     * action code.
     */
    public RoleExpressAccountClickListener(YtoCheckDialog ytoCheckDialog, RoleExpressAccountInfoFragment roleExpressAccountInfoFragment, int i) {
        this.action = i;
        this.dialog = ytoCheckDialog;
        this.fragment = roleExpressAccountInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        // action 0 submits, any other value sends the code
        switch (this.action) {
            case 0:
                this.fragment.onSubmitCodeClick(this.dialog);
                return;
            default:
                this.fragment.onSendCodeClick(this.dialog);
                return;
        }
    }
}
