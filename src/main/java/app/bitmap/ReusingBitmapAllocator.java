/*
 * Serves bitmap requests from a pool instead of new allocations. It asks the pool for a bitmap
 * holding at least the needed byte count, reshapes that bitmap in place to the requested size and
 * config, and wraps it in a reference tied to the same pool. Reconfigure is only available from
 * Lollipop on, hence the target API.
 */
package app.bitmap;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build.VERSION_CODES;

import com.facebook.common.references.CloseableReference;
import com.facebook.imageutils.BitmapUtil;

import app.util5.AssetReader;
import com.facebook.imagepipeline.core.CloseableReferenceFactory;
import com.facebook.imagepipeline.memory.BitmapPool;

/**
 * Allocator that takes bitmaps from the BitmapPool and reconfigures them to the requested size.
 */
@TargetApi(VERSION_CODES.LOLLIPOP)
public class ReusingBitmapAllocator extends BitmapAllocator {
    public final BitmapPool bitmapPool;

    public final CloseableReferenceFactory closeableReferenceFactory;

    public ReusingBitmapAllocator(BitmapPool bitmapPool, CloseableReferenceFactory closeableReferenceFactory) {
        this.bitmapPool = bitmapPool;
        this.closeableReferenceFactory = closeableReferenceFactory;
    }

    /**
     * Takes a bitmap of the given size from the bitmap pool
     */
    @Override
    public CloseableReference<Bitmap> allocate(int width, int height, Bitmap.Config config) {
        final int requiredByteCount = BitmapUtil.getSizeInByteForBitmap(width, height, config);
        final Bitmap bitmap = this.bitmapPool.get(requiredByteCount);
        final int available = bitmap.getAllocationByteCount();
        // Reconfigure needs the pooled allocation to cover width × height × bytes per pixel, e.g.
        // 100 × 50 in ARGB_8888 at 4 bytes per pixel needs 20000 bytes.
        AssetReader.checkArgument(available >= (width * height * BitmapUtil.getPixelSizeForBitmapConfig(config)));
        bitmap.reconfigure(width, height, config);
        // The pool is passed as the releaser, so closing the reference returns the bitmap to the
        // pool rather than freeing it.
        return this.closeableReferenceFactory.create(bitmap, this.bitmapPool);
    }
}
