package com.welretro.jointdist.search.ui

import androidx.databinding.ViewDataBinding
import com.welretro.lib_base.base.BaseFragment

/** Base of the category pages; the layout is named by getLayoutId2. */
abstract class CustomFragment<T : ViewDataBinding> : BaseFragment<T>()
