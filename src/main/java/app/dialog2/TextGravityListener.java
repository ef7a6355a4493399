/*
 * Pre-draw listener that aligns a dialog message by its laid-out line count, which is known only
 * after layout, and adds spacing when the dialog has no content text.
 */
package app.dialog2;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.Objects;

public final class TextGravityListener implements ViewTreeObserver.OnPreDrawListener {

    public final com.brivitro.framework.dialog.a_2 fragment;
    public final TextView textView;
    public final String text;

    public TextGravityListener(com.brivitro.framework.dialog.a_2 zdialogParams, TextView tv, String content) {
        fragment = zdialogParams;
        textView = tv;
        text = content;
    }

    @Override
    public final boolean onPreDraw() {
        com.brivitro.framework.dialog.a_2 zdialogParams = fragment;
        TextView tv = textView;
        String content = text;
        Objects.requireNonNull(zdialogParams);

        // Three or more lines align to the start; one or two lines center horizontally.
        if (tv.getLineCount() >= 3) {
            tv.setGravity(Gravity.START);
        } else {
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            // With empty content the message gets 16dp top and 14dp bottom padding, resolved
            // through the context of the view from o.get(); horizontal padding is set to 0.
            if (TextUtils.isEmpty(content)) {
                tv.setPadding(0, DimensionUtils.dpToPx(zdialogParams.o.get().getContext(), 16), 0, DimensionUtils.dpToPx(zdialogParams.o.get().getContext(), 14));
            }
        }
        // Returning true lets the current frame draw; the listener is not removed here, so it runs
        // before every draw.
        return true;
    }

}
