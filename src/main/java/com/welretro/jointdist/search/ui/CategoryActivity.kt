/*
 * Hosts the category navigation graph. It reads from_page_type from the launching intent, using 0
 * when it is absent, and starts nav_category at search_categoryfragmentnew with that value as the
 * start arguments.
 */
package com.welretro.jointdist.search.ui

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.welretro.jointdist.search.R
import dagger.hilt.android.AndroidEntryPoint
import app.immersion.ImmersionController

@Route(path = "/search/category_activity")
@AndroidEntryPoint
class CategoryActivity : BaseActivity2() {

    override fun getLayoutId3() = R.layout.search_activity_category

    override fun initData() {
        ImmersionController.with(this).statusBarColor(R.color.grey_ff_f6)
            .navigationBarColor(R.color.white)
            .statusBarDarkMode(true)
            .navigationBarDarkMode(true)
            .init()

        val fromPageType = intent.extras?.getInt("from_page_type") ?: 0

        //从哪个图形进去的-》取fromPageType
        val controller = findNavController(R.id.fragment)
        val graph =
            controller.navInflater.inflate(R.navigation.nav_category).apply {
                // Set before setGraph, overriding the start destination declared in the graph.
                startDestination = R.id.search_categoryfragmentnew
            }


        // The bundle becomes the start destination's arguments, where from_page_type is read as
        // the initial page index.
        controller.setGraph(
            graph,
            bundleOf("from_page_type" to fromPageType)
        )
    }
}
