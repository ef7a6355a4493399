/*
 * Models the backend's common response envelope, filled by Gson, whose success is judged by the
 * status code alone.
 */
package com.welretro.lib_base.network

/**
 * 状态码
 */
const val STATUS_CODE_SUCCESS: String = "SYS000"

/**
 * 后台统一返回的数据结构
 */
class BaseResp<T> {
    /**
     * 请求状态
     */
    var status: Boolean? = null

    /**
     * 状态码
     */
    var statusCode: String? = null

    /**
     * 返回信息提示
     */
    var message: String? = null

    /**
     * 数据
     */
    val result: T? = null

    /**
     * 异常
     */
    var error: Throwable? = null

    /**
     * 数据状态，用来判断数据展示什么界面
     */
    var dataState: DataState? = null

    /**
     * A null or any other code gives false, even when status is true.
     */
    val isSuccess: Boolean
        get() = STATUS_CODE_SUCCESS == statusCode

}
