/*
 * Shows a strip of thumbnails for the files in mediaFiles and masks the cell whose file equals
 * currentFile. Binding attaches a PreViewClickListener to each cell, and that listener reports the
 * tapped position to itemClickListener. Both currentFile and mediaFiles are public fields read at
 * bind time, so a change to either shows only on cells bound afterwards.
 */
package com.brivitro.framework.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivitro.framework.photo.R;
import com.brivitro.framework.photo.data.MediaFile;
import com.brivitro.framework.photo.type.MediaType;

import java.util.ArrayList;
import java.util.List;

public class PreViewSelectedAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<MediaFile> mediaFiles;

    /**
     * Compared through indexOf with each bound position; a null value or a file not in the list
     * gives -1, so no cell is masked.
     */
    public MediaFile currentFile;

    public OnItemClickListener itemClickListener;

    public PreViewSelectedAdapter(@NonNull Context context){
        this.context = context;
        this.mediaFiles = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mediaFiles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every type other than PHOTO gets the video layout.
        return mediaFiles.get(position).type == MediaType.PHOTO ? TYPE_PHOTO : TYPE_VIDEO;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns the two BaseViewHolder
        // subclasses.
        PreViewSelectedAdapter.BaseViewHolder baseViewHolder = (PreViewSelectedAdapter.BaseViewHolder) holder;

        MediaFile preViewFile = mediaFiles.get(position);

        baseViewHolder.itemView.setOnClickListener(new PreViewClickListener(this, position));

        // the mask marks the file that is currently shown
        baseViewHolder.maskView.setVisibility(mediaFiles.indexOf(currentFile) == position ? View.VISIBLE : View.GONE);

        Glide.with(context)
                .load(preViewFile.path)
                .into(baseViewHolder.image);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PHOTO) {
            return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zmas_sdk_photo_preview_selected_layout, parent, false));
        } else{
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zmas_sdk_photo_video_preview_selected_layout, parent, false));
        }
    }

    /**
     * These ids only need to differ from each other within this adapter.
     */
    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_VIDEO = 2;

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;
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
        }

    }

    public class VideoViewHolder extends BaseViewHolder {

        public VideoViewHolder(View view){
            super(view);
            image = view.findViewById(R.id.ivVideo);
            maskView = view.findViewById(R.id.maskView);
        }

    }

    public interface OnItemClickListener {
        /**
         * The empty default body lets an implementer leave the method out.
         */
        default void onItemClick(int position) {
        }
    }

}
