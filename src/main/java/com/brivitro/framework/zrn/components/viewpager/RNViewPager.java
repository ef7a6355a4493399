/*
 * Keeps React's children in PagesAdapter's list rather than as real ViewPager2 children. addView,
 * removeViewAt, getChildCount and getChildAt all read or change that list, so React's view
 * operations and the pager's pages stay the same sequence. The adapter puts each page into a
 * holder's container when ViewPager2 binds its position.
 */
package com.brivitro.framework.zrn.components.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.brivitro.framework.zrn.components.ViewNameConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * View pager of the RN pages: each child the page adds is one page (ViewPager2).
 */
public class RNViewPager extends ViewGroupManager<ViewPager2> {

    @NonNull
    @Override
    public String getName() {
        return ViewNameConstants.VIEW_PAGER;
    }

    @NonNull
    @Override
    public ViewPager2 createViewInstance(@NonNull ThemedReactContext reactContext) {
        ViewPager2 pager = new ViewPager2(reactContext);
        // Every pager gets its own PagesAdapter, and all child operations below depend on casting
        // back to it.
        pager.setAdapter(new PagesAdapter());
        return pager;
    }

    @Override
    public void addView(ViewPager2 parent, View child, int index) {
        PagesAdapter adapter = (PagesAdapter) parent.getAdapter();
        adapter.pages.add(index, child);
        // Only the new position is announced, so ViewPager2 shifts the later pages: inserting at 0
        // into [A, B] gives [child, A, B].
        adapter.notifyItemInserted(index);
    }

    @Override
    public int getChildCount(ViewPager2 parent) {
        return ((PagesAdapter) parent.getAdapter()).pages.size();
    }

    @Override
    public View getChildAt(ViewPager2 parent, int index) {
        return ((PagesAdapter) parent.getAdapter()).pages.get(index);
    }

    @Override
    public void removeViewAt(ViewPager2 parent, int index) {
        PagesAdapter adapter = (PagesAdapter) parent.getAdapter();
        adapter.pages.remove(index);
        // The list and the notification must match; removing a page without notifying would leave
        // ViewPager2 with a stale item count.
        adapter.notifyItemRemoved(index);
    }

    @Override
    public boolean needsCustomLayoutForChildren() {
        // Returning true tells React Native that this manager handles its children's layout
        // instead of the standard layout pass.
        return true;
    }

    /** The pages as ViewPager2 items, each held in a ViewPagerViewHolder's container. */
    static final class PagesAdapter extends RecyclerView.Adapter<ViewPagerViewHolder> {
        /**
         * The page views in React's child order; position i in the pager is pages.get(i).
         */
        final List<View> pages = new ArrayList<>();

        @NonNull
        @Override
        public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ViewPagerViewHolder.Companion.create(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewPagerViewHolder holder, int position) {
            View page = pages.get(position);
            // A recycled holder may still hold a previously bound page, so its container is
            // emptied first.
            holder.getContainer().removeAllViews();
            // A view can have only one parent, and addView throws if the page is still inside
            // another container, such as the holder it was bound to before.
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            holder.getContainer().addView(page);
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }
}
