/*
 * Handles a tap in a brand list sheet. The tapped ExpressBrandBean's expressCd is sent, together
 * with the current records, to the fragment's view model as a modify request, and then the sheet
 * is closed.
 */
package click

import android.view.View
import app.session.CurrentUserHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.search.bean.IgnoreModifyReqBean
import com.welretro.jointdist.search.bean.MixScanRecordListBean
import com.welretro.jointdist.search.ui.ExpectionHandleFragment
import com.welretro.service.repo.bean.ExpressBrandBean
import kotlin.jvm.internal.Ref

/**
 * The brand sheet of the abnormal-scan page's "modify brand" button: the picked brand becomes the
 * express code of the selected records, then the sheet closes.
 */
class ChildTypeClickListener(
    private val records: Ref.ObjectRef<MixScanRecordListBean>,
    private val fragment: ExpectionHandleFragment,
    private val sheet: ListBottomSheet,
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null adapter, or an item that is not a brand, ends the tap with no request sent and
        // the sheet left open.
        val brand = adapter?.getItem(position) as? ExpressBrandBean ?: return
        // records is read at tap time, so its latest element is sent. When there is no current
        // user, an empty cdcCd is sent.
        fragment.viewModel.modifyRecords(
            IgnoreModifyReqBean(
                CurrentUserHolder.userInfo?.cdcCd ?: "", brand.expressCd,
                records.element.scanRecords, records.element.scanRecordList
            )
        )
        sheet.dismiss()
    }
}
