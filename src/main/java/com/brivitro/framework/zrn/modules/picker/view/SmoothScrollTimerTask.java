/*
 * Animates a picker scroll on a timer by moving the loop view a tenth of the remaining distance on
 * each run, with a minimum step of one pixel, until no distance remains, posting a redraw message
 * per step and a finish message at the end.
 */
package com.brivitro.framework.zrn.modules.picker.view;

import java.util.TimerTask;

final class SmoothScrollTimerTask extends TimerTask {
    public int realTotalOffset;
    public int realOffset;
    public int offset;
    public final LoopView loopView;

    public SmoothScrollTimerTask(LoopView loopview, int offset) {
        this.loopView = loopview;
        this.offset = offset;
        // Integer.MAX_VALUE marks that run has not yet copied offset into the remaining distance.
        realTotalOffset = Integer.MAX_VALUE;
        realOffset = 0;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE)
            realTotalOffset = offset;
        // For example, a remaining distance of 25 gives a step of 2, leaving 23; once the tenth
        // truncates to 0, a step of 1 or -1 keeps the scroll moving.
        realOffset = (int) ((float) realTotalOffset * 0.1F);

        if (realOffset == 0) {
            if (realTotalOffset < 0)
                realOffset = -1;
            else
                realOffset = 1;
        }
        // Reached only when the remaining distance is exactly 0.
        if (Math.abs(realTotalOffset) <= 0) {
            loopView.cancelFuture();
            // scroll finished
            loopView.handler.sendEmptyMessage(3000);
        } else {
            loopView.totalScrollY = loopView.totalScrollY + realOffset;
            // redraw the loop view
            loopView.handler.sendEmptyMessage(1000);
            realTotalOffset = realTotalOffset - realOffset;
        }
    }
}
