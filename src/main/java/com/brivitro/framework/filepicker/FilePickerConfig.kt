/*
 * Holds the settings a file picker reads: the allowed file count and selection mode, a byte size
 * limit with its warning text, a title, and the label, colors and corner radius of the confirm
 * button. Every field is mutable and has a default, so a caller creates an instance and sets only
 * what differs. @Keep stops code shrinking from removing or renaming the class.
 */
package com.brivitro.framework.filepicker

import androidx.annotation.Keep

@Keep
class FilePickerConfig {
    /**
     * 允许选择的文件数
     */
    var maxSelectCount : Int = 0

    /**
     * 文件选择类型
     */
    var selectType : FilePickerSelectType = FilePickerSelectType.MULTI

    /**
     * 选择文件大小限制
     */
    var sizeLimit :Long = 50 * 1024 * 1024L

    /**
     * 选择文件超出大小提示
     */
    var sizeLimitText : String = "选择的文件大小不能超过50M"

    /**
     * 标题
     */
    var title :String = ""

    /**
     * 确认文本
     */
    var closeText :String = "确定"

    /**
     * 确定文本字体色
     */
    var closeTextColor : String = "#FFFFFF"

    /**
     * 确定文本禁用字体色
     */
    var closeTextDisableColor : String = "#FFFFFF"

    /**
     * 确定文本背景
     */
    var closeTextBgColor : String = "#3693FF"

    /**
     * 确定文本禁用背景
     */
    var closeTextDisableBgColor : String = "#CBE3FE"

    /**
     * 确定文本背景圆边
     */
    var closeTextRadius : Int = 4

    /**
     * 超出最大文件数限制提示文本
     */
    var exceedMaxSelectCountAlertText : String = "选择文件数超出最大数限制"
    var present : Boolean = true


    /**
     * Lists every field except sizeLimit and sizeLimitText.
     */
    override fun toString(): String {
        return "FilePickerConfig(maxSelectCount=$maxSelectCount, selectType=$selectType, " +
                "title='$title', closeText='$closeText', closeTextColor='$closeTextColor', " +
                "closeTextDisableColor='$closeTextDisableColor', closeTextBgColor='$closeTextBgColor', " +
                "closeTextDisableBgColor='$closeTextDisableBgColor', closeTextRadius=$closeTextRadius, " +
                "exceedMaxSelectCountAlertText='$exceedMaxSelectCountAlertText', present=$present)"
    }

}
