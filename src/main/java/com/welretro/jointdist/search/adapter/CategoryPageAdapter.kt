/*
 * Supplies the pages of a ViewPager2: eight pages, where page 0 is an exception-handling fragment
 * and pages 1 to 7 are category list fragments. Each fragment receives its page index in the
 * "tab_index" argument; arguments survive fragment recreation, unlike constructor fields.
 * FragmentStateAdapter calls createFragment on demand, so a fresh fragment is built whenever the
 * pager needs a page it does not already hold.
 */
package com.welretro.jointdist.search.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welretro.jointdist.search.ui.CategoryListFragmentNew
import com.welretro.jointdist.search.ui.ExpectionHandleFragment

/**
 * ViewPager2适配器：第0页为异常处理，其余为分类列表
 */
class CategoryPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    
    // 页面总数：异常 + 7个状态
    override fun getItemCount(): Int = 8
    
    /**
     * Each call returns a new instance; the pager takes ownership of it and its saved state, so a
     * cached fragment must not be handed back here.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // The exception page always gets tab_index 0.
            0 -> ExpectionHandleFragment().apply {
                arguments = Bundle().apply {
                    putInt("tab_index", 0)
                }
            }
            
            // Positions 1 to 7 build the same fragment type and differ only in tab_index, for
            // example position 4 yields tab_index 4.
            1 -> CategoryListFragmentNew().apply {
                arguments = Bundle().apply {
                    putInt("tab_index", position)
                }
            }

            2 -> CategoryListFragmentNew().apply {
                arguments = Bundle().apply {
                    putInt("tab_index", position)
                }
            }

            3 -> CategoryListFragmentNew().apply {
                arguments = Bundle().apply {
                    putInt("tab_index", position)
                }
            }

            4 -> CategoryListFragmentNew().apply {
                arguments = Bundle().apply {
                    putInt("tab_index", position)
                }
            }

            5 -> CategoryListFragmentNew().apply {
                arguments = Bundle().apply {
                    putInt("tab_index", position)
                }
            }

            6 -> CategoryListFragmentNew().apply {
                arguments = Bundle().apply {
                    putInt("tab_index", position)
                }
            }

            7 -> CategoryListFragmentNew().apply {
                arguments = Bundle().apply {
                    putInt("tab_index", position)
                }
            }
            
            else -> CategoryListFragmentNew().apply {
                // While getItemCount returns 8, positions outside 0 to 7 are not requested; this
                // branch builds a list fragment the same way.
                arguments = Bundle().apply {
                    putInt("tab_index", position)
                }
            }
        }
    }
}
