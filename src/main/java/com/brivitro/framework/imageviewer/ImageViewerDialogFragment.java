/*
 * Shows a list of viewer items as full-screen pager pages inside a dialog, opening on the item
 * whose id matches the given one. showViewer must run before the view is created, because
 * onViewCreated builds the adapter from the stored items and selected id. The adapter forwards
 * drag and first-bind events to transitionListener. That listener recolours the background, hides
 * the indicator and hands off to the enter and exit transition helpers. Dismissal finds the
 * current page's view by its id tag and runs the exit transition. onDestroy clears the shared
 * ViewerConfig target fields.
 */
package com.brivitro.framework.imageviewer;

import com.brivitro.framework.imageviewer.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brivitro.framework.imageviewer.adapter.ImageViewerAdapter;
import com.brivitro.framework.imageviewer.adapter.holder.VideoViewHolder;
import com.brivitro.framework.imageviewer.utils.TransitionEndHelper;
import com.brivitro.framework.imageviewer.utils.TransitionStartHelper;
import com.brivitro.framework.imageviewer.widgets.BackgroundView;
import com.brivitro.framework.imageviewer.widgets.PagerIndicator;
import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer;
import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer2;

import java.util.List;

import imagecache.PageImageCache;
import model.ViewerItem;
import playback.DelayedPlayerTask;
import core.ViewerConfig;
import core.ViewerListener;
import core.ViewerPageCallback;
import core.LoadingStateObserver;
import core.ActionEventObserver;

@NBSInstrumented
public class ImageViewerDialogFragment extends BaseDialogFragment {
    public BackgroundView backgroundView;
    public ViewPager2 viewPager;
    public PagerIndicator pagerIndicator;
    /**
     * Index of the item matching selectedId, used once in onViewCreated; it stays 0 on a new
     * fragment if no id matches.
     */
    public int startPosition;
    /**
     * Id the viewer opens on; the enter transition looks up its shared-element image by this id,
     * and the adapter reports ready on its first bind.
     */
    public long selectedId;
    public List<ViewerItem> items;
    /**
     * Looked up by item id to get the ImageView passed to the transition helpers; it is created at
     * the end of onViewCreated.
     */
    public PageImageCache.PageImageLookup viewProvider;

    /**
     * Set as the adapter's outer listener, so it receives the drag and ready events that the
     * adapter's internal listener forwards.
     */
    public ViewerListener transitionListener = new ViewerListener() {
        @Override
        public void onDragStart(RecyclerView.ViewHolder holder, View itemView, Float vector) {
            backgroundView.changeToBackgroundColor(Color.BLACK);
        }

        @Override
        public void onDragProgress(RecyclerView.ViewHolder holder, View itemView, Float vector) {
            // Passes the drag vector with black and 0, which is fully transparent, so the
            // background colour follows the drag. The indicator stays hidden while dragging.
            backgroundView.updateBackgroundColor(vector, Color.BLACK, 0);
            pagerIndicator.setVisibility(View.GONE);
        }

        @Override
        public void onDragEnd(RecyclerView.ViewHolder holder, View itemView) {
            // The adapter stores a Long under this key; any other tag leaves imageView null, and
            // the exit helper still runs with the holder.
            Object tag = itemView.getTag(R.id.viewer_adapter_item_key);
            ImageView imageView = tag instanceof Long ? viewProvider.getImage((Long) tag) : null;
            TransitionEndHelper.end(ImageViewerDialogFragment.this, imageView, holder);
            backgroundView.changeToBackgroundColor(0);
        }

        @Override
        public void onItemReady(RecyclerView.ViewHolder holder) {
            backgroundView.changeToBackgroundColor(Color.BLACK);
            // Uses selectedId rather than the holder's own item, because the adapter fires this
            // only for the pending id's first bind.
            ImageView sharedElement = ImageViewerDialogFragment.this.viewProvider.getImage(selectedId);
            TransitionStartHelper.start(ImageViewerDialogFragment.this, sharedElement, holder);
            if (holder instanceof VideoViewHolder) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                VideoPlayer2 player2View = videoViewHolder.itemView.findViewById(R.id.videoPlayer);
                final VideoPlayer player = player2View.videoPlayer;
                player.bottomLayout.setVisibility(View.GONE);
                // Hides the player's bottom controls now, then posts a DelayedPlayerTask for this
                // player on that view's queue 300 ms later.
                player.bottomLayout.postDelayed(new DelayedPlayerTask(player), 300L);
            }
        }
    };

    public void showViewer(FragmentManager fragmentManager, List<ViewerItem> dataList, long currentId) {
        this.items = dataList;
        // Checks every item, so with duplicate ids the last match sets startPosition. When nothing
        // matches, startPosition keeps its current value.
        for (ViewerItem item : dataList) {
            if (item.id == currentId) {
                startPosition = dataList.indexOf(item);
            }
        }
        this.selectedId = currentId;
        // Showing commits a transaction, which would throw once state is saved. With a null
        // manager or saved state, the call is skipped and nothing is shown.
        if (null != fragmentManager && !fragmentManager.isStateSaved()) {
            show(fragmentManager, getClass().getSimpleName());
        }
    }

    @Override
    public void dismissWithTransition() {
        // Runs the exit transition for the current page unless a transition is already running
        if (!TransitionStartHelper.transitioning && !TransitionEndHelper.transitioning) {
            // Indexes items by the pager's current page, which holds because the adapter was built
            // from this same list in the same order.
            ViewerItem data = items.get(viewPager.getCurrentItem());
            long id = data.id;

            // Matches the page by the id tag the adapter set, since the pager's children include
            // neighbouring pages as well as the current one.
            View find = findViewByItemTag(viewPager, R.id.viewer_adapter_item_key, id);
            if (find != null) {
                backgroundView.changeToBackgroundColor(0);

                // The adapter stores the holder under this key at bind time. Without it no exit
                // transition starts, although the background has already been cleared.
                RecyclerView.ViewHolder tag = (RecyclerView.ViewHolder) find.getTag(R.id.viewer_adapter_item_holder);
                if (tag != null) {
                    ImageView image = viewProvider.getImage(id);
                    TransitionEndHelper.end(this, image, tag);
                }
            }
        }
    }

    /**
     * Depth-first search that checks each child's own tag before descending into it, so a tagged
     * parent wins over its tagged descendants. Returns null when nothing matches. The tag is
     * unboxed as a Long, so a tag of another type under tagId throws ClassCastException.
     */
    public final View findViewByItemTag(ViewGroup parent, int tagId, long key) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Object tag = child.getTag(tagId);
            if (tag != null && ((long) tag) == key) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View find = findViewByItemTag((ViewGroup) child, tagId, key);
                if (find != null) return find;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.brivitro.framework.imageviewer.ImageViewerDialogFragment", container);
        View root = inflater.inflate(R.layout.fragment_image_viewer_dialog, container, false);
        // These three views are read by the listener and dismissal code, so those paths depend on
        // onCreateView having run.
        backgroundView = root.findViewById(R.id.backgroundView);
        viewPager = root.findViewById(R.id.viewPage);
        pagerIndicator = root.findViewById(R.id.pagerIndicator);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.brivitro.framework.imageviewer.ImageViewerDialogFragment");
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built from the items and selectedId that showViewer stored; selectedId becomes the
        // adapter's pending id for the ready callback.
        ImageViewerAdapter adapter = new ImageViewerAdapter(items, selectedId);
        adapter.listener = transitionListener;
        // ViewPager2's first child is its internal RecyclerView. Turning off child clipping lets a
        // page draw outside its bounds, and a null item animator stops change animations on
        // rebind.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        if (recyclerView != null) {
            recyclerView.setClipChildren(false);
            recyclerView.setItemAnimator(null);
        }
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewerPageCallback(this));
        // Jumps straight to the start page without a smooth scroll, so the pages in between are
        // never shown.
        viewPager.setCurrentItem(startPosition, false);

        /**
         * 监听VM
         */
        ImageViewerViewModel loadingViewModel = new ViewModelProvider(this).get(ImageViewerViewModel.class);
        // Taken from this fragment's own ViewModel scope, and observed with the view lifecycle
        // owner, so updates stop once the view is destroyed.
        loadingViewModel.loadingState.observe(getViewLifecycleOwner(), new LoadingStateObserver(this));

        /**
         * activity范围的VM
         */
        ImageViewerActionViewModel actionViewModel = new ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel.class);
        // Scoped to the hosting activity, so other code holding that activity can post action
        // pairs that reach this dialog.
        actionViewModel.actionEvent.observe(getViewLifecycleOwner(), new ActionEventObserver(this));

        // The listener and dismissal paths read this lookup, so it must exist before any page
        // reports ready or the dialog is dismissed.
        viewProvider = new PageImageCache.PageImageLookup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 重置状态
         */
        ViewerConfig config = ViewerConfig.getInstance();
        // Resets the shared singleton's target, so a later viewer does not see this one; -1 marks
        // no id and no position.
        config.target = null;
        config.targetId = -1L;
        config.targetData = null;
        config.targetPosition = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each NBS call sits before or after super as a begin or end hook, so the traced span
        // covers the base lifecycle work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.brivitro.framework.imageviewer.ImageViewerDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.brivitro.framework.imageviewer.ImageViewerDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.brivitro.framework.imageviewer.ImageViewerDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.brivitro.framework.imageviewer.ImageViewerDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
