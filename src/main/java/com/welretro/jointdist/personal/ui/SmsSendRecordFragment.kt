/*
 * Looks up SMS send records by a waybill number or phone keyword and lists them. A tap on the
 * search button checks the keyword, hides the keyboard and asks PersonalViewModel for records; the
 * keyboard action is handled by SmsRecordEditorActionListener. The smsSendRecords observer passes
 * results to the lazily created adapter. An empty result clears the list, and an error only shows
 * a toast.
 */
package com.welretro.jointdist.personal.ui

import android.view.View
import androidx.fragment.app.viewModels
import click.ViewClickHandler
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.adapter.SendRecordWayBillListAdapter
import com.welretro.common.bean.SignSendSmsVo
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.databinding.PersonalFragmentSmsSendRecordBinding
import com.welretro.jointdist.personal.viewmodel.PersonalViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.ktx.hideSoftInput
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint
import viewext.setOnClick

@AndroidEntryPoint
class SmsSendRecordFragment :
    Hilt_SmsSendRecordFragment<PersonalFragmentSmsSendRecordBinding>() {

    override fun getLayoutId(): Int = R.layout.personal_fragment_sms_send_record

    val personalViewModel: PersonalViewModel by viewModels()

    override fun createViewModel(): BaseViewModel = personalViewModel

    /**
     * Created on first access in initView, which attaches it to the RecyclerView.
     */
    private val adapter by lazy { SendRecordWayBillListAdapter(1) }

    override fun initView() {
        mBinding.apply {
            toolbarBinding.tvTitle.setText(R.string.personal_sms_query)
            toolbarBinding.ivBack.setOnClickListener(ViewClickHandler(this@SmsSendRecordFragment))
            // recyclerView
            recyclerView.adapter = this@SmsSendRecordFragment.adapter
            clearEditKeyword.hint = "请输入运单号或手机号"
            searchButton.setOnClick {
                val keyword = mBinding.clearEditKeyword.text.toString()
                // Only an empty field is rejected. A keyword of only spaces, for example " ",
                // passes and is sent as is.
                if (keyword.isEmpty()) {
                    ToastUtils.showShort("运单号或手机号不能为空")
                    return@setOnClick
                }
                // Skipped when the fragment has no context; the request below is still made.
                context?.apply { hideSoftInput(mBinding.clearEditKeyword) }
                personalViewModel.requestSmsSendRecord(keyword)
            }
            // The keyboard action goes through its own listener, separate from the button's
            // empty-keyword check above.
            clearEditKeyword.setOnEditorActionListener(SmsRecordEditorActionListener(this@SmsSendRecordFragment))
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // 运单查询
        personalViewModel.smsSendRecords.observe(
            viewLifecycleOwner,
            object :
                IStateObserver<List<SignSendSmsVo>>(mBinding.recyclerView) {
                override fun onReload(v: View?) {
                }

                override fun onDataChange(data: List<SignSendSmsVo>?) {
                    // A null list leaves the current rows on screen.
                    data?.let { adapter.setNewData(it) }
                }

                override fun onDataEmpty() {
                    super.onDataEmpty()
                    // Runs after the base empty handling and clears rows left over from an earlier
                    // search.
                    adapter.setNewData(null)
                }

                override fun onError(e: ResultException) {
                    // Errors only toast; rows from the last successful search stay visible.
                    ToastUtils.showShort(e.message)
                }
            })
    }

    companion object {
        const val defaultFlag = 0
    }
}
