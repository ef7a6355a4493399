package com.welretro.lib_base.base

import androidx.databinding.ViewDataBinding

/**
 * A BaseFragment whose screen works with one view model of type VM (handed to the base through
 * createViewModel).
 */
abstract class BaseViewModelFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment<T>()
