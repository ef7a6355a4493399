/*
 * Sends the mixed scan record held in a shared reference to the exception page's view model, as an
 * ignore request for type 0 or a modify-express request for any other type; both requests are
 * built the same way.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.jointdist.scan.bean.IgnoreModifyReqBean
import com.welretro.jointdist.scan.bean.MixScanRecordListBean
import kotlin.jvm.internal.Ref
import app.session.CurrentUserHolder

// 异常处理页的点击，按 type 提交不同的请求
class IgnoreClickListener(private val mixBeanRef: Ref.ObjectRef<Any?>, private val owner: ExpectionHandleFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> owner.run {
                // The reference's element is read at click time, so it must already hold a
                // MixScanRecordListBean; a null or any other value makes the cast throw.
                viewModel.ignoreExceptionNum(
                    IgnoreModifyReqBean(
                        CurrentUserHolder.userInfo?.cdcCd ?: "",
                        "",
                        (mixBeanRef.element as MixScanRecordListBean).scanRecords,
                        (mixBeanRef.element as MixScanRecordListBean).scanRecordList
                    )
                )
            }
            else -> owner.run {
                viewModel.modifyExpress(
                    IgnoreModifyReqBean(
                        CurrentUserHolder.userInfo?.cdcCd ?: "",
                        "",
                        (mixBeanRef.element as MixScanRecordListBean).scanRecords,
                        (mixBeanRef.element as MixScanRecordListBean).scanRecordList
                    )
                )
            }
        }
    }
}
