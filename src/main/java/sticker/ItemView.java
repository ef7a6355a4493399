package sticker;

import android.graphics.Canvas;

/** A sticker (e.g. a text) laid on the edited image, as ImageEditor draws and moves it. */
public interface ItemView extends Scalable {

    /** Draws the sticker's content at its own origin. */
    void drawContent(Canvas canvas);

    /** Multiplies the sticker's scale by factor. */
    void addScale(float factor);
}
