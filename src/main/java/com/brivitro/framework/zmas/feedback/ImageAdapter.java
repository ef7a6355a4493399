/*
 * Shows up to six chosen media items plus an add tile, and reports taps through
 * ScreenShotImagePreViewCallBack. Each item is typed as photo or video by trying to decode its
 * file as a bitmap, and the add tile takes the slot after the last item. While a photo or video
 * row is attached, its image view is registered in PageImageCache under the item's id, and it is
 * removed again on detach.
 */
package com.brivitro.framework.zmas.feedback;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.zmas.R;

import imagecache.PageImageCache;

import java.util.List;

@NBSInstrumented
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    private final List<Image> data;

    private final ScreenShotImagePreViewCallBack screenShotImagePreViewCallBack;

    /**
     * View-type codes. Any type other than PHOTO or VIDEO produces the add tile.
     */
    private final int TAKE = 1;
    private final int PHOTO = 2;
    private final int VIDEO = 3;

    public ImageAdapter(Context context, List<Image> data, ScreenShotImagePreViewCallBack screenShotImagePreViewCallBack) {
        this.context = context;
        this.data = data;
        this.screenShotImagePreViewCallBack = screenShotImagePreViewCallBack;
    }

    /**
     * Decodes bounds only, so no pixels are loaded. BitmapFactory sets outWidth to -1 when the
     * file cannot be decoded, and any such file is treated as a video here.
     */
    public static boolean isImageFile(String imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        //返回为空
        NBSBitmapFactoryInstrumentation.decodeFile(imageFile, options);
        return options.outWidth != -1;
    }

    /**
     * Fewer than six items gives one extra row for the add tile: 3 items give 4 rows with the tile
     * at position 3. With six or more, exactly six rows show and no tile appears: 6 items give
     * positions 0 to 5, which never equal data.size().
     */
    @Override
    public int getItemCount() {
        if (data.size() < 6) {
            return data.size() + 1;
        } else {
            return 6;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is recognised only at position data.size(), which is reachable only when
        // fewer than six items exist.
        if (position == data.size()) {
            return TAKE;
        }
        String path = data.get(position).path;
        if (isImageFile(path)) {
            return PHOTO;
        } else {
            return VIDEO;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add tile has no data item, so it sets no tag and only forwards taps to onTake.
        if (holder instanceof AddPhotoViewHolder) {
            ((AddPhotoViewHolder) holder).addPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (screenShotImagePreViewCallBack != null) {
                        screenShotImagePreViewCallBack.onTake();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            Image image = data.get(position);
            // The item id is stored as the row's tag. The attach and detach hooks read it back as
            // a long to key the page cache.
            holder.itemView.setTag(image.id);

            if (holder instanceof ImageViewHolder) {
                Glide.with(context).load(image.path).into(((ImageViewHolder) holder).ivPhoto);

                ((ImageViewHolder) holder).ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (screenShotImagePreViewCallBack != null) {
                            // Passes the position captured when this row was bound.
                            screenShotImagePreViewCallBack.onPreView(position);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                ((ImageViewHolder) holder).ivRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (screenShotImagePreViewCallBack != null) {
                            screenShotImagePreViewCallBack.onRemove(position);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else if (holder instanceof VideoViewHolder) {
                Glide.with(context).load(image.path).into(((VideoViewHolder) holder).ivVideo);

                ((VideoViewHolder) holder).ivVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (screenShotImagePreViewCallBack != null) {
                            screenShotImagePreViewCallBack.onPreView(position);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                ((VideoViewHolder) holder).ivRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (screenShotImagePreViewCallBack != null) {
                            screenShotImagePreViewCallBack.onRemove(position);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the add-tile layout for TAKE and for any other view type.
        if (viewType == PHOTO) {
            ImageViewHolder imageViewHolder = new ImageViewHolder(
                    LayoutInflater
                            .from(context)
                            .inflate(
                                    R.layout.item_zmas_sdk_opinion_image_layout,
                                    parent,
                                    false
                            )
            );
            return imageViewHolder;
        } else if (viewType == VIDEO) {
            VideoViewHolder videoViewHolder = new VideoViewHolder(
                    LayoutInflater
                            .from(context)
                            .inflate(
                                    R.layout.item_zmas_sdk_opinion_video_layout,
                                    parent,
                                    false
                            )
            );
            return videoViewHolder;
        } else {
            AddPhotoViewHolder addPhotoViewHolder = new AddPhotoViewHolder(
                    LayoutInflater
                            .from(context)
                            .inflate(
                                    R.layout.item_zmas_sdk_opinion_image_add_layout,
                                    parent,
                                    false
                            )
            );
            return addPhotoViewHolder;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ImageViewHolder) {
            // Attach follows binding, so the tag set in onBindViewHolder is present when it is
            // read here.
            long id = (long) holder.itemView.getTag();
            PageImageCache.getPageViews("page_main").put(id, ((ImageViewHolder) holder).ivPhoto);
        }
        if (holder instanceof VideoViewHolder) {
            long id = (long) holder.itemView.getTag();
            PageImageCache.getPageViews("page_main").put(id, ((VideoViewHolder) holder).ivVideo);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ImageViewHolder) {
            long id = (long) holder.itemView.getTag();
            // Removes the entry for this id so the cache no longer holds a view that has left the
            // window.
            PageImageCache.getPageViews("page_main").remove(id);
        }
        if (holder instanceof VideoViewHolder) {
            long id = (long) holder.itemView.getTag();
            PageImageCache.getPageViews("page_main").remove(id);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivPhoto;
        private final ImageView ivRemove;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            ivRemove = itemView.findViewById(R.id.ivRemove);
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivVideo;
        private final ImageView ivRemove;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ivVideo = itemView.findViewById(R.id.ivVideo);
            ivRemove = itemView.findViewById(R.id.ivRemove);
        }
    }

    public static class AddPhotoViewHolder extends RecyclerView.ViewHolder {

        private final FrameLayout addPhoto;

        public AddPhotoViewHolder(View itemView) {
            super(itemView);
            addPhoto = itemView.findViewById(R.id.addPhoto);
        }
    }

    /**
     * Implemented by the host screen: onPreView and onRemove receive the item position, and onTake
     * is called when the add tile is tapped.
     */
    public interface ScreenShotImagePreViewCallBack {
        void onPreView(int position);

        void onRemove(int position);

        void onTake();
    }
}
