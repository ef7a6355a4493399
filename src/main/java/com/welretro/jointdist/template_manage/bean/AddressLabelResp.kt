/*
 * Address label record whose mutable checked flag the label adapter reads.
 */
package com.welretro.jointdist.template_manage.bean

/**
 * 地址标签
 */
data class AddressLabelResp(
    val id: Int,
    val unionId: String? = "",
    /**
     * type = "custom" -> 可编辑
     */
    val type: String? = "",
    val label: String? = "",
    var isChecked: Boolean = false,
) {
    /**
     * True only for the exact type string custom.
     */
    val isEditLabel: Boolean
    get() = type == "custom"
}
