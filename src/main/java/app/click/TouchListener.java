/*
 * Touch listener that never consumes the event, leaving the view's normal touch handling in
 * effect.
 */
package app.click;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
