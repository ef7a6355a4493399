/*
 * Declares the contract for handing out a reference-counted bitmap of a given width, height and
 * pixel config.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

public abstract class BitmapAllocator {

    public abstract CloseableReference<Bitmap> allocate(int width, int height, Bitmap.Config config);
}
