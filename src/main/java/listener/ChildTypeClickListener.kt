/*
 * One class serves both as an adapter child-click listener and as an ImageLoader result callback.
 * Each constructor fills only its own fields and leaves the other set null. The click path uses
 * item, parent and chkAll, while onResult uses photo, request and callBack.
 */
package listener

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.image.ImageLoader
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack
import com.brivitro.framework.zmas.window.api.ZMASPhoto
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.bean.Config
import com.welretro.jointdist.function.adapter.OperateSelection
import com.welretro.jointdist.function.adapter.PatchArrivalAdapter

/**
 * Two listeners under one name (the constructor picks the role):
 * - a tap on one operation's check box of a configuration row: switches that operation on or off
 *   and sets the row's select-all box to whether every operation is now on;
 * - the ZMPhoto window API's picker result: the picked paths go to ZMASPhoto.loadMediaInfoAsync.
 */
class ChildTypeClickListener : BaseQuickAdapter.OnItemChildClickListener, ImageLoader {
    private var parent: PatchArrivalAdapter? = null
    private var item: Config? = null
    private var chkAll: AppCompatCheckBox? = null
    private var photo: ZMASPhoto? = null
    private var request: ZMASWindowRequest<*>? = null
    private var callBack: ZMASWindowApiCallBack<*>? = null

    constructor(parent: PatchArrivalAdapter, item: Config, chkAll: AppCompatCheckBox) {
        this.parent = parent
        this.item = item
        this.chkAll = chkAll
    }

    constructor(photo: ZMASPhoto, request: ZMASWindowRequest<*>, callBack: ZMASWindowApiCallBack<*>) {
        this.photo = photo
        this.request = request
        this.callBack = callBack
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When the object was built with the photo constructor, item is null and the click returns
        // here; a position beyond the list also returns.
        val item = item ?: return
        val operate = item.operateList.getOrNull(position) ?: return
        // Operations flagged unselectable ignore taps and change nothing.
        if (operate.unSelectableFlag) return
        // Status 1 becomes 0 and any other value becomes 1, so 0 turns into 1 and so does 2.
        operate.status = if (operate.status == 1) 0 else 1
        // Marks the parent adapter's configuration as changed, then redraws only the tapped row.
        parent?.isConfigChanged = true
        adapter.notifyItemChanged(position)
        chkAll?.isChecked = OperateSelection.allSwitchedOn(item.operateList)
    }

    override fun onResult(absolutePath: List<String>, original: Boolean) {
        // Passes the picked paths and the original flag on with the stored photo, request and
        // callback, all of which are null when the click constructor was used.
        ZMASPhoto.loadMediaInfoAsync(photo, request, callBack, absolutePath, original)
    }
}
