/*
 * Frees a bitmap by recycling it, and offers one lazily created shared instance for callers that
 * need a releaser.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.memory.Releaser;

public class BitmapRecycler implements Releaser {

    public static BitmapRecycler instance;

    public static BitmapRecycler getInstance(){
        if (instance == null) {
            instance = new BitmapRecycler();
        }
        return instance;
    }

    @Override
    public void release(Object value) {
        // A value that is not a Bitmap fails here with a ClassCastException.
        Bitmap bmp = (Bitmap) value;
        bmp.recycle();
    }
}
