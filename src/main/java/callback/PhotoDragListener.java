/*
 * A plain holder that implements no interface: it keeps the page's view holder and the viewer
 * listener, both final and set at construction.
 */
package callback;

import androidx.recyclerview.widget.RecyclerView;

import core.ViewerListener;

/** Hands a photo page's drag (PhotoView2) on to the viewer, with the page it belongs to. */
public class PhotoDragListener {
    public final RecyclerView.ViewHolder target;
    public final ViewerListener callback;

    public PhotoDragListener(RecyclerView.ViewHolder target, ViewerListener callback) {
        this.target = target;
        this.callback = callback;
    }
}
