/*
 * Base RecyclerView adapter for the network debug lists. Subclasses supply createView and bind,
 * while the base keeps its own list of rows and sends clicks and long clicks on every row to one
 * OnItemClickListener. setData replaces all rows and redraws the whole list.
 */
package com.brivitro.framework.zmas.debug.property.net;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.zmas.base.net.interceptor.tool.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the network debug pages: holds the rows and reports item clicks.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.Holder> {

    protected final List<T> data = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    /**
     * The rows are copied into the adapter's own list, so later changes to the caller's list are
     * not seen; null just empties the list.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    protected abstract View createView(ViewGroup parent);

    protected abstract void bind(View view, T item);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(createView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bind(holder.itemView, data.get(position));
        // Listeners are set again on every bind, replacing those of the item the holder showed
        // before; the position is read when the click happens, so it follows moves and can be
        // RecyclerView.NO_POSITION while a row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onLongClick(v, holder.getAdapterPosition());
            }
            // Returning true consumes the long press even without a listener, so no plain click
            // follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
