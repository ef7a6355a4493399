/*
 * Defines the life cycle of a sticker drawn on a canvas. show and dismiss toggle its visibility
 * and report whether anything changed, draw renders it, and getFrame gives its bounds. A nested
 * listener is told about show, touch and dismiss events, and its generic bound requires the
 * reported sticker to be both a View and Scalable.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

public interface Sticker {

    /**
     * Set sticker show to canvas
     */
    boolean show();

    /**
     * Remove sticker
     */
    boolean dismiss();

    /**
     * Draw to canvas
     *
     * @param canvas canvas
     */
    void draw(Canvas canvas);

    /**
     * Set the sticker listener
     *
     * @param listener sticker listener
     * @see StickerListener
     */
    void setListener(StickerListener listener);

    /**
     * Check whether the sticker is showing or not
     *
     * @return true if it is
     */
    boolean isShowing();

    /**
     * Get frame
     * @return frame
     */
    RectF getFrame();

    /**
     * The type parameter is declared on each method, so one listener can receive any View subtype
     * that is also Scalable.
     */
    interface StickerListener {
        /**
         * Fire when sticker show
         *
         * @param sticker sticker view
         */
        <V extends View & Scalable> void onShow(V sticker);

        /**
         * Fire when sticker will be touched
         * @param sticker sticker view
         * @return true if it acts
         */
        <V extends View & Scalable> boolean onTouch(V sticker);

        /**
         * Fire when sticker remove from canvas
         *
         * @param sticker sticker view
         */
        <V extends View & Scalable> void onDismiss(V sticker);
    }

}
