/*
 * Shows an array of action sheet items as rows in a RecyclerView and reports taps to one optional
 * listener. A null array becomes an empty list. Each bound row shows the item's title in the
 * item's color and sends the title and row position to the listener when tapped. Rows are inflated
 * from one item layout and wrapped in ZMASActionViewHolder.
 */
package com.brivitro.framework.zmas.window.api.actionsheet;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.zmas.window.api.R;
import com.brivitro.framework.zmas.window.api.request.ZMASActionSheetBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * @title 底部弹窗列表 Adapter
 */
public class ZMASActionAdapter extends RecyclerView.Adapter<ZMASActionViewHolder> {

    private final List<ZMASActionSheetBean.ActionItem> list;

    private ZMASActionViewOnClickListener zmasActionViewOnClickListener;

    public ZMASActionAdapter(ZMASActionSheetBean.ActionItem[] actions) {
        if (actions == null) {
            this.list = new ArrayList<>();
        } else {
            // Arrays.asList gives a fixed-size list backed by the array, so the adapter never adds
            // or removes items.
            this.list = Arrays.asList(actions);
        }
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    public void setActionViewOnClickListener(ZMASActionViewOnClickListener zmasActionViewOnClickListener) {
        this.zmasActionViewOnClickListener = zmasActionViewOnClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ZMASActionViewHolder holder, int position) {
        final ZMASActionSheetBean.ActionItem item = list.get(position);
        if (item.title != null) {
            holder.tvAction.setText(item.title);
            try {
                // Color.parseColor throws on a null or unrecognized color string, and the catch
                // turns either case into gray text.
                holder.tvAction.setTextColor(Color.parseColor(item.color));
            } catch (Throwable e) {
                holder.tvAction.setTextColor(Color.GRAY);
            }
            // The listener field is read at tap time, so a listener set after binding still
            // receives clicks. The position is the one captured when this row was bound.
            holder.tvAction.setOnClickListener(v -> {
                if (zmasActionViewOnClickListener != null) {
                    zmasActionViewOnClickListener.onClick(item.title, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public ZMASActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZMASActionViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zmas_action_sheet_layout, parent, false)
        );
    }
}
