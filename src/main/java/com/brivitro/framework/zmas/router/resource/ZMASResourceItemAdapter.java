/*
 * RecyclerView adapter for the resource pages. Each row is a two-element String array, with the id
 * at index 0 and the type at index 1. setItems replaces the whole list and redraws it. Each bound
 * row's click passes its id and type to the ItemOnClickListener given at construction, which the
 * list activities use to open the next page.
 */
package com.brivitro.framework.zmas.router.resource;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.zmas.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the resource pages: an id and its type; a click hands both on.
 */
public class ZMASResourceItemAdapter extends RecyclerView.Adapter<ZMASResourceItemAdapter.Holder> {

    public interface ItemOnClickListener {
        void onClick(String itemId, String itemType);
    }

    private final List<String[]> items = new ArrayList<>();

    private final ItemOnClickListener listener;

    public ZMASResourceItemAdapter(ItemOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list
     * don't show, though the arrays themselves are shared. notifyDataSetChanged rebinds every row.
     */
    public void setItems(List<String[]> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zmas_sdk_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String[] item = items.get(position);
        holder.tvId.setText(item[0]);
        holder.tvType.setText(item[1]);
        // The listener is set again on every bind, so a recycled view always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> listener.onClick(item[0], item[1]));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvId;
        final TextView tvType;

        Holder(View itemView) {
            super(itemView);
            tvId = itemView.findViewById(R.id.tvResourceId);
            tvType = itemView.findViewById(R.id.tvResourceType);
        }
    }
}
