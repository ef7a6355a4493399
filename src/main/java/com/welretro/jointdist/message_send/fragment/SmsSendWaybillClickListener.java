/*
 * Relays a click to one of two confirm handlers, chosen by the action value, passing along the
 * fragment and dialog it was built with.
 */
package com.welretro.jointdist.message_send.fragment;

import android.view.View;

import com.welretro.common.widget.NormalDialog;

public final class SmsSendWaybillClickListener implements android.view.View.OnClickListener {
  public final int action;

  public SmsSendWaybillClickListener(SmsSendWaybillFragment fragment, NormalDialog dialog, int action) {
    this.action = action;
    this.fragment = fragment;
    this.dialog = dialog;
  }

  public final SmsSendWaybillFragment fragment;

  public final NormalDialog dialog;

  @Override
  public final void onClick(View view) {
    // Action 0 goes to the first handler; every other value, such as 1, goes to the second.
    switch (this.action) {
      case 0:
        SmsSendWaybillFragment$registerObserve$1$onDataChange$1.onConfirm(this.fragment, this.dialog, view);
        break;
      default:
        SmsSendWaybillFragment$registerObserve$1$onDataChange$2.onConfirm(this.fragment, this.dialog, view);
        break;
    }
  }
}
