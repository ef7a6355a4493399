/*
 * Base for image sources: it holds the Uri to read, and each subclass decodes that Uri with the
 * BitmapFactory options the caller passes in.
 */
package app.bitmap2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

public abstract class BitmapSource {
    public Uri uri;

    public BitmapSource(Uri uri) {
        this.uri = uri;
    }

    public abstract Bitmap decode(BitmapFactory.Options options);
}
