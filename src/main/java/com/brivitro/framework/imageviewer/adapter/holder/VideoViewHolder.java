/*
 * Holds a video page's item view together with the context it was built with, for the code that
 * binds the page.
 */
package com.brivitro.framework.imageviewer.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A video page of the image viewer. */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public VideoViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }
}
