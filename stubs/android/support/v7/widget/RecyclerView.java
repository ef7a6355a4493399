/*
 * Stand-in for the support library's RecyclerView type, which the sliding panel library's
 * ScrollableViewHelper (com.sothree.slidinguppanel 3.4.0) tests a scrollable child against (no
 * Jetifier here). The app's lists are AndroidX RecyclerViews, so no view is ever of this type; the
 * members are those the helper reads.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract here, whereas the support library's RecyclerView is concrete and implements each of
 * these reads.
 */
public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public abstract Adapter getAdapter();

    public abstract LayoutManager getLayoutManager();

    public abstract int getChildLayoutPosition(View child);

    public abstract static class Adapter {
        public abstract int getItemCount();
    }

    public abstract static class LayoutManager {
        public abstract int getDecoratedTop(View child);

        public abstract int getDecoratedBottom(View child);

        public abstract int getDecoratedMeasuredHeight(View child);
    }
}
