package listener

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import coil.util.e_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.bean.Config
import com.welretro.jointdist.function.adapter.PatchArrivalAdapter

/**
 * A tap on one operation's check box of a configuration row: switches that operation on or off
 * and sets the row's select-all box to whether every operation is now on.
 */
class ChildTypeClickListener(
    private val parent: PatchArrivalAdapter,
    private val item: Config,
    private val chkAll: AppCompatCheckBox,
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val operate = item.operateList.getOrNull(position) ?: return
        if (operate.unSelectableFlag) return
        operate.status = if (operate.status == 1) 0 else 1
        parent.isConfigChanged = true
        adapter.notifyItemChanged(position)
        chkAll.isChecked = e_2.e(item.operateList)
    }
}
