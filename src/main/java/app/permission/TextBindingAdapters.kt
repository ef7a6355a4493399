/*
 * Data-binding adapters that fill TextViews with status text: one shows an auto-upload tip, the
 * other a count line where only the intercept part is coloured.
 */
package app.permission

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.welretro.jointdist.scan.R

@BindingAdapter("autoUploadTextTips")
fun bindAutoUploadTextTips(view: TextView, time: String) {
    view.text = "扫描后${time}数据自动上传"
}

@BindingAdapter("itemSize", "interceptNum")
fun bindItemSizeSpan(view: TextView, itemSize: Int, interceptNum: Int) {
    val textStart = "共${itemSize}件/"
    val textEnd = textStart + "拦截${interceptNum}件"
    val color = ContextCompat.getColor(view.context, R.color.toolbar_title_color)
    val span = SpannableString(textEnd)
    // The span starts where textStart ends, so only the second part takes the colour. For example,
    // itemSize 12 and interceptNum 3 give "共12件/拦截3件", with the span over characters 5 to 9.
    span.setSpan(ForegroundColorSpan(color), textStart.length, textEnd.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    view.text = span
}
