/*
 * Holds a photo page's item view plus the context it was created with, so code binding the page
 * can use that context.
 */
package com.brivitro.framework.imageviewer.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A photo page of the image viewer. */
public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public PhotoViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }
}
