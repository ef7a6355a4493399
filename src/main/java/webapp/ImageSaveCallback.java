/*
 * A Glide target that receives a downloaded bitmap and saves it as a JPEG in the public DCIM
 * directory, named by the current local time. On success it posts a PairTask holding the handler
 * and the saved file to the UI thread. On any failure, or a null bitmap, it shows the save-failure
 * message through the handler's activity.
 */
package webapp;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.bridge.WebImageShareHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageSaveCallback extends CustomTarget {

    public final WebImageShareHandler bridge;

    public ImageSaveCallback(WebImageShareHandler bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap != null) {
            WebImageShareHandler bridge = this.bridge;
            // The timestamp resolves to the second, so two saves in the same second target the
            // same file, and the later write replaces the earlier one.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            String format = simpleDateFormat.format(new Date()) + ".jpg";
            Objects.requireNonNull(bridge);
            FileOutputStream fileOutputStream = null;
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), format);
                fileOutputStream = new FileOutputStream(file);
                // Compresses at quality 80. Only a thrown exception counts as failure here;
                // compress returning false still leads to the success task.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
                // The finally block closes the stream again on every path. A second close of a
                // FileOutputStream has no effect, and that block is what releases the stream when
                // an exception skips this line.
                fileOutputStream.close();
                bridge.activity.runOnUiThread(new androidx.camera.core.impl.PairTask(bridge, file));
            } catch (Throwable th) {
                bridge.activity.postOnUi(R.string.save_image_failed);
                th.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
            }
        } else {
            bridge.activity.postOnUi(R.string.save_image_failed);
        }
    }

    /**
     * Nothing to release, because the bitmap is not kept after onResourceReady returns.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
