/*
 * Chooses whether the picker lets the user pick one file or several; the config defaults to MULTI.
 */
package com.brivitro.framework.filepicker

enum class FilePickerSelectType {
    /**
     * 单选
     */
    SINGLE,

    /**
     * 多选
     */
    MULTI
}
