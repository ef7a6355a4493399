/*
 * Callback that a container invokes when memory should be trimmed.
 */
package com.brivitro.framework.zrn.containers

/**
 * 内存回收回调接口
 */
interface ZRNTrimMemoryCallback {
    fun onTrimMemory()
}
