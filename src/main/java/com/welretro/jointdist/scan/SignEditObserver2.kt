/*
 * Observes three kinds of data for the sign-off edit fragment, chosen by type. A sign-type list is
 * matched against the current scan record and then offered in a dialog, an uploaded file is
 * appended to the picture adapter, and a scan record opens a delivery confirmation dialog. Changes
 * to the record are written into scanData and pushed back through binding.setScanData.
 */
package com.welretro.jointdist.scan

import com.welretro.common.bean.SignTypeBean
import com.welretro.common.widget.SignTypeDialog
import com.welretro.jointdist.scan.bean.FileUrlResponse
import com.welretro.service.repo.bean.ScanDataDB
import dialog.DialogHelper

// 签收编辑页的数据观察，按 type 区分：签收方式列表、新增图片、扫描数据
class SignEditObserver2(private val owner: SignEditFragment, private val type: Int) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val d = it as List<SignTypeBean>
                owner.run {
                    // Matches the list against the record's code parsed as an integer; a missing
                    // or non-numeric code finds nothing.
                    var updateData = d.firstOrNull { bean -> bean.id == scanData?.signTypeCode?.toIntOrNull() }

                    // 签收方式名称
                    if (updateData?.signTypeName != scanData?.signType) {
                        binding.setScanData(scanData?.apply {
                            signType = updateData?.signTypeName
                        })
                    }
                    // A matched but unselected sign type is replaced by the first entry with
                    // selected == 1; when nothing matched, updateData is null and this step is
                    // skipped.
                    if (updateData?.selected == 0) {
                        updateData = null
                        // 当前签收方式未被选中时，改用默认选中的签收方式
                        for (item in d) {
                            if (item.selected != 1) {
                                continue
                            }
                            updateData = item
                            break
                        }
                        binding.setScanData(scanData?.apply {
                            signType = updateData?.signTypeName
                            signTypeCode = updateData?.id.toString()
                        })
                    }

                    // The dialog preselects the record's current code and writes any choice back
                    // into scanData.
                    SignTypeDialog(d,
                        { typeBean ->
                            binding.setScanData(scanData?.apply {
                                signType = typeBean?.signTypeName
                                signTypeCode = typeBean?.id.toString()
                            })
                        },
                        scanData?.signTypeCode?.toIntOrNull(), false, null, SignTypeNavigation(this)).replaceAndShow(
                        this@SignEditObserver2.owner.parentFragmentManager
                    )
                }
            }
            1 -> {
                val d = it as FileUrlResponse
                owner.run {
                    // 如果里面已经有6项了，只能添加1项，并且第一项占位的空View，删除一项再添加
                    if (adapter.data.size == 6) {
                        if ((adapter.data[0] as FileUrlResponse).fileName == "first") {
                            adapter.remove(0)
                        }
                    }
                    adapter.addData(d)
                }
            }
            else -> {
                val d = it as ScanDataDB
                owner.run {
                    DialogHelper.show(this, DeliveryConfirmDialogSetup(this, d))
                }
            }
        }
    }
}
