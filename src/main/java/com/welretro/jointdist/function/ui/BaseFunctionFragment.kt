package com.welretro.jointdist.function.ui

import androidx.databinding.ViewDataBinding
import com.welretro.lib_base.base.BaseFragment

/**
 * Base of the function-configuration detail screens (patch arrival, proxy sending): a BaseFragment
 * over the screen's binding.
 */
abstract class BaseFunctionFragment<T : ViewDataBinding> : BaseFragment<T>()
