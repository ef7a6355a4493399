/*
 * Integer error codes passed to ZRNException when a version query or a bundle lookup fails.
 */
package com.brivitro.framework.zrn.cache

object ZRNErrorCode {
    // 链接无效
    const val code_invalid_url = 96
    // 模块名称为空
    const val code_module_name_empty = 97
    // 模块appkey为空
    const val code_empty_appKey = 100
    // 无数据返回
    const val code_not_data = 99
    // 查询失败
    const val code_query_failed = 101
}
