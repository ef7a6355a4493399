/*
 * Stand-in for com.vinpin.adapter.MultiItemTypeAdapter (not served): the RecyclerView adapter base
 * holding the context (a), the items (b), a click guard in milliseconds (c) and the item click
 * listener (g).
 */
package com.vinpin.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vinpin.adapter.base.ViewHolder;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public Context a;
    public List<T> b;
    /** Clicks closer than this to the previous one are dropped. */
    public int c;
    public c_2 g;
    private long lastClick;
    private boolean clicked;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        a = context;
        b = datas;
    }

    /** Item clicks: a = long click (true when handled), b = click. */
    public interface c_2 {
        boolean a(View view, RecyclerView.ViewHolder holder, int position);

        void b(View view, RecyclerView.ViewHolder holder, int position);
    }

    @Override
    public int getItemCount() {
        return b == null ? 0 : b.size();
    }

    protected void bindClicks(final ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            if (g == null || (clicked && c > 0 && now - lastClick < c)) return;
            lastClick = now;
            clicked = true;
            g.b(v, holder, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> g != null && g.a(v, holder, holder.getAdapterPosition()));
    }
}
