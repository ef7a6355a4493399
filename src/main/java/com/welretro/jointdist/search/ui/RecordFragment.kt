/*
 * Shows operation records for a waybill. A tap on a row's image view requests that record's
 * picture, and when the reply arrives the picture is loaded into the tapped view and opened in a
 * full-size dialog. The click listener stores the target ImageView and the observer reads it. The
 * observer is registered in observeLiveData, apart from initView.
 */
package com.welretro.jointdist.search.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import coil.load
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.WbDetailImgReqBean
import com.welretro.common.bean.WbDetailImgResBean
import com.welretro.common.widget.BigPhotoDialogFragment
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.adapter.OpRecordAdapter
import com.welretro.jointdist.search.databinding.SearchFragmentRecordBinding
import com.welretro.jointdist.search.viewmodel.SearchViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecordFragment : Hilt_RecordFragment<SearchFragmentRecordBinding>() {

    override fun getLayoutId() = R.layout.search_fragment_record
    private val viewModel by viewModels<SearchViewModel>()

    val mOpRecordAdapter by lazy {
        OpRecordAdapter()
    }


    override fun initView() {
        binding.lifecycleOwner = this
        binding.rvRecord.adapter = mOpRecordAdapter
        mOpRecordAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mOpRecordAdapter.getItem(position)
            when (view.id) {
                // Only taps on have_img_iv request a picture; the tapped view is kept as the
                // target.
                R.id.have_img_iv -> {
                    if (item != null) {
                        // The cast assumes the child view is an ImageView; a second tap before the
                        // reply replaces the target.
                        imageView = view as ImageView
                        // The picture is asked for by the record's file name.
                        viewModel.getWbDetailImgByFileName(WbDetailImgReqBean(item.fileName ?: ""))
                    }
                }
                else -> {}
            }
        }
    }

    private var imageView: ImageView? = null
    override fun observeLiveData() {
        super.observeLiveData()
        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed.
        viewModel.wbDetailImg.observe(
            viewLifecycleOwner,
            object : IStateObserver<WbDetailImgResBean>(null) {
                override fun onDataChange(data: WbDetailImgResBean?) {
                    val url = data?.url
                    // A null or blank url shows a toast and keeps imageView, so a later good reply
                    // still loads into it.
                    if (url.isNullOrBlank()) {
                        ToastUtils.showShort("图片url为空")
                        return
                    }
                    imageView?.load(url)
                    // Clearing the target means a reply that arrives without a new tap opens only
                    // the dialog.
                    imageView = null
                    showBigPhoto(url)
                }

                // Errors are swallowed here; imageView stays set.
                override fun onError(resultException: ResultException) {
                }

                override fun onReload(view: View?) {
                }
            }
        )

    }

    /**
     * The url is passed under the "photo_url" key, and the dialog is attached to the child
     * fragment manager.
     */
    private fun showBigPhoto(url: String) {
        val dialog = BigPhotoDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("photo_url", url)
        }
        dialog.show(childFragmentManager, "BigPhotoDialogFragment")
    }

}
