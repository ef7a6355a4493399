/*
 * Builds the category screen from eight labelled tabs bound to a ViewPager2 of CategoryPageAdapter
 * pages, opened at the from_page_type index. On first use it also lays a guide image over the
 * whole window until that image is tapped, and records the tap in the sp_disp_guide preference.
 */
package com.welretro.jointdist.search.ui

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.adapter.CategoryPageAdapter
import com.welretro.jointdist.search.databinding.FragmentCategoryNewBinding
import com.welretro.lib_base.utils.SpUtils
import dagger.hilt.android.AndroidEntryPoint
import ext.click

@AndroidEntryPoint
class CategoryFragmentNew : Hilt_CategoryFragmentNew<FragmentCategoryNewBinding>() {

    /**
     * Indexed by pager position in the mediator, so the adapter must not report more pages than
     * these eight labels.
     */
    val tabNames = arrayListOf(
        "上传失败",
        "待派",
        "已签收",
        "派件量",
        "问题件",
        "已到件",
        "已发件",
        "增值拦截"
    )

    companion object {

        const val defaultPageType = 0

    }

    override fun getLayoutId2() = R.layout.fragment_category_new

    override fun initView() {

        // Defaults to true, so the guide shows until a tap writes false; leaving without tapping
        // shows it again next time, and a null lifecycleActivity skips it with the flag unchanged.
        if (SpUtils.getBoolean2("sp_disp_guide", true)) {
            lifecycleActivity?.let {
                val dismiss: () -> Unit = {
                    SpUtils.put("sp_disp_guide", false)
                }
                // Full-screen guide image laid over the window; tapping it closes the guide
                val decorView = it.window.decorView as FrameLayout
                // MATCH_PARENT, so the image covers the whole decor view, bars included.
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                val view = ImageView(it.applicationContext)
                view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                view.adjustViewBounds = true
                // FIT_XY stretches the image to the full window whatever its aspect ratio.
                view.scaleType = ImageView.ScaleType.FIT_XY
                view.setImageResource(R.mipmap.ic_disp_guide)
                view.setOnClickListener {
                    decorView.removeView(view)
                    dismiss()
                }
                // Added as the decor view's last child, so it draws above the fragment's content.
                decorView.addView(view, params)
            }
        }

        val fromPageType = arguments?.getInt("from_page_type") ?: 0

        mBinding.tabToolbarBinding.ivBack.click {
            requireActivity().onBackPressed();
        }

        // childFragmentManager and the view lifecycle tie the page fragments to this fragment's
        // view.
        mBinding.viewPager.adapter = CategoryPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        TabLayoutMediator(
            mBinding.tabToolbarBinding.tabLayout,
            mBinding.viewPager
        ) { tab, position -> tab.text = tabNames[position] }.attach()

        mBinding.tabToolbarBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Jumps without animation, and ViewPager2 clamps the index to the available pages; for
        // example, 2 opens the page labelled 已签收.
        mBinding.viewPager.setCurrentItem(fromPageType, false)

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Coming back to the page, the pager restores the page left after initView, without
        // telling the tab bar; select that page's tab.
        mBinding.tabToolbarBinding.tabLayout.run { selectTab(getTabAt(mBinding.viewPager.currentItem)) }
    }

}
