/*
 * Shows problem operation records. Tapping a row's image view asks the view model for that
 * record's picture by file name and keeps the tapped ImageView. When the result arrives, the
 * picture is loaded into that view and also opened in a full-size dialog. imageView is the state
 * shared between the click listener and the observer.
 */
package com.welretro.jointdist.search.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import coil.load
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.adapter.ProblemOpRecordAdapter
import com.welretro.common.bean.OperatorRecord
import com.welretro.common.bean.WbDetailImgReqBean
import com.welretro.common.bean.WbDetailImgResBean
import com.welretro.common.widget.BigPhotoDialogFragment
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.databinding.SearchFragmentRecordBinding
import com.welretro.jointdist.search.viewmodel.SearchViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProblemRecordFragment :
    Hilt_ProblemRecordFragment<SearchFragmentRecordBinding>() {

    override fun getLayoutId() = R.layout.search_fragment_record
    val viewModel by viewModels<SearchViewModel>()

    val mOpRecordAdapter by lazy {
        ProblemOpRecordAdapter()
    }


    override fun initView() {
        binding.lifecycleOwner = this
        binding.rvRecord.adapter = mOpRecordAdapter
        mOpRecordAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mOpRecordAdapter.getItem(position)
            when (view.id) {
                R.id.have_img_iv -> {
                    if (item != null) {
                        // The cast assumes the child view is an ImageView; a second tap before a
                        // reply replaces the target.
                        imageView = view as ImageView
                        // The picture is asked for by the record's file name.
                        viewModel.getWbDetailImgByFileName(WbDetailImgReqBean((item as OperatorRecord).fileName ?: ""))
                    }
                }
                else -> {}
            }
        }
    }

    var imageView: ImageView? = null
    override fun observeLiveData() {
        super.observeLiveData()
        // The observer uses the fragment itself as lifecycle owner, so it stays registered for the
        // fragment's whole life.
        viewModel.wbDetailImg.observe(
            this,
            object : IStateObserver<WbDetailImgResBean>(null) {
                override fun onDataChange(data: WbDetailImgResBean?) {
                    val url = data?.url
                    // A null or blank url only shows a toast and keeps imageView, so the next good
                    // reply still fills it.
                    if (url.isNullOrBlank()) {
                        ToastUtils.showShort("图片url为空")
                        return
                    }
                    imageView?.load(url)
                    // The target is cleared after one load, so a later reply without a new tap
                    // only opens the dialog.
                    imageView = null
                    showBigPhoto(url)
                }

                // Errors give no message and leave imageView set.
                override fun onError(resultException: ResultException) {
                }

                override fun onReload(view: View?) {
                }
            }
        )

    }

    /**
     * The dialog receives the url under the "photo_url" key and is shown through the child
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
