/*
 * RecyclerView adapter for a plain text list inside the dialog. Each row inflates a
 * single-TextView item layout, shows its text and gets a click listener tied to its position. That
 * listener reaches the controller's item click listener through this adapter's listener field.
 */
package com.brivitro.framework.zdialog;

import com.brivitro.framework.zdialog.R;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ZTPDialogListAdapter extends RecyclerView.Adapter {
    public List<CharSequence> items;
    public ListAdapterListener listener;

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,@SuppressLint("RecyclerView") int position) {
        // The cast relies on onCreateViewHolder always creating this adapter's own ViewHolder.
        ViewHolder holder2 = (ViewHolder) holder;
        holder2.itemText.setText(items.get(position));
        // A new click listener is made on every bind, so it carries the position from that row's
        // most recent bind.
        holder2.itemText.setOnClickListener(new ListItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog2_layout, parent, false));
    }

    public static interface ListAdapterListener {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView itemText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.tv_ztp_dialog_list_item);
        }
    }

}
