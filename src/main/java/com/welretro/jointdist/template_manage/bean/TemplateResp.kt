/*
 * Holds an SMS template and turns its content into message text and length limits. formatContent
 * fills the four placeholders, and formatContentSpanColor colours the filled values within that
 * text. addressLabel and id are mutable and can be cleared by the reset methods. isReviseAddress,
 * derived from addressLabel, changes both the label limit and isChecked. isSelect is left out of
 * the parcel, so a template rebuilt from one starts unselected.
 */
package com.welretro.jointdist.template_manage.bean

import android.graphics.Color
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 短信模版
 *
 * type = "standard" -> 标准版 13个中文字符
 * 其他 type -> 15个中文字符
 */
@Parcelize
data class TemplateResp(
    val name: String? = "",
    val unionId: String? = "",
    val content: String,
    val type: String,
    val expressCode: String? = "",
    val billCode: String? = "",
    var addressLabel: String? = "",
    val mobile: String? = "",
    var id: Int? = null
) : Parcelable {

    /** whether this template is the one chosen in a template list (the lists mark it) */
    @IgnoredOnParcel
    var isSelect: Boolean = false

    // 校正地址的情况
    private val isReviseAddress: Boolean
        get() = (addressLabel?.length == 4 && addressLabel?.contains("地址".toRegex()) == true)

    /**
     * Placeholders are replaced one after another, a null value becoming empty, and then every $
     * is removed, including any inside filled values; content "No.$ {billCode}" with billCode
     * "123" gives "No. 123".
     */
    val formatContent: String
    get() {
        return content.replace(
            "{expressCode}",
            expressCode ?: ""
        ).replace(
            "{billCode}",
            billCode ?: ""
        ).replace(
            "{addressLabel}",
            addressLabel ?: ""
        ).replace("{mobile}", mobile ?: "")
            // 去掉$
            .replace("$", "")
    }

    // 高亮着色的内容
    val formatContentSpanColor: SpannableString
    get() {
        // Each value colours only its first occurrence in the filled text; a null value is
        // skipped, and a value that is not found adds no span.
        val spanString = SpannableString(formatContent)
        expressCode?.let {
            spanString.indexOf(it, 0, false).takeIf { index -> index != -1 }
                ?.also { startIndex ->
                    spanString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#08BA06")),
                        startIndex,
                        startIndex + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }

        billCode?.let {
            spanString.indexOf(it, 0, false).takeIf { index -> index != -1 }
                ?.also { startIndex ->
                    spanString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#08BA06")),
                        startIndex,
                        startIndex + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }

        // The address label gets a colour of its own, unlike the other three values.
        addressLabel?.let {
            spanString.indexOf(it, 0, false).takeIf { index -> index != -1 }
                ?.also { startIndex ->
                    spanString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FA6F00")),
                        startIndex,
                        startIndex + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }

        mobile?.let {
            spanString.indexOf(it, 0, false).takeIf { index -> index != -1 }
                ?.also { startIndex ->
                    spanString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#08BA06")),
                        startIndex,
                        startIndex + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }

        return spanString
    }

    // 地址标签上限
    fun getLimitLength(addressLabelCount: Int): Int {
        // The base count loses 2 for an ordinary label and 4 for a revise-address label.
        val prePayCount = -2
        val otherPayCount = -4
        // Standard type, ordinary label, addressLabelCount 3: 13 - 2 + 3 = 14; another type with a
        // revise-address label and count 3: 15 - 4 + 3 = 14.
        return (if (type == "standard") 12 + 1 else 15) + (if (isReviseAddress) otherPayCount else prePayCount) + addressLabelCount
    }

    // 模板内容含地址标签时，发送前须选择标签
    val addressLabelFlag: Boolean
        get() = content.contains("{addressLabel}")

    /**
     * Clears to an empty string rather than null, so isReviseAddress becomes false.
     */
    fun resetAddressLabel() {
        addressLabel = ""
    }

    /**
     * Only id is cleared; addressLabel keeps its value.
     */
    fun resetAddressId() {
        id = null
    }

    // 短信总字数：内容字数，加上发送时才填入的手机号（11位）
    fun getOtherLimitLength(contentLength: Int): Int {
        // contentLength 50 with a {mobile} placeholder and no mobile gives 61; once mobile is set,
        // or without the placeholder, it stays 50.
        return contentLength + if (content.contains("{mobile}") && mobile.isNullOrEmpty()) 11 else 0
    }

    // 派件、签收短信的字数（两者同一算法，见 getOtherLimitLength）
    fun getPjLimitLength(contentLength: Int): Int = getOtherLimitLength(contentLength)

    fun getQsLimitLength(contentLength: Int): Int = getOtherLimitLength(contentLength)

    /**
     * Every < and > is stripped from addressLabel before comparing, so "<A>" matches label "A"; a
     * revise-address label always gives false.
     */
    fun isChecked(label: String?): Boolean {
        return !isReviseAddress && label == addressLabel?.replace("<".toRegex(), "")?.replace(">", "")
    }

}
