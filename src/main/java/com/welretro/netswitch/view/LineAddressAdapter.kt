/*
 * Binds a fixed list of routes into rows, checking the row whose gatewayUrl matches the manager's
 * selected route and labelling its latency. Clicks only pass the view and position to
 * itemClickListener, and the adapter changes no selection itself. Each bind of the selected row
 * reports it through listener, so that callback can fire again whenever the row is rebound.
 */
package com.welretro.netswitch.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.welretro.netswitch.DomainUrlManager
import com.welretro.netswitch.R
import com.welretro.netswitch.db.bean.DomainUrlBean

class LineAddressAdapter(
    private val items: List<DomainUrlBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 外部回调，用于将选中的线路传出
    var listener: OnLineSelectedListener? = null
    /**
     * Receives checkbox clicks with the position captured when the row was bound.
     */
    var itemClickListener: OnItemClickListener2? = null

    interface OnLineSelectedListener {
        fun onSelected(domainUrlBean: DomainUrlBean)
    }

    class LineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.cb_switch_line)
        val lineName: TextView = view.findViewById(R.id.tv_line_name)
        val line1Name: TextView = view.findViewById(R.id.tv_line1_name)
        val line1Value: TextView = view.findViewById(R.id.tv_line1_name_value)
        val line2Value: TextView = view.findViewById(R.id.tv_line2_name_value)
        val line1State: TextView = view.findViewById(R.id.tv_line1_state)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.settings_item_frag_switch_domain, parent, false)
        return LineViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lineHolder = holder as LineViewHolder
        val item = items[position]

        // 设置选中状态
        val isSelected = DomainUrlManager.getInstance().selectedUrl?.gatewayUrl == item.gatewayUrl
        lineHolder.checkBox.isChecked = isSelected

        // 设置文本信息
        lineHolder.lineName.text = item.urlGroupName
        var line1Name = item.gatewayUrl.substring(8)
        line1Name = line1Name.substring(0, line1Name.indexOf("/"))
        lineHolder.line1Name.text = line1Name
        lineHolder.line1Value.text = item.desc
        // Both value fields show the same desc text.
        lineHolder.line2Value.text = item.desc

        // 根据RTT设置颜色和文本
        val networkDetectionCheckTime  = item.gateRtt
        // gateRtt bands: -2 means a check in progress and any other negative value a timeout. From
        // 0 to 500 is good, 501 to 1000 fair and anything higher poor, so 750 shows 一般：750ms.
        when {
            networkDetectionCheckTime == -2 -> // 正在检测的新线路
                lineHolder.line1State.text = HtmlCompat.fromHtml("<font color='#333333'>检测中…</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            networkDetectionCheckTime < 0 -> // 超时或无效RTT
                lineHolder.line1State.text = HtmlCompat.fromHtml("<font color='#FF4A50'>检测超时</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            networkDetectionCheckTime <= 500 ->
                lineHolder.line1State.text = HtmlCompat.fromHtml("<font color='#3752C4'>良好：${networkDetectionCheckTime}ms</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            networkDetectionCheckTime <= 1000 ->
                lineHolder.line1State.text = HtmlCompat.fromHtml("<font color='#FF741A'>一般：${networkDetectionCheckTime}ms</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            else ->
                lineHolder.line1State.text = HtmlCompat.fromHtml("<font color='#FF4A50'>较差：${networkDetectionCheckTime}ms</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        // 点击事件
        lineHolder.checkBox.setOnClickListener {
            itemClickListener?.onItemClick(it, position)
        }

        if (isSelected) {
            // Called during binding, not on a click, so scrolling or a data refresh can report the
            // same route again.
            listener?.onSelected(item)
        }
    }

    override fun getItemCount(): Int = items.size


    // 点击监听器
    interface OnItemClickListener2 {
        fun onItemClick(view: View, position: Int)
    }

}
