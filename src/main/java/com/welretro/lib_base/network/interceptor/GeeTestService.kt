/*
 * ARouter-provided service that runs verification through the given FragmentManager and hands the
 * resulting string to the callback.
 */
package com.welretro.lib_base.network.interceptor

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface GeeTestService : IProvider {
    /**
     * 获取极验数据并验证
     * @param callback 回调
     * @param fragmentManager [FragmentManager]
     */
    fun getVerifyAndFinish(callback: (String) -> Unit, fragmentManager: FragmentManager)
}
