/*
 * Stores a video page's view holder and the viewer listener it reports to; both are final and set
 * only by the constructor.
 */
package callback;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer2;

import core.ViewerListener;

/** Hands a video page's drag and close button (VideoPlayer2) on to the viewer, with the page it belongs to. */
public class DragEventHandler implements VideoPlayer2.DragListener {
    public final RecyclerView.ViewHolder target;
    public final ViewerListener callback;

    public DragEventHandler(RecyclerView.ViewHolder target, ViewerListener callback) {
        this.target = target;
        this.callback = callback;
    }
}
