/*
 * Shows track records in a vertical list and places a phone call when a row's telephone view is
 * tapped. Which number is dialled depends only on the build type, not on the tapped row.
 */
package com.welretro.jointdist.search.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welretro.common.adapter.TrackRecordAdapter
import com.welretro.jointdist.search.BuildConfig
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.databinding.SearchFragmentRecordBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProblemLogisticsTrackFragment :
    Hilt_ProblemLogisticsTrackFragment<SearchFragmentRecordBinding>() {
    override fun getLayoutId() = R.layout.search_fragment_record

    val mOpRecordAdapter by lazy {
        TrackRecordAdapter()
    }

    override fun initView() {
        binding.lifecycleOwner = this
        binding.rvRecord.layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        binding.rvRecord.adapter = mOpRecordAdapter
        // Only the telephone view reacts to a tap; any other child view is ignored.
        mOpRecordAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvProblemTelephone -> {
                    // Debug builds dial one fixed number and release builds dial another.
                    if (BuildConfig.DEBUG) {
                        CallPhoneManager.callPhone(view.context, "13800000000")
                    } else {
                        CallPhoneManager.callPhone(view.context, "95598")
                    }
                }
                else -> {

                }
            }
        }
    }

}
