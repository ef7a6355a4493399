/*
 * Lists problem types. Each row shows its name, a must-have-image marker and an expand checkbox,
 * with a nested list of its common phrases. Each bind builds a fresh child adapter and layout
 * manager for the nested RecyclerView, and a tap on a phrase is passed to childClickCallback
 * together with its parent type.
 */
package com.welretro.jointdist.scan.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.bean.ProblemCommWordsDto
import com.welretro.jointdist.scan.bean.ProblemTypeResBean

class QuestionTypeAdapter(var childClickCallback: ((ProblemTypeResBean, item2: ProblemCommWordsDto) -> Unit)?) : BaseQuickAdapter<ProblemTypeResBean?, BaseViewHolder>(
    R.layout.scan_item_question_type
) {

    /**
     * This field is reassigned on every bind, so it refers to the nested list of the most recently
     * bound row, not of any particular one.
     */
    lateinit var childRecycleView: RecyclerView

    override fun convert(holder: BaseViewHolder, item: ProblemTypeResBean?) {
        if (item == null) {
            return
        }
        holder.addOnClickListener(R.id.parent_type_cl)
        holder.addOnClickListener(R.id.expand_aiv)

        val expandAiv = holder.getView<AppCompatCheckBox>(R.id.expand_aiv)
        expandAiv.isChecked = item.isExpandChild
        childRecycleView = holder.getView(R.id.child_type_rv)

        holder.setText(R.id.ques_type_tv, item.value)
        val manger = LinearLayoutManager(mContext)
        manger.orientation = LinearLayoutManager.VERTICAL
        childRecycleView.layoutManager = manger
        val childAdapter = QuestionChildTypeAdapter()
        childAdapter.setOnItemChildClickListener { _, _, position ->
            // 子类型点击回调给外部
            val child = childAdapter.getItem(position)
            if (child != null) {
                childClickCallback?.invoke(item, child)
            }
        }
        childRecycleView.adapter = childAdapter
        val childTypes = item.commWordsDtos
        // A null or empty phrase list skips setNewData, which leaves the new child adapter empty.
        if (childTypes != null && childTypes.size > 0) {
            childAdapter.setNewData(childTypes)
        }

        // The nested list is GONE unless isExpandChild is set, and the checkbox state mirrors the
        // same flag.
        holder.setGone(R.id.child_type_rv, item.isExpandChild)

        holder.setVisible(R.id.must_img_iv, item.isMustImg)
    }
}
