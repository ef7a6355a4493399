package com.welretro.lib_base.network

/**
 * UI state tags; FAILED is page-level failure, ERROR is list-level.
 */
enum class DataState {
    /**
     * UI创建
     */
    STATE_CREATE,
    /**
     * UI加载
     */
    STATE_LOADING,
    /**
     * UI加载成功
     */
    STATE_SUCCESS,
    /**
     * 加载完成，刷新ui或者上拉
     */
    STATE_COMPLETED,
    /**
     * 数据为空 列表无数据时
     */
    STATE_EMPTY,
    /**
     * 加载失败 加载页面的时候加载失败 页面级别的全部加载失败 通用的加载失败的页面 网络连接失败
     */
    STATE_FAILED,
    /**
     * 加载失败 列表的时候
     */
    STATE_ERROR,
    /**
     * 未知
     */
    STATE_UNKNOWN
}
