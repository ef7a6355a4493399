/*
 * Writes a chosen sign type's name, and its id as text, onto the fragment's scan record in place,
 * then rebinds it; a null record stays null.
 */
package com.welretro.jointdist.scan

import com.welretro.common.bean.SignTypeBean

internal class SignTypeSetup(private val fragment: SignEditFragment)
        : (SignTypeBean) -> Unit {
    override fun invoke(it: SignTypeBean) {
        fragment.binding.bindScanData(fragment.scanData.apply {
            this?.signType = it.signTypeName
            // 签收类型传参编码
            this?.signTypeCode = it.id.toString()
        })
    }
}
