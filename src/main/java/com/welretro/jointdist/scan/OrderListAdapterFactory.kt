/*
 * Factory object that builds a new MergedListBaseAdapter on every call and never reuses one.
 */
package com.welretro.jointdist.scan

import com.welretro.jointdist.scan.adapter.MergedListBaseAdapter

internal object OrderListAdapterFactory : () -> MergedListBaseAdapter {
    override fun invoke(): MergedListBaseAdapter {
        return MergedListBaseAdapter()
    }

}
