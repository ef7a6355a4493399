package com.welretro.jointdist.search.ui

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.search.bean.IgnoreModifyReqBean
import com.welretro.jointdist.search.bean.MixScanRecordListBean
import app.session.CurrentUserHolder
import kotlin.jvm.internal.Ref

/**
 * The private constructor takes any mode, but only 0 (upload again) and 1 (ignore) are read with
 * an ExpectionHandleFragment, as its two confirm dialogs ask; every other mode is treated as the SMS confirm path and casts target
 * and extra accordingly.
 */
class ExpectionActionClickListener private constructor(val mode: Int, val target: Any, val extra: Any) :
    View.OnClickListener {

    constructor(target: CategorySmsSendFragment, extra: NormalDialog) : this(2, target, extra)

    /**
     * Pass mode 0 or 1 here; any other value would make onClick cast this Ref to
     * CategorySmsSendFragment and throw.
     */
    constructor(target: Ref.ObjectRef<MixScanRecordListBean>, extra: ExpectionHandleFragment, mode: Int) :
        this(mode, target, extra)

    override fun onClick(v: View) {
        when(mode) {
            0 -> {
                // element is read at click time, so the request carries whatever the Ref holds
                // then, not what it held when the listener was built.
                val bean = (target as Ref.ObjectRef<MixScanRecordListBean>)
                (extra as ExpectionHandleFragment).apply {
                    // A missing user or cdcCd falls back to an empty string instead of blocking
                    // the request.
                    viewModel.reUploadRecords( IgnoreModifyReqBean(
                        CurrentUserHolder.userInfo?.cdcCd ?: "", "",
                        bean.element.scanRecords, bean.element.scanRecordList
                    ))
                }
            }
            1 -> {
                val bean = (target as Ref.ObjectRef<MixScanRecordListBean>)
                (extra as ExpectionHandleFragment).apply {
                    viewModel.ignoreRecords(IgnoreModifyReqBean(
                        CurrentUserHolder.userInfo?.cdcCd ?: "", "",
                        bean.element.scanRecords, bean.element.scanRecordList
                    ))
                }
            }
            else -> {
                SmsSendConfirm.confirmSend(target as CategorySmsSendFragment, extra as NormalDialog, v)
            }
        }
    }

}
