package com.welretro.jointdist.scan

import com.welretro.jointdist.scan.adapter.MergedListBaseAdapter

/**
 * Each call returns a fresh MergedListBaseAdapter, never a shared one.
 */
object OrderListAdapterFactory : () -> MergedListBaseAdapter {
    override fun invoke(): MergedListBaseAdapter = MergedListBaseAdapter()
}
