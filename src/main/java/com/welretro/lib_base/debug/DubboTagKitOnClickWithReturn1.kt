/*
 * Saves the given string under "dubbo_tag" in preferences and shows a short success toast.
 */
package com.welretro.lib_base.debug

import com.blankj.utilcode.util.ToastUtils
import com.welretro.lib_base.utils.SpUtils

internal object DubboTagKitOnClickWithReturn1 : (String) -> Unit {
    override fun invoke(it: String) {
        SpUtils.put("dubbo_tag", it)
        ToastUtils.showShort("修改成功")
    }
}
