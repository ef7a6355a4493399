/*
 * Stand-in for com.vinpin.adapter.base.ViewHolder (the vinpin common adapter is not served): a
 * RecyclerView holder that finds and keeps the views of its item.
 */
package com.vinpin.adapter.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /** The item's view with this id (kept once found when cache is true), or null. */
    public View b(int viewId, boolean cache) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (cache && view != null) views.put(viewId, view);
        }
        return view;
    }
}
