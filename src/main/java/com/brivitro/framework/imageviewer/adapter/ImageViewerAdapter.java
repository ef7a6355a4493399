/*
 * Turns viewer items into ViewPager2 pages: type 0 becomes a photo page, type 1 a video page, and
 * anything else a blank placeholder. Binding tags each page's photo or player view with the item
 * id, item and holder, which the dialog later searches for. Binding also routes drag events
 * through internalListener to the outer listener. The first bind of the pending id, or any bind
 * when that id is 0, fires onItemReady once and then sets the pending id to -1.
 */
package com.brivitro.framework.imageviewer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.ImageLoadCallback;
import callback.DragEventHandler;
import callback.PhotoDragListener;

import com.brivitro.framework.imageviewer.R;
import com.brivitro.framework.imageviewer.adapter.holder.PhotoViewHolder;
import com.brivitro.framework.imageviewer.adapter.holder.UnknownViewHolder;
import com.brivitro.framework.imageviewer.adapter.holder.VideoViewHolder;
import com.brivitro.framework.imageviewer.widgets.PhotoView2;
import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer2;

import java.util.List;

import model.ViewerItem;
import loader.ImageLoader2;
import core.ViewerListener;

public class ImageViewerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ViewerItem> items;
    /**
     * Id whose first bind reports onItemReady. 0 means whichever item binds first, and -1 means it
     * has already been reported.
     */
    public long pendingId;
    /**
     * May be null or set after construction, because internalListener checks it on every call.
     */
    public ViewerListener listener;

    public ImageViewerAdapter(List<ViewerItem> items, long pendingShareId) {
        this.items = items;
        this.pendingId = pendingShareId;
    }

    /**
     * A null-checking forwarder given to every page's drag handler, so pages bound before the
     * outer listener is set do not fail.
     */
    public ViewerListener internalListener = new ViewerListener() {
        @Override
        public void onDragStart(RecyclerView.ViewHolder holder, View itemView, Float vector) {
            if (null != listener) {
                listener.onDragStart(holder, itemView, vector);
            }
        }

        @Override
        public void onDragEnd(RecyclerView.ViewHolder holder, View itemView) {
            if (null != listener) {
                listener.onDragEnd(holder, itemView);
            }
        }

        @Override
        public void onDragProgress(RecyclerView.ViewHolder holder, View itemView, Float vector) {
            if (null != listener) {
                listener.onDragProgress(holder, itemView, vector);
            }
        }

        @Override
        public void onItemReady(RecyclerView.ViewHolder holder) {
            if (null != listener) {
                listener.onItemReady(holder);
            }
        }
    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position is caught, and it and a null element both give -1, which
        // onCreateViewHolder turns into the placeholder.
        ViewerItem data = null;
        try {
            data = items.get(position);
        } catch (Exception ignored) {
        }
        return data == null ? -1 : data.type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewerItem data = items.get(position);
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            ViewerListener callback = internalListener;
            // The item goes into itemView's default tag, while the keyed tags go on the inner
            // photo view that findViewByItemTag matches by id.
            photoHolder.itemView.setTag(data);
            PhotoView2 photoView = photoHolder.itemView.findViewById(R.id.photoView);
            photoView.setListener(new PhotoDragListener(photoHolder, callback));
            photoView.setTag(R.id.viewer_adapter_item_key, Long.valueOf(data.id));
            photoView.setTag(R.id.viewer_adapter_item_data, data);
            photoView.setTag(R.id.viewer_adapter_item_holder, photoHolder);
            ImageLoader2.instance.load(data.imageUrl, new ImageLoadCallback(photoHolder, photoView));
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            ViewerListener callback = internalListener;
            videoHolder.itemView.setTag(data);
            VideoPlayer2 player = videoHolder.itemView.findViewById(R.id.videoPlayer);
            player.setListener(new DragEventHandler(videoHolder, callback));
            player.setTag(R.id.viewer_adapter_item_key, Long.valueOf(data.id));
            player.setTag(R.id.viewer_adapter_item_data, data);
            player.setTag(R.id.viewer_adapter_item_holder, videoHolder);
            player.setPreImage(data.imageUrl);
            player.setVideoUrl(data.videoUrl);
        }
        // A null element only reaches here with the placeholder holder, since its view type is -1;
        // this check skips it.
        if (data != null) {
            // Example: with pendingId 42, only item 42's bind fires; with pendingId 0, the first
            // bound item fires. Either way pendingId becomes -1, so later binds and rebinds do not
            // fire again.
            if (pendingId == data.id || pendingId == 0) {
                if (null != listener) {
                    listener.onItemReady(holder);
                }
                pendingId = -1;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come straight from ViewerItem.type: 0 is photo and 1 is video, while -1 or
        // any other value gives a bare View.
        if (viewType == 0) {
            return new PhotoViewHolder(parent.getContext(),
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imageviewer_photo, parent, false));
        } else if (viewType == 1) {
            return new VideoViewHolder(parent.getContext(),
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imageviewer_video, parent, false));
        } else {
            return new UnknownViewHolder(new View(parent.getContext()));
        }
    }
}
