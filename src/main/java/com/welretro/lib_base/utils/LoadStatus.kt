package com.welretro.lib_base.utils

/**
 * 加载状态
 */
enum class LoadStatus {
    /**
     * States with no comment of their own are distinguished only by name.
     */
    UNDO, // 无状态
    LOADING, // 加载中
    FAIL, // 服务异常
    ERROR_NET, // 网络异常
    EMPTY, // 数据为空
    SUCCESS // 成功
}
