/*
 * Lets the user maintain a list of sign types in a quick adapter, then submit the whole list at
 * once. Rows are loaded through the view model, added or renamed through an edit dialog, and
 * toggled by their check box. These changes stay in the adapter's beans until the right toolbar
 * button passes every SignTypeBean to addOrEdit. Save and load results arrive through LiveData,
 * observed with dispatcher objects that receive this fragment.
 */
package com.welretro.jointdist.sign_type.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.SignTypeBean
import com.welretro.jointdist.function.ui.MultiTypeObserver
import com.welretro.jointdist.function.ui.ObserverDispatcher
import com.welretro.jointdist.sign_type.R
import com.welretro.jointdist.sign_type.adapter.SetSignTypeAdapter
import com.welretro.jointdist.sign_type.databinding.FragmentSetSignTypeBinding
import com.welretro.jointdist.sign_type.viewmodel.SetSignTypeViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.showEditDialog
import ext.click
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
@AndroidEntryPoint
class SetSignTypeFragment : Hilt_SetSignTypeFragment<FragmentSetSignTypeBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_set_sign_type

    val adapter: SetSignTypeAdapter by lazy { SetSignTypeAdapter() }

    private val viewModel: SetSignTypeViewModel by viewModels()

    override fun initView() {
        RouterHelper.getInstance().inject(this)
        mBinding.inclToolbar.tvTitle.setText("签收类型设置")
        mBinding.inclToolbar.tvRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666666))
        mBinding.inclToolbar.tvSubRight.setText("取消")
        mBinding.inclToolbar.tvRight.setText("确定")

        mBinding.inclToolbar.ivBack.click {
            requireActivity().onBackPressed()
        }
        mBinding.inclToolbar.tvSubRight.click {
            requireActivity().onBackPressed()
        }
        mBinding.inclToolbar.tvRight.click {
            // Sends the current adapter contents, including unsaved additions, renames and
            // toggles; filterIsInstance drops any entry that is not a SignTypeBean.
            viewModel.addOrEdit(adapter.data.filterIsInstance<SignTypeBean>())
        }
        mBinding.ivBottomAdd.click {
            // The cap counts every row already in the adapter, whether loaded or newly added, so
            // with 20 rows a tap only shows the toast.
            if (adapter.data.size >= 20) {
                showCustomToast("最多支持20个自定义类型")
                return@click
            }

            showEditDialog {
                setInputType()
                setMaxLength(15)
                setConfirmText("确定")
                setHint("输入2-15字符")
                setRequireMinLength()
                setConfirmListener confirm@{ str ->
                    if (str.length < 2 || str.isBlank()) {
                        ToastUtils.showShort("请输入2-15字符")
                        return@confirm
                    }

                    // New types start selected and exist only in the adapter until confirm is
                    // tapped.
                    adapter.addData(SignTypeBean(signTypeName = str, selected = 1))
                }
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
        mBinding.recyclerView.adapter = adapter
        // Loading is requested only after the adapter is attached to the RecyclerView.
        viewModel.getSignType()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.saveResult.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.signTypes.observe(viewLifecycleOwner, MultiTypeObserver(this))
    }

    /** A tap on a row's check box or edit icon (also named by the compiled dispatcher ListenerDispatcher). */
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if the row at position is not a SignTypeBean.
        val bean = adapter.data[position] as SignTypeBean
        when (view.id) {
            R.id.chk_status -> {
                // Only 0 becomes 1; any other value becomes 0. The bean is changed in place,
                // without an adapter notification.
                bean.selected =
                    if (bean.selected == 0) {
                        // 选中
                        1
                    } else {
                        // 取消
                        0
                    }
            }

            // 修改名字
            R.id.iv_edit -> showEditDialog {
                setInputType()
                setMaxLength(15)
                setRequireMinLength()
                setHint("输入2-15字符")
                setConfirmText("确定")
                setText(bean.signTypeName ?: "")
                setConfirmListener confirm@{ str ->
                    if (str.length < 2 || str.isBlank()) {
                        ToastUtils.showShort("请输入2-15字符")
                        return@confirm
                    }
                    // Renames the same bean object the adapter holds, so confirm later submits the
                    // new name; notifyItemChanged redraws only that row.
                    bean.signTypeName = str
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }
}
