package com.welretro.jointdist.search.ui

import com.welretro.jointdist.search.databinding.SearchActivityCategoryBinding

/**
 * Base of the category activity: its layout is named by getLayoutId3 and it is a Hilt activity,
 * so the category pages get their view models from the app's component.
 */
abstract class BaseActivity2 : Hilt_CategoryActivity<SearchActivityCategoryBinding>() {

    abstract fun getLayoutId3(): Int

    override fun getLayoutId(): Int = getLayoutId3()
}
