/*
 * Shows bill scan statistics for one category page in a vertical list. initView turns the param1
 * argument into a filter string through CategoryViewModel and shows the two-tab bar only for the
 * disp filter. Selecting a tab switches the filter between disp and ownerDisp, then asks the view
 * model for fresh statistics. observeLiveData feeds each billStatistics update into
 * CategoryBaseAdapter.
 */
package com.welretro.jointdist.search.ui

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.welretro.jointdist.function.ui.FragmentObserver
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.adapter.CategoryBaseAdapter
import com.welretro.jointdist.search.bean.StatisticslistResBean
import com.welretro.jointdist.search.databinding.SearchFragmentCategoryBinding
import com.welretro.jointdist.search.viewmodel.CategoryViewModel
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryFragment : Hilt_CategoryFragment<SearchFragmentCategoryBinding>() {


    val TAG = "CategoryFragment"

    var pageType: Int = defaultPageType

    companion object {

        const val defaultPageType = 0

    }

    private val viewModelDelegate by viewModels<CategoryViewModel>()
    val viewModel get() = viewModelDelegate


    override fun getLayoutId2() = R.layout.search_fragment_category

    lateinit var mAdapter: CategoryBaseAdapter

    /**
     * Stays empty when there are no arguments, which hides the tab bar in initView.
     */
    var filterType: String = ""
    val tabTitles = arrayOf("我扫的", "与我相关")

    override fun initView() {

        arguments?.let {
            // getInt yields 0 when param1 is missing from a non-null bundle.
            pageType = it.getInt("param1")
            Log.i(TAG, "initView:param1 = $pageType")
            filterType = viewModel.convertFilterType(pageType)
        }
        if (filterType == "disp") {
            mBinding.tabLayout.visibility = View.VISIBLE
            mBinding.recyclerView.setBackgroundResource(R.drawable.btn_bg_white_bottom_radiu8)
        } else {
            mBinding.tabLayout.visibility = View.GONE
            mBinding.recyclerView.setBackgroundResource(R.drawable.btn_bg_white_radiu8)
        }


        // Tabs are added even when the bar is hidden, and before the listener is attached, so the
        // automatic selection of the first tab does not request statistics.
        for (i in tabTitles.indices) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab())
            mBinding.tabLayout.getTabAt(i)?.text = tabTitles[i]
        }



        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Log.e(TAG, "选中的tab = ${tab.position}")
                // Position 0 maps to disp and any other position to ownerDisp; the field is set
                // first so the retry action below reuses it.
                filterType = if (tab.position == 0) "disp" else "ownerDisp"
                viewModel.getBillStatistic(filterType)

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })


        mBinding.clickListener = CategoryClickListener(this)


        mBinding.recyclerView.let {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            it.layoutManager = layoutManager
            mAdapter = CategoryBaseAdapter()
            mAdapter.setOnItemChildClickListener(SearchItemClickListener(this))
            it.adapter = mAdapter
        }


    }

    override fun observeLiveData() {
        super.observeLiveData()

        // The retry lambda reads filterType when it runs, so after a tab switch it refetches the
        // selected tab's data.
        viewModel.billStatistics.observe(
            viewLifecycleOwner,
            object : IStateObserver<List<StatisticslistResBean>>(
                mBinding.recyclerView, { _ ->
                    viewModel.getBillStatistic(filterType)
                }) {
                override fun onDataChange(data: List<StatisticslistResBean>?) {

                    // A null payload leaves the adapter's current rows in place; a non-null list
                    // replaces them.
                    data?.let {
                        mAdapter.setNewData(it)
                    }
                }

                override fun onReload(v: View?) {

                }

            })

        viewModel.selectedDate.observe(this, FragmentObserver(this))

    }


}
