/*
 * Watches a LiveData of (action, payload) pairs and closes the image viewer when the dismiss
 * action arrives.
 */
package core;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.brivitro.framework.imageviewer.ImageViewerDialogFragment;

/** Actions the host screen sends the viewer: "dismiss" closes it with its exit transition. */
public class ActionEventObserver implements Observer<Pair<String, Object>> {
    public static final String ACTION_DISMISS = "dismiss";

    public final ImageViewerDialogFragment fragment;

    public ActionEventObserver(ImageViewerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Pair<String, Object> event) {
        // Null events and any other action are ignored, and the payload in second is never read.
        if (event != null && ACTION_DISMISS.equals(event.first)) {
            fragment.dismissWithTransition();
        }
    }
}
