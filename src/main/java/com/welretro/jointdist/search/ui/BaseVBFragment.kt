package com.welretro.jointdist.search.ui

import androidx.databinding.ViewDataBinding
import com.welretro.lib_base.base.BaseViewModel

/**
 * Base of the batch SMS screen: a Hilt fragment (its view model comes from the app's component)
 * whose observers are registered in registerObserve.
 */
abstract class BaseVBFragment<VM : BaseViewModel, VB : ViewDataBinding> : Hilt_CategorySmsSendFragment<VB>() {

    open fun registerObserve() {}

    override fun observeLiveData() {
        super.observeLiveData()
        registerObserve()
    }
}
