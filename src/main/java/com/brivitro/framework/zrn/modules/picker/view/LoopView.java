/*
 * Draws the items as a vertical wheel whose position is totalScrollY, in pixels, with five item
 * heights visible. Dragging changes totalScrollY directly and redraws. Releasing calls settle,
 * which schedules SmoothScrollTimerTask on a single-thread executor to cover the distance to the
 * nearest item. Redraws requested from that thread go through handler, which runs on the main
 * looper. ACTION_DOWN cancels a running settle, so a new drag always starts from a still wheel.
 */
package com.brivitro.framework.zrn.modules.picker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Wheel of the RN picker: the items scroll under a drag, and on release the wheel settles on the
 * nearest item (SmoothScrollTimerTask moves it step by step and posts 1000 = redraw, 3000 = done).
 */
public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 5;

    /**
     * invalidate is called only from the main looper; other message codes are consumed without
     * effect.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1000 || msg.what == 3000) {
            invalidate();
        }
        return true;
    });
    /**
     * 0 puts item 0 at the centre line; each item height added moves the next item there.
     */
    public int totalScrollY;

    /**
     * Not final, because settle replaces an executor that onDetachedFromWindow has shut down.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;

    public LoopView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        // Resetting the offset selects item 0 of the new list.
        totalScrollY = 0;
        invalidate();
    }

    /** Index of the item under the centre line. */
    public int getSelectedItem() {
        int h = itemHeight();
        // With a 250 px view, h is 50; totalScrollY 130 gives 2.6, which rounds to 3 and is then
        // clamped to the last index. An empty list or zero height gives 0.
        return items.isEmpty() || h == 0 ? 0 : Math.max(0, Math.min(items.size() - 1, Math.round((float) totalScrollY / h)));
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) interrupts a running step, and the field is nulled so the next check
            // sees no task.
            future.cancel(true);
            future = null;
        }
    }

    private int itemHeight() {
        // Integer division: 252 px gives 50. Before layout the height is 0, so drawing and
        // settling are skipped.
        return getHeight() / VISIBLE_ITEMS;
    }

    private void settle() {
        // An earlier settle is cancelled so two tasks never move the offset at once.
        cancelFuture();
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        int h = itemHeight();
        if (h == 0) {
            return;
        }
        // With h 50 and offset 130, the selected item is 3, the target is 150, and the task is
        // given +20. It starts at once and repeats 10 ms after each run ends.
        int target = getSelectedItem() * h;
        future = executor.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, target - totalScrollY), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // shutdownNow stops the thread; settle makes a new executor if the view is used again.
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers y, so the offset grows and later items rise to the
                // centre.
                totalScrollY += (int) (lastY - event.getY());
                lastY = event.getY();
                // The maximum puts the last item at the centre; an empty list gives 0.
                int max = Math.max(0, items.size() - 1) * itemHeight();
                totalScrollY = Math.max(0, Math.min(max, totalScrollY));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        if (h == 0 || items.isEmpty()) {
            return;
        }
        // Text is half an item height; the selected item is drawn black and the others gray.
        paint.setTextSize(h * 0.5f);
        int centre = getHeight() / 2;
        int selected = getSelectedItem();
        for (int i = 0; i < items.size(); i++) {
            // Item i is centred at centre + i*h - offset: with height 250, h 50 and offset 150,
            // item 3 lands at 125, the centre.
            float y = centre + i * h - totalScrollY;
            // Items more than one item height outside the view are not drawn.
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            // y is the text baseline, so it is moved down 0.2 of an item height to sit near the
            // item's centre.
            canvas.drawText(items.get(i), getWidth() / 2f, y + h * 0.2f, paint);
        }
    }
}
