/*
 * Lets the user pick an SMS recharge package from a three-column grid and pay for it through the
 * Alipay SDK. initView requests the package list, and its observer preselects the first item and
 * puts its price on the pay button. The agreement checkbox state is kept in SpUtils and decides
 * the pay button's background. When zfbPullData delivers an order string, payment runs on a worker
 * thread. The result is posted to messageHandler, which shows the outcome on the main thread and
 * leaves the screen on success.
 */
package com.welretro.jointdist.message_send.fragment

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import click.ViewClickHandler
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.common.widget.SmsChargeAgreeDialog
import com.welretro.jointdist.message_send.R
import com.welretro.jointdist.message_send.adapter.SmsComboAdapter
import com.welretro.jointdist.message_send.bean.GoodsInfoResponseDTO
import com.welretro.jointdist.message_send.bean.PayResult
import com.welretro.jointdist.message_send.bean.ZFBPullDataRes
import com.welretro.jointdist.message_send.databinding.FragmentSmsRechargeBinding
import com.welretro.jointdist.message_send.viewmodel.MessageSendViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.utils.SpUtils
import dagger.hilt.android.AndroidEntryPoint
import clicks.setOnClick as clickDebounce
import app.task.ActionThread

/**
 *  @description  充值短信
 */
@AndroidEntryPoint
class SmsRechargeFragment : Hilt_SmsRechargeFragment<FragmentSmsRechargeBinding>() {

    /**
     * Set either by the list observer (item 0) or by a tap. Reading it before either has happened
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedCombo: GoodsInfoResponseDTO
    val viewModelLazy: MessageSendViewModel by viewModels()
    lateinit var smsComboAdapter: SmsComboAdapter
    /**
     * -1 until the first tap. The observer's default selection of item 0 sets only the item flag,
     * not this field.
     */
    private var selectedPosition = -1

    // 协议是否同意
    private var agreed = false

    override fun getLayoutId2(): Int {
        return R.layout.fragment_sms_recharge
    }

    /**
     * Hands the base class the same instance this fragment observes.
     */
    override fun createViewModel(): BaseViewModel {
        return this.viewModelLazy
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        (mBinding as FragmentSmsRechargeBinding).apply {
            toolbar.tvTitle.setText(R.string.sms_recharge)
            toolbar.ivBack.setOnClickListener(DispatchingClickListener(this@SmsRechargeFragment))
            comboRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            smsComboAdapter = SmsComboAdapter()
            smsComboAdapter.setOnItemChildClickListener { _, view, position ->
                if (selectedPosition == position) {
                    return@setOnItemChildClickListener
                }
                // The old selection is found by its flag, not by selectedPosition, because the
                // default selection only sets the flag. For example, right after loading, item 0
                // is flagged and selectedPosition is -1. A tap on 0 passes the first check, but
                // the match found here at index 0 returns early.
                val old: GoodsInfoResponseDTO? = smsComboAdapter.data.find { it.selected }
                var oldPosition = -1
                if (old != null) {
                    oldPosition = smsComboAdapter.data.indexOf(old)
                    if (oldPosition == position) {
                        return@setOnItemChildClickListener
                    }
                    old.selected = false
                }
                smsComboAdapter.data[position]?.selected = true
                // The "change" payload lets the adapter rebind partially. Both the new row and the
                // old row are refreshed so that only one shows as selected.
                smsComboAdapter.notifyItemChanged(position, "change")
                if (oldPosition > -1) {
                    smsComboAdapter.notifyItemChanged(oldPosition, "change")
                }
                selectedPosition = position
                selectedCombo = smsComboAdapter.data[position]

                // A goodsPrice of 30 gives "支付30元".
                payButton.text = "支付${selectedCombo.goodsPrice}元"
            }
            comboRecyclerView.adapter = smsComboAdapter
            viewModelLazy.requestSmsCombo()

            // Restores the stored agreement so the checkbox and button background match the last
            // saved state.
            agreed = SpUtils.getBoolean2("sms_pay_agree_status", false)
            agreePayAcb.isChecked = agreed
            payButton.background =
                resources.getDrawable(if (agreed) R.drawable.blue_25_radius_background else R.drawable.blue_3752c4_25_radius_background)
            payButton.setOnClickListener(ViewClickHandler(this@SmsRechargeFragment))
            // Only a true value is written to storage. The button background is recalculated on
            // every change.
            agreePayAcb.setOnCheckedChangeListener { buttonView, isChecked ->
                agreed = isChecked

                if (agreed) {
                    SpUtils.put("sms_pay_agree_status", agreed)
                }

                payButton.background =
                    resources.getDrawable(if (agreed) R.drawable.blue_25_radius_background else R.drawable.blue_3752c4_25_radius_background)
            }
            // Tapping the agreement text opens the explanation dialog.
            agreementTextView.clickDebounce { showChargeDialog() }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // An empty list skips preselection and just clears the adapter, which leaves selectedCombo
        // unset.
        viewModelLazy.goodsList.observe(this, object : IStateObserver<List<GoodsInfoResponseDTO>>(null) {
            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                ToastUtils.showShort(resultException.message)
            }

            override fun onDataChange(datas: List<GoodsInfoResponseDTO>?) {
                datas?.apply {
                    if (isNotEmpty()) {
                        get(0).selected = true
                        selectedCombo = get(0)
                        (mBinding as FragmentSmsRechargeBinding).payButton.text =
                            "支付${selectedCombo.goodsPrice}元"
                    }
                    // setNewData replaces the adapter's list with the new data.
                    smsComboAdapter.setNewData(datas)
                }
            }

            override fun onReload(view: View?) {}
        })

        viewModelLazy.zfbPullData.observe(this, object : IStateObserver<ZFBPullDataRes>(null) {
            override fun onError(resultException: ResultException) {
                super.onError(resultException)
                ToastUtils.showShort(resultException.message)
            }

            override fun onDataChange(res: ZFBPullDataRes?) {
                Log.i("pp_test", "快递列表接口返回 ")
                if (res != null) {
                    val orderInfo = res.body
                    // payV2 waits until the payment flow finishes, so it must run off the main
                    // thread. Passing true asks the SDK to show its loading UI.
                    ActionThread {
                        val payTask = PayTask(requireActivity())
                        val result: Map<String, String> = payTask.payV2(orderInfo, true)
                        Log.i("msp", result.toString())
                        val message = Message()
                        // The value 1 is the only case messageHandler handles.
                        message.what = 1
                        message.obj = result
                        messageHandler.sendMessage(message)
                    }.start()
                }
            }

            override fun onReload(view: View?) {}
        })
    }


    @SuppressLint("HandlerLeak")
    private val messageHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo: String = payResult.result
                    val resultStatus: String = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("短信充值成功")
                        // After a successful payment the screen closes and returns to the previous
                        // one.
                        navigateBack()
                        Log.i("pp_test_zfb", "resultInfo = $resultInfo" + "....if")

                    } else {
                        Log.i("pp_test_zfb", "resultInfo = $resultInfo" + "....else")
                        // Any status other than the success code counts as a failure.
                        ToastUtils.showShort("短信充值失败")
                    }
                }
            }
        }
    }

    /**
     * Confirming the dialog checks the box, saves true and switches to the agreed background. The
     * same effect the checkbox listener has.
     */
    fun showChargeDialog() {
        SmsChargeAgreeDialog(
            "温馨提示：通知服务需经充值后使用，示例公司会根据实际运营情况不定期推出不同的优惠政策，通知服务一经充值后不可退款（如因通知服务存在重大服务质量问题导致您完全无法使用、法律法规要求必须退款的或与示例公司存在特别约定等情形除外），请您仔细阅读本通知后按照需要理性充值",
            "短信充值说明"
        ) {
            (mBinding as FragmentSmsRechargeBinding).agreePayAcb.isChecked = true
            SpUtils.put("sms_pay_agree_status", true)
            (mBinding as FragmentSmsRechargeBinding).payButton.background =
                resources.getDrawable(R.drawable.blue_25_radius_background)
        }.replaceAndShow(parentFragmentManager)
    }

    companion object {
        const val defaultCode = 0
    }
}
