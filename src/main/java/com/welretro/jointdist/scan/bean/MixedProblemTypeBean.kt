package com.welretro.jointdist.scan.bean

import java.io.Serializable

/**
 * 把异常小类和补充描述都合到这一个类里
 */
data class MixedProblemTypeBean constructor(
    val parentBean: ProblemTypeResBean?,
    val childBean: ProblemCommWordsDto?,
    val expressCd: String // 公司码
): Serializable
