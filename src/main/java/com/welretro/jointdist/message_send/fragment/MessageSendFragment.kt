/*
 * Shows the SMS management screen: a quota summary plus entries to send records, recharge records
 * and template management. initView asks the fragment-scoped view model for the summary, and the
 * smsManage observer set up in observeLiveData writes the five counts into the layout once data
 * arrives. Send records are reached through this module's navigation graph. Recharge records open
 * a web-view route whose URL carries the current access token. Template management opens another
 * route.
 */
package com.welretro.jointdist.message_send.fragment

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import click.ViewClickHandler
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.common.widget.OnClickDispatcher
import com.welretro.jointdist.message_send.R
import com.welretro.jointdist.message_send.bean.SmsManageRes
import com.welretro.jointdist.message_send.databinding.FragmentMessageSendBinding
import com.welretro.jointdist.message_send.viewmodel.MessageSendViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.network.interceptor.AuthIService
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.widget.SettingView
import dagger.hilt.android.AndroidEntryPoint
import guard.FastClickGuard
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

/**
 *  @description  短信管理
 */
@AndroidEntryPoint
class MessageSendFragment : Hilt_MessageSendFragment<FragmentMessageSendBinding>() {

    /**
     * Both initView and observeLiveData use this one fragment-scoped instance, so the request
     * started in initView is the one whose result reaches the observer.
     */
    val viewModelLazy: MessageSendViewModel by viewModels()

    override fun getLayoutId2(): Int {
        return R.layout.fragment_message_send
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. Errors only show
        // a toast, and a null result leaves the previous texts on screen.
        viewModelLazy.smsManage.observe(viewLifecycleOwner, object : IStateObserver<SmsManageRes>(null) {
            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                ToastUtils.showShort(resultException.message)
            }

            override fun onDataChange(res: SmsManageRes?) {
                Log.i("pp_test","快递列表接口返回 ")
                if (res != null) {
                    (mBinding as FragmentMessageSendBinding).apply {
                        // The remaining quota gets the count suffix, for example 120 becomes
                        // "120条". The other four counts are shown as bare numbers.
                        surplusText.text = "${res.smsSurplusQty}条"
                        totalText.text = res.sumQty.toString()
                        sendingText.text = res.sendingQty.toString()
                        failText.text = res.failQty.toString()
                        successText.text = res.succQty.toString()
                    }
                }
            }

            override fun onReload(view: View?) {}
        })

    }

    override fun initView() {
        (mBinding as FragmentMessageSendBinding).apply {
            toolbar.tvTitle.setText(R.string.manage_message)
            toolbar.ivBack.setOnClickListener(DispatchingClickListener(this@MessageSendFragment))
            // The request is sent during view setup. Its result comes back only through the
            // smsManage observer above.
            viewModelLazy.requestSmsManageData()
            recordEntry.setOnClickListener(ViewClickHandler(this@MessageSendFragment))
            smsEntry.setOnClickListener(OnClickDispatcher(this@MessageSendFragment))
            sendRecordItem.setOnSettingItemClick(object : SettingView.SettingClickListener {
                override fun onSettingClick(view: View?) {
                    // A tap that FastClickGuard reports as too quick is dropped, so a double tap
                    // does not navigate twice.
                    if (!FastClickGuard.isFastClick()) {
                        navigate(R.id.message_send_action_message_send_messagesendfragment_to_message_send_smssendrecordfragment)
                    }
                }
            })
            rechargeRecordItem.setOnSettingItemClick(RechargeRecordListener())
            templateManageItem.setOnSettingItemClick(TemplateManageListener())
        }
    }

    /**
     * 充值记录
     */
    private class RechargeRecordListener: SettingView.SettingClickListener {
        override fun onSettingClick(view: View?) {
            if (!FastClickGuard.isFastClick()) {
                // The auth service comes from the router and supplies the token that is put into
                // the page URL. The log line keeps only the text before "?token=", so the token
                // itself is not logged.
                val url = RouterHelper.getInstance().navigation(AuthIService::class.java).let {
                    "https://h5.app.example/?token=${it.getAccessToken()}&tag=green#/s/recharge/record"
                }.also {
                    Log.i("pp_test_url", it.substringBefore("?token="))
                }

                // The web-view route gets its page title and the built URL as string extras.
                RouterHelper.getInstance().build("/web_view/web_view_activity")
                    .withString("webViewTitle", "充值记录")
                    .withString("url", url)
                    .navigation()
            }
        }
    }

    /**
     * 模板管理
     */
    private class TemplateManageListener: SettingView.SettingClickListener {
        override fun onSettingClick(view: View?) {
            if (!FastClickGuard.isFastClick()) {
                // The from_type extra is set to "template_manage" for the target activity.
                RouterHelper.getInstance().build("/Template_Manage/main_activity")
                    .withString("from_type", "template_manage")
                    .navigation()
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
