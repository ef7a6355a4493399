/*
 * Of the four load events, only success acts, putting the bitmap on the page's PhotoView2. Start,
 * progress and failure change nothing, so a failed load leaves the view as it was.
 */
package callback;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.imageviewer.widgets.PhotoView2;

import loader.ImageLoader2;

/** Shows a loaded photo on its page. */
public class ImageLoadCallback implements ImageLoader2.ImageLoadCallback {
    public final RecyclerView.ViewHolder holder;
    public final PhotoView2 photoView;

    public ImageLoadCallback(RecyclerView.ViewHolder holder, PhotoView2 photoView) {
        this.holder = holder;
        this.photoView = photoView;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        photoView.setImageBitmap(bitmap);
    }

    @Override
    public void onFail(String error) {
    }
}
