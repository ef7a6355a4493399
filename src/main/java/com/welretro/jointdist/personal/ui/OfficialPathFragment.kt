/*
 * Shows a vertical list of track records in a RecyclerView whose adapter is created lazily on
 * first access. The adapter lives apart from the view, so other code can fill it through
 * mOpRecordAdapter before or after initView runs.
 */
package com.welretro.jointdist.personal.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welretro.common.adapter.TrackRecordAdapter
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.databinding.PersonalFragmentOfficalPathBinding
import com.welretro.lib_base.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 官网路径
 */
@AndroidEntryPoint
class OfficialPathFragment : Hilt_OfficialPathFragment<PersonalFragmentOfficalPathBinding>() {

    private val adapterLazy = lazy { TrackRecordAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.personal_fragment_offical_path
    }

    override fun initView() {

        mBinding.lifecycleOwner = this
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        mBinding.recordRv.layoutManager = manager
        mBinding.recordRv.adapter = mOpRecordAdapter
    }


    /**
     * Each read returns the same instance held by adapterLazy.
     */
    val mOpRecordAdapter: TrackRecordAdapter get() = adapterLazy.value

}
