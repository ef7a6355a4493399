/*
 * Reports drag gestures and page readiness from the viewer's pages to one listener. Every event
 * carries the page's view holder; the drag events also carry the item view, and the start and
 * progress events carry the drag vector.
 */
package core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Events of the viewer's pages: a drag started or was undone, went on, ended in a dismiss; a page is ready. */
public interface ViewerListener {
    void onDragStart(RecyclerView.ViewHolder holder, View itemView, Float vector);

    void onDragProgress(RecyclerView.ViewHolder holder, View itemView, Float vector);

    void onDragEnd(RecyclerView.ViewHolder holder, View itemView);

    void onItemReady(RecyclerView.ViewHolder holder);
}
