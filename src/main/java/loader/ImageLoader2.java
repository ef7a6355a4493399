/*
 * Decodes a viewer image into a Bitmap. The bytes are fetched by VideoLoader.read on one
 * background thread, and progress, success and failure are posted back to the main thread through
 * ImageLoadCallback. onStart always fires first, synchronously on the caller's thread.
 */
package loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads the viewer's images (a file path, file:// or http(s) address) off the main thread; answers on it. */
public class ImageLoader2 {
    public static final ImageLoader2 instance = new ImageLoader2();

    /**
     * There is only one thread, so image loads run one after another in the order they were
     * requested.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void load(String url, ImageLoadCallback callback) {
        callback.onStart();
        // A null or empty address fails at once on the caller's thread, without using the
        // executor.
        if (TextUtils.isEmpty(url)) {
            callback.onFail("empty url");
            return;
        }
        executor.execute(() -> {
            try {
                byte[] bytes = VideoLoader.read(url, progress -> main.post(() -> callback.onProgress(progress)));
                // The whole image is read into memory before decoding; decodeByteArray returns
                // null for bytes that are not an image, which is handled below.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                main.post(() -> {
                    if (bitmap != null) {
                        callback.onSuccess(bitmap);
                    } else {
                        callback.onFail("not an image: " + url);
                    }
                });
            } catch (Exception e) {
                // String.valueOf turns an exception without a message into the text "null" instead
                // of passing null on.
                main.post(() -> callback.onFail(String.valueOf(e.getMessage())));
            }
        });
    }

    public interface ImageLoadCallback {
        void onProgress(float progress);

        void onStart();

        void onSuccess(Bitmap bitmap);

        void onFail(String error);
    }
}
