package com.welretro.jointdist.search.ui

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import java.util.Date

/** The day picked in the category list's date picker: the list shows that day and reloads. */
object CategoryListFragmentNewInitListener1 {
    fun onDateSelected(fragment: CategoryListFragmentNew, date: Date, view: View?) {
        fragment.categoryViewModel.startMillis = date.time
        fragment.categoryViewModel.phoneText.postValue(TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(Date(date.time)))
        fragment.onRefresh()
    }
}
