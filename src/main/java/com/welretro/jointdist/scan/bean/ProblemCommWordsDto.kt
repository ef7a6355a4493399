package com.welretro.jointdist.scan.bean

import java.io.Serializable

/**
 * 问题件短语表
 */
data class ProblemCommWordsDto(
    var id: String,
    var code: String,
    var name: String, // 问题件短语

    var dataType: Int,

    var content: String,

    // 问题片类型业务id
    var typeId: String?,
    // 问题片类型业务编码
    var typeCode: String,
    // 问题片类型业务名称
    var typeName: String,

    // 追加问题件操作类型
    var opType: String?,
    var isMustImg: Boolean
) : Serializable
