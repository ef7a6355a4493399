/*
 * Backs a RecyclerView grid of photos, videos and a take-photo tile, and keeps an ordered
 * selection whose order becomes the number drawn on each selected cell. A click on a cell's select
 * control calls toggleSelect, which asks sizeLimitListener first and, for an add,
 * selectChangeListener.onMaxCount. It then updates selectedFiles and notifies with the
 * SELECT_STATUS_CHANGE payload. The payload-aware onBindViewHolder turns that payload into a
 * redraw of the number badge, while an empty payload list falls back to the full bind.
 */
package com.brivitro.framework.photo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.brivitro.framework.photo.PhotoType;
import com.brivitro.framework.photo.R;
import com.brivitro.framework.photo.data.MediaFile;
import com.brivitro.framework.photo.type.MediaType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import photo.PhotoConfigHolder;

public class PhotoSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Display order of the grid; the positions passed to listeners index into this list.
     */
    public List<MediaFile> mediaFiles;

    /**
     * Selected files in the order they were picked; a file's index plus one is the number shown on
     * its cell.
     */
    public List<MediaFile> selectedFiles;

    public OnItemClickListener itemClickListener;
    public SizeLimitListener sizeLimitListener;
    public OnSelectChangeListener selectChangeListener;
    /**
     * When true, the badge and the select control are hidden in SELECT mode.
     */
    public boolean hideSelectView = false;

    public PhotoSelectAdapter(@NonNull Context context){
        this.context = context;
        this.mediaFiles = new ArrayList<>();
        this.selectedFiles = new ArrayList<>();
    }

    /**
     * Matches by path rather than by object, so a different MediaFile instance with the same path
     * counts as selected; the scan is linear in the selection size and runs for each bound cell.
     */
    public boolean isSelected(MediaFile mediaFile){
        for (MediaFile f : selectedFiles) {
            if(TextUtils.equals(f.path, mediaFile.path)){
                return true;
            }
        }
        return false;
    }

    // Adds or removes the file from the selection once the size and count limits allow it
    public void toggleSelect(MediaFile mediaFile){
        // sizeLimitListener is consulted before either branch and must be set; returning false
        // stops both adding and removing.
        if(!sizeLimitListener.onLimit(mediaFile)){
            return;
        }

        // Removal renumbers every later pick, so the whole range is refreshed: with picks A, B, C,
        // removing A turns B from 2 into 1 and C from 3 into 2.
        if(selectedFiles.contains(mediaFile)){
            selectedFiles.remove(mediaFile);
            if(selectChangeListener != null){
                selectChangeListener.onSelectChange(selectedFiles);
            }
            notifyItemRangeChanged(0, mediaFiles.size(), "SELECT_STATUS_CHANGE");
        }else{
            // An add happens only when selectChangeListener is set and onMaxCount accepts the
            // current count. The new file is appended, so earlier numbers stay the same and only
            // its own cell needs a refresh.
            if(selectChangeListener != null){
                if(selectChangeListener.onMaxCount(selectedFiles.size())){
                    selectedFiles.add(mediaFile);
                    selectChangeListener.onSelectChange(selectedFiles);
                    notifyItemChanged(mediaFiles.indexOf(mediaFile), "SELECT_STATUS_CHANGE");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mediaFiles.size();
    }

    @Override
    public int getItemViewType(int position) {
        MediaFile mediaFile = mediaFiles.get(position);
        if(mediaFile.type == MediaType.PHOTO){
            return TYPE_PHOTO;
        }else if(mediaFile.type == MediaType.VIDEO){
            return TYPE_VIDEO;
        }else{
            return TYPE_TAKE_PHOTO;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaFile mediaFile = mediaFiles.get(position);

        // The listener captures the position given at bind time and reads itemClickListener only
        // when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        if(holder instanceof BaseViewHolder){
            BaseViewHolder butterKnife = (BaseViewHolder) holder;
            Glide.with(context)
                    .load(mediaFile.path)
                    .into(butterKnife.image);

            // The badge, mask and select control are set up only when the shared config is in
            // SELECT mode; in other modes a cell shows just its thumbnail, plus the duration for
            // videos.
            if(PhotoConfigHolder.getInstance().config.photoType == PhotoType.SELECT) {
                butterKnife.selectPosition.setVisibility(hideSelectView ? View.GONE : View.VISIBLE);
                butterKnife.selectView.setVisibility(hideSelectView ? View.GONE : View.VISIBLE);

                boolean selected = isSelected(mediaFile);

                Drawable drawable;
                if (selected) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.bg_zmas_sdk_photo_checked);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.drawable.bg_zmas_sdk_photo_uncheck);
                }

                butterKnife.selectPosition.setBackground(drawable);
                // Example: the first pick shows "1", while an unselected cell shows an empty badge
                // over the uncheck background.
                butterKnife.selectPosition.setText(selected ? ("" + (selectedFiles.indexOf(mediaFile) + 1)) : "");

                butterKnife.maskView.setVisibility(selected ? View.VISIBLE : View.GONE);

                butterKnife.selectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        toggleSelect(mediaFile);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            if(holder instanceof VideoViewHolder){
                VideoViewHolder videoViewHolder = (VideoViewHolder) butterKnife;
                // Durations under one hour (3,600,000 ms) use minutes and seconds, so 95,000 ms
                // becomes 01:35; longer ones add hours, so 3,725,000 ms becomes 01:02:05.
                SimpleDateFormat dateFormat = mediaFile.duration < 60 * 60 * 1000 ? new SimpleDateFormat("mm:ss") : new SimpleDateFormat("HH:mm:ss");
                // the duration is formatted as a time since the epoch, so the local offset must not apply
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                videoViewHolder.duration.setText(dateFormat.format(new Date(mediaFile.duration)));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout; the photo and video holders look up the same
        // badge, mask and select-control ids but different image ids.
        if (viewType == TYPE_PHOTO) {
            return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zmas_sdk_photo_layout, parent, false));
        } else if(viewType == TYPE_VIDEO){
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zmas_sdk_photo_video_layout, parent, false));
        } else {
            return new TakePhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zmas_sdk_photo_take_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else{
            // only the selection marker is refreshed for a selection change
            for (Object payload : payloads) {
                // The string must match the payload sent by toggleSelect; any other payload is
                // ignored here.
                if(payload instanceof String && TextUtils.equals((String)payload, "SELECT_STATUS_CHANGE")) {
                    if(holder instanceof BaseViewHolder){
                        BaseViewHolder ph = (BaseViewHolder) holder;
                        MediaFile mediaFile = mediaFiles.get(position);
                        boolean selected = isSelected(mediaFile);

                        Drawable drawable;
                        if (selected) {
                            drawable = ContextCompat.getDrawable(context, R.drawable.bg_zmas_sdk_photo_checked);
                        } else {
                            drawable = ContextCompat.getDrawable(context, R.drawable.bg_zmas_sdk_photo_uncheck);
                        }

                        // Uses the same drawables and numbering as the full bind, so both paths
                        // draw the badge the same way.
                        ph.selectPosition.setBackground(drawable);
                        ph.selectPosition.setText(selected ? "" + (selectedFiles.indexOf(mediaFile) + 1) : "");
                    }
                }
            }
        }
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_PHOTO = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_TAKE_PHOTO = 1;

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * The subclasses fill these fields from their own layouts; the base constructor leaves
         * them null.
         */
        public AppCompatTextView selectPosition;
        public AppCompatImageView image;
        public View selectView;
        public View maskView;

        public BaseViewHolder(View view) {
            super(view);
        }
    }

    public class PhotoViewHolder extends BaseViewHolder {

        public PhotoViewHolder(View view){
            super(view);
            image = view.findViewById(R.id.ivPhoto);
            maskView = view.findViewById(R.id.maskView);
            selectPosition = view.findViewById(R.id.tvSelectPosition);
            selectView = view.findViewById(R.id.selectView);
        }

    }

    public class VideoViewHolder extends BaseViewHolder {

        /**
         * Only video cells carry a duration label.
         */
        public TextView duration;
        public VideoViewHolder(View view){
            super(view);
            image = view.findViewById(R.id.ivVideo);
            maskView = view.findViewById(R.id.maskView);
            duration = view.findViewById(R.id.tvDuration);
            selectPosition = view.findViewById(R.id.tvSelectPosition);
            selectView = view.findViewById(R.id.selectView);
        }

    }

    public class TakePhotoViewHolder extends RecyclerView.ViewHolder {
        public TakePhotoViewHolder(View view){
            super(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnSelectChangeListener {
        void onSelectChange(List<MediaFile> selectedFiles);
        /**
         * Receives the selection size before an add; returning true allows the add.
         */
        boolean onMaxCount(int count);
    }

    public interface SizeLimitListener {
        /**
         * Called on every toggle, whether it adds or removes; returning false vetoes the change.
         */
        boolean onLimit(MediaFile mediaFile);
    }

}
