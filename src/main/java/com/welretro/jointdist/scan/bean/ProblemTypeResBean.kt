package com.welretro.jointdist.scan.bean

import java.io.Serializable

/**
 * Serializable so it can be passed whole between screens; isExpandChild holds only UI state and
 * defaults to collapsed.
 */
data class ProblemTypeResBean(
    var id: String?,
    var code: String,
    var value: String,
    /**
     * @description 照片是否必填
     */
    var isMustImg: Boolean,
    /**
     * @description 照片最少张数
     */
    var minNum: Int,
    /**
     * @description 照片最多张数
     */
    var maxNum: Int,
    /**
     * @description 常用备注
     */
    var commWordsDtos: List<ProblemCommWordsDto>,
    /**
     * @description 默认操作类型
     */
    var opType: String?,
    /**
     * @description 必填备注内容
     */
    var remark: String,
    /**
     * @description UI 记录是否展开子视图
     */
    var isExpandChild: Boolean = false
) : Serializable
