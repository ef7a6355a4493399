/*
 * Single-method callback that hands a RecyclerView ViewHolder to the caller.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderCallback{
    void onHolder(RecyclerView.ViewHolder viewHolder);
}
