/*
 * Lists operator records and, when a child view in a row whose record has a file name is tapped,
 * asks the view model for that file's image URL. The tapped view is kept in previewImage until the
 * answer comes back through the wbDetailImg LiveData. The answer is then loaded into that view and
 * also opened in a full-size photo dialog. A blank URL only shows a toast, so a tap has to come
 * before each response for the image to land anywhere.
 */
package com.welretro.jointdist.personal.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import coil.imageLoader
import coil.load
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.adapter.ProblemOpRecordAdapter
import com.welretro.common.bean.OperatorRecord
import com.welretro.common.bean.WbDetailImgReqBean
import com.welretro.common.bean.WbDetailImgResBean
import com.welretro.common.widget.BigPhotoDialogFragment
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.databinding.PersonalFragmentOfficalPathBinding
import com.welretro.jointdist.personal.viewmodel.PersonalViewModel
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OperateRecordFragment: Hilt_OperateRecordFragment<PersonalFragmentOfficalPathBinding>() {

    val viewModel: PersonalViewModel by viewModels()
    val mOpRecordAdapter by lazy {
        ProblemOpRecordAdapter()
    }
    var previewImage: ImageView? = null

    override fun getLayoutId(): Int = R.layout.personal_fragment_offical_path

    override fun initView() {
        mBinding.setLifecycleOwner(this)
        mBinding.recordRv.adapter = mOpRecordAdapter
        // Rows whose record is null or has a null or empty fileName ignore the tap and send no
        // request.
        mOpRecordAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mOpRecordAdapter.getItem(position) as? OperatorRecord
            if (item?.fileName.isNullOrEmpty().not()) {
                item?.fileName?.let {
                    // The tapped child view is remembered so the later LiveData callback knows
                    // which ImageView to fill.
                    previewImage = view as ImageView
                    viewModel.getWbDetailImgByFileName(WbDetailImgReqBean(it))
                }
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.wbDetailImg.observe(this, object : IStateObserver<WbDetailImgResBean>(null) {
            override fun onDataChange(data: WbDetailImgResBean?) {

                val url = data?.url
                // Only a non-blank URL loads an image and opens the dialog; otherwise previewImage
                // is left as it was.
                if (!url.isNullOrBlank()) {
                    previewImage?.let {
                        val loader = it.context.imageLoader
                        // The image is loaded with the context's shared Coil loader.
                        it.load(url, loader)
                    }
                    // The reference is dropped once it has been used, so a later response does not
                    // draw into an old row view.
                    previewImage = null
                    val dialog = BigPhotoDialogFragment()
                    val bundle = Bundle()
                    // The dialog gets the URL as a String argument under the key "photo_url".
                    bundle.putString("photo_url", url)
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, "BigPhotoDialogFragment")
                } else {
                    ToastUtils.showShort("图片url为空")
                }
            }

            // Failed requests are ignored here: no toast is shown and previewImage stays set.
            override fun onError(resultException: ResultException) {}

            override fun onReload(view: View?) {}
        })
    }
}
