/*
 * Holds one address label with a mutable isChecked flag.
 */
package com.welretro.common.bean

data class AddressLabelResp(
    val id: Int,
    val unionId: String? = "",
    val type: String? = "", // 类型；custom 为自定义
    val label: String? = "",
    var isChecked: Boolean = false
) {
    // 是否是可编辑的标签
    fun isEditLabel(): Boolean {
        // Null or any other type returns false.
        return type == "custom"
    }
}
