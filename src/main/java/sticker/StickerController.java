/*
 * Wraps a View that is also Scalable. show and dismiss flip a showing flag, redraw the view and
 * pass the event to an optional listener, while getFrame computes the view's scaled bounds in
 * parent coordinates and caches them. The controller is itself a StickerListener, so it can sit
 * under another sticker: its onShow and onDismiss redraw the reported sticker before forwarding.
 * Dismissal clears the cached frame, so the next getFrame call computes it again.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * The implementation class of Sticker.
 *
 * You can create your own Sticker class by using me, or implementing @{@link Sticker}.
 *
 */

public class StickerController<StickerView extends View & Scalable> implements Sticker, Sticker.StickerListener {

    public StickerView view;

    /**
     * Guards show and dismiss so each one notifies the listener once per transition; a repeated
     * call returns false and does nothing.
     */
    public boolean showing = false;

    public StickerListener listener;

    /**
     * The cached result of getFrame, where null means it must be computed again. Only dismissal
     * and onDismiss reset it, so moving or scaling the view while it is showing is not reflected
     * until then.
     */
    public RectF frame;

    public StickerController(StickerView view) {
        this.view = view;
    }

    @Override
    public <V extends View & Scalable> void onShow(V sticker) {
        sticker.invalidate();
        if (listener != null) {
            listener.onShow(sticker);
        }
    }

    @Override
    public <V extends View & Scalable> boolean onTouch(V sticker) {
        // Returns false when no listener is set, so the touch counts as not handled.
        return listener != null && listener.onTouch(sticker);
    }

    @Override
    public <V extends View & Scalable> void onDismiss(V sticker) {
        frame = null;
        sticker.invalidate();
        if (listener != null) {
            listener.onDismiss(sticker);
        }
    }

    @Override
    public boolean show() {
        if (!showing) {
            showing = true;
            view.invalidate();
            if (listener != null) {
                listener.onShow(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean dismiss() {
        if (showing) {
            showing = false;
            frame = null;
            view.invalidate();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Draws nothing, so a controller used as it is adds no canvas output of its own.
     */
    @Override
    public void draw(Canvas canvas) {

    }

    @Override
    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public RectF getFrame() {
        if (frame == null) {
            frame = new RectF(0, 0, view.getWidth(), view.getHeight());

            float centerX = view.getX() + view.getPivotX();
            float centerY = view.getY() + view.getPivotY();
            // Only translation and scale are applied. Example: a 100x50 view at (10,20) with pivot
            // (50,25) and scale 2 has its center at (60,45). Translating gives (10,20,110,70), and
            // scaling about the center gives (-40,-5,160,95).
            Matrix matrix = new Matrix();
            matrix.setTranslate(view.getX(), view.getY());
            matrix.postScale(view.getScaleX(), view.getScaleY(), centerX, centerY);
            matrix.mapRect(frame);
        }
        return frame;
    }
}
