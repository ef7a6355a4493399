package com.welretro.jointdist.search.ui

import androidx.databinding.ViewDataBinding
import com.welretro.lib_base.base.BaseFragment

/**
 * Base of the record pages of the detail screens (scan history, logistics track, problem record
 * and track), shown as pages of the detail's ViewPager.
 */
abstract class BaseViewBindingBottomSheetFragment<T : ViewDataBinding> : BaseFragment<T>()
