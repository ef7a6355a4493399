/*
 * Pre-draw hook for a dialog's message TextView that picks the alignment once the line count is
 * known after layout. Three or more lines are start-aligned, and fewer lines are centered
 * horizontally.
 */
package com.brivitro.framework.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import display.DisplayUtil;

public class MessageLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    public final DialogParams params;
    public final TextView messageView;
    public final String message;

    public MessageLayoutListener(DialogParams params, TextView messageView, String message) {
        this.params = params;
        this.messageView = messageView;
        this.message = message;
    }

    @Override
    public boolean onPreDraw() {
        // Long messages start-aligned, short ones centered
        int lineCount = messageView.getLineCount();
        if (lineCount >= 3) {
            messageView.setGravity(Gravity.START);
        } else {
            messageView.setGravity(Gravity.CENTER_HORIZONTAL);
            if (TextUtils.isEmpty(message)) {
                // An empty message string gets 16dp top and 14dp bottom padding, converted with
                // the dialog's context; this reads the weak dialog reference, so the dialog must
                // still exist here.
                messageView.setPadding(0, DisplayUtil.dpToPx(params.dialogRef.get().getContext(), 16), 0, DisplayUtil.dpToPx(params.dialogRef.get().getContext(), 14));
            }
        }
        // Returning true lets the frame draw; the listener does not remove itself, so it runs on
        // every pre-draw pass while it is registered.
        return true;
    }
}
