/*
 * Handles each page of branch data for NextBranchesFragment, reading and changing that fragment's
 * currentPage, dataList, adapter, refresh layout and empty layout. Page 1 replaces the adapter's
 * rows and later pages append to them. A page of 20 or more keeps load more open, and a shorter
 * one ends it. After a non-empty page currentPage moves forward by one, and errors or reload fall
 * back to the fragment's finishLoading.
 */
package com.welretro.jointdist.brand.fragment

import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.welretro.jointdist.brand.bean.NextBrandResponseBean
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver

class NextBranchesObserver(private val nextBranchesFragment: NextBranchesFragment) :
    IStateObserver<NextBrandResponseBean>(null) {

    override fun onDataChange(data: NextBrandResponseBean?) {
        data?.let { it ->
            val newDataList = it.data
            nextBranchesFragment.dataList = newDataList
            // A null list shows the empty layout on the first page, ends load more on later pages
            // and skips paging, so currentPage does not advance.
            if (newDataList == null) {
                if (nextBranchesFragment.currentPage == 1) {
                    nextBranchesFragment.binding.emptyListLayout.visibility=View.VISIBLE
                    nextBranchesFragment.binding.swipeRefresh.visibility=View.GONE
                } else {
                    nextBranchesFragment.refreshLayout!!.isEnabled = true
                    nextBranchesFragment.refreshLayout!!.isRefreshing = false
                    nextBranchesFragment.nextBrandAdapter.loadMoreEnd()
                }
                return
            }
            if (nextBranchesFragment.currentPage == 1) {
                nextBranchesFragment.let {
                    it.refreshLayout!!.isRefreshing = false
                    it.refreshLayout!!.isEnabled = true
                    it.nextBrandAdapter.apply {
                        setNewData(newDataList)
                        // A full page means more rows may exist, so load more is enabled. For
                        // example, 20 rows enables it and 12 rows turns it off.
                        if (newDataList.isNotEmpty() && newDataList.size >= 20) {
                            setEnableLoadMore(true)
                        } else {
                            setEnableLoadMore(false)
                            // With fewer than 20 rows, the empty layout is shown only when the
                            // first page came back empty.
                            if (newDataList.isNotEmpty()) {
                                nextBranchesFragment.binding.emptyListLayout.visibility=View.GONE
                                nextBranchesFragment.binding.swipeRefresh.visibility=View.VISIBLE
                            } else {
                                nextBranchesFragment.binding.emptyListLayout.visibility=View.VISIBLE
                                nextBranchesFragment.binding.swipeRefresh.visibility=View.GONE
                            }
                        }
                    }
                }


            } else {
                nextBranchesFragment.refreshLayout!!.isEnabled = true
                nextBranchesFragment.refreshLayout!!.isRefreshing = false
                // For example, a page 2 with 20 rows is appended and loadMoreComplete lets the
                // next page be requested, while a page of 7 rows is appended and loadMoreEnd stops
                // further requests.
                if (newDataList.isNotEmpty() && newDataList.size>=20) {
                    nextBranchesFragment.nextBrandAdapter.addData(newDataList)
                    //数据加载完毕
                    nextBranchesFragment.nextBrandAdapter.loadMoreComplete()
                } else {
                    if (newDataList.isNotEmpty()) {
                          nextBranchesFragment.nextBrandAdapter.addData(newDataList)
                    }
                    //数据全部加载完毕
                    nextBranchesFragment.nextBrandAdapter.loadMoreEnd()
                }
            }
            // 不为空，页面+1
            if (nextBranchesFragment.dataList != null && nextBranchesFragment.dataList!!.size > 0) {
                Log.i("pp_test", "下级网点数据 size =" + nextBranchesFragment.dataList!!.size + " ")
                // Traced: page 1 returns 20 rows and currentPage becomes 2. Page 2 returns 7 rows
                // and currentPage becomes 3, but load more has already ended. An empty page leaves
                // currentPage where it was.
                nextBranchesFragment.currentPage++
                Log.i("pp_test", "下级网点数据 currentPage++ =" + nextBranchesFragment.currentPage + " ")
            }

            // dataList cannot be null here because a null list returned earlier.
            if (nextBranchesFragment.dataList!!.size > 0) {
                nextBranchesFragment.binding.emptyListLayout.visibility=View.GONE
                nextBranchesFragment.binding.swipeRefresh.visibility=View.VISIBLE
            } else {
                // currentPage is unchanged after an empty page, so 1 here means the first page was
                // empty. An empty later page keeps the existing rows visible.
                if (1 == nextBranchesFragment.currentPage) {
                    nextBranchesFragment.binding.emptyListLayout.visibility=View.VISIBLE

                    nextBranchesFragment.binding.swipeRefresh.visibility=View.GONE
                } else {
                    nextBranchesFragment.binding.emptyListLayout.visibility=View.GONE
                    nextBranchesFragment.binding.swipeRefresh.visibility=View.VISIBLE
                }
            }
        }

    }

    override fun onReload(v: View) {
        // Reload and error both clear the spinner through finishLoading, and onError also shows
        // the exception message as a short toast.
        NextBranchesFragment.finishLoading(nextBranchesFragment)
    }

    override fun onError(resultException: ResultException) {
        super.onError(resultException)
        ToastUtils.showShort(resultException.message)
        NextBranchesFragment.finishLoading(nextBranchesFragment)
    }

}
