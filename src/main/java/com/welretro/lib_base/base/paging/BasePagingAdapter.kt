/*
 * Base PagingDataAdapter in which subclasses choose a view type for each position, bind items and
 * handle clicks. The value from getItemType is passed straight to LayoutInflater as a layout
 * resource, so it must be a layout id. Each BaseViewHolder wraps its view in an ItemHolder, which
 * is what bindItem receives, and gets an ItemClickListener built from this adapter and that
 * holder.
 */
package com.welretro.lib_base.base.paging

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welretro.jointdist.role_manage.fragment.ItemClickListener

abstract class BasePagingAdapter<T: Any> protected constructor(): PagingDataAdapter<T, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<T>() {
    /**
     * Items count as the same only when they are the same reference. Equal items loaded again are
     * reported as a removal plus an insertion, not as a change.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}) {

    abstract fun getItemType(position: Int): Int

    abstract fun bindItem(holder: ItemHolder, item: T)

    abstract fun onItemClick(item: T)

    class ItemHolder(holder: BasePagingAdapter<*>.BaseViewHolder) {
        private val views = SparseArray<View>()

        val itemView = holder.itemView
    }

    override fun getItemViewType(position: Int): Int {
        return getItemType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholders, and those rows are left unbound.
        val item = getItem(position) ?: return
        bindItem((holder as BasePagingAdapter<*>.BaseViewHolder).itemHolder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(parent, viewType).apply {
            itemView.setOnClickListener(ItemClickListener(this@BasePagingAdapter, this))
        }
    }


    // viewType is used as the layout resource to inflate, attached to group only for layout
    // parameters.
    inner class BaseViewHolder(group: ViewGroup, viewType: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(viewType, group, false)) {
        val itemHolder = ItemHolder(this)
    }
}
