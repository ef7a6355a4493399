/*
 * Routes one shared View.OnClickListener to many screens. Each public constructor pairs a target
 * object with a fixed integer kind. onClick switches on that kind, casts the stored target back to
 * the matching type and runs that screen's click action. Actions include closing or popping
 * screens, dismissing dialogs, navigation, form checks before a payment request, bulk selection of
 * list rows, saving an image file and starting latency tests. Kind and target never change after
 * construction, so one instance always performs the same action.
 */
package click

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.ToastUtils
import com.example.dns_network.DnsNetWorkActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welretro.common.widget.TagsFoldLayout
import com.welretro.jointdist.brand.fragment.BranchesDetailInfoFragment
import com.welretro.jointdist.main.bean.BannerResp
import com.welretro.jointdist.message_send.R
import com.welretro.jointdist.message_send.bean.ZFBPullDataReq
import com.welretro.jointdist.message_send.fragment.MessageSendFragment
import com.welretro.jointdist.message_send.fragment.SmsRechargeFragment
import com.welretro.jointdist.message_send.fragment.SmsSendWaybillFragment
import com.welretro.jointdist.personal.ui.ClauseAndAgreementFragment
import com.welretro.jointdist.personal.ui.DeviceSwitchFragment
import com.welretro.jointdist.personal.ui.PersonalInfoFragment
import com.welretro.jointdist.personal.ui.SmsSendRecordFragment
import com.welretro.jointdist.personal.ui.VersionInfoFragment
import com.welretro.jointdist.role_manage.fragment.RoleInfoFragment
import com.welretro.jointdist.role_manage.fragment.SearchRoleInfoFragment
import com.welretro.jointdist.template_manage.ui.SendSmsFragment
import com.welretro.lib_base.dialog.CalendarViewDialog
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.utils.SpUtils
import com.welretro.lib_base.widget.SettingView
import com.welretro.netswitch.view.SwitchDomainFragment
import com.brivitro.framework.zmas.ZMASCat
import com.brivitro.framework.zmas.router.resource.ZMASResourceItemActivity
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// single-abstract-method bridge: only the handler kind and its captured target are stored
class ViewClickHandler private constructor(val kind: Int, val target: Any) : View.OnClickListener {

    /**
     * Each secondary constructor fixes the kind number for its target type, and that number must
     * match the onClick branch that casts to the same type. Adding a target therefore needs both a
     * new constructor here and a new branch below.
     */
    constructor(target: DnsNetWorkActivity) : this(0, target)
    constructor(target: TagsFoldLayout) : this(1, target)
    constructor(target: BranchesDetailInfoFragment) : this(2, target)
    constructor(target: BannerResp) : this(3, target)
    constructor(target: MessageSendFragment) : this(4, target)
    constructor(target: SmsRechargeFragment) : this(5, target)
    constructor(target: SmsSendWaybillFragment) : this(6, target)
    constructor(target: ClauseAndAgreementFragment) : this(7, target)
    constructor(target: DeviceSwitchFragment) : this(8, target)
    constructor(target: PersonalInfoFragment) : this(9, target)
    constructor(target: SmsSendRecordFragment) : this(10, target)
    constructor(target: VersionInfoFragment) : this(11, target)
    constructor(target: RoleInfoFragment) : this(12, target)
    constructor(target: SearchRoleInfoFragment) : this(13, target)
    constructor(target: SendSmsFragment) : this(14, target)
    constructor(target: CalendarViewDialog) : this(15, target)
    constructor(target: SettingView) : this(16, target)
    constructor(target: SwitchDomainFragment) : this(17, target)
    constructor(target: NavigationActionOnClickListener) : this(18, target)
    constructor(target: BottomSheetDialog) : this(19, target)
    constructor(target: ZMASResourceItemActivity) : this(20, target)

    /**
     * Every cast below relies on the kind/type pairing set by the constructors. Because the
     * primary constructor is private, outside code cannot create a mismatched pair.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as DnsNetWorkActivity).onBackPressed()

            // Collapses the tag layout first, then has its flow list rebuild its views so the
            // collapsed state is drawn.
            1 -> {
                (target as TagsFoldLayout).expanded = false
                (target as TagsFoldLayout).flowList.refreshViews()
            }

            2 -> (target as BranchesDetailInfoFragment).saveBranch()

            3 -> {
                // Only a banner whose name equals this exact string reacts; clicks on any other
                // banner do nothing. A match logs an analytics event, then opens the web view
                // route through the ARouter router with a title and url.
                if ("充话费" == (target as BannerResp).name) {
                    ZMASCat.event("home_banner_phone_bill_click")
                    RouterHelper.getInstance()
                        .build("/web_view/web_view_activity")
                        .withString("webViewTitle", "话费充值")
                        .withString("url", "http://m.recharge.example/?companyid=COMPANY_ID")
                        .navigation()
                }
            }

            4 -> (target as MessageSendFragment).navigate(R.id.message_send_action_message_send_messagesendfragment_to_message_send_smsrechargefragment, null)

            5 -> {
                val f = target as SmsRechargeFragment
                // An empty combo list yields false, so it is treated the same as nothing selected.
                val selected = if (f.smsComboAdapter.data.size > 0) f.smsComboAdapter.data.any { it.selected } else false
                val binding = f.binding
                // Checks run in a fixed order: the payment checkbox first, then combo selection,
                // then the agreement checkbox. The first failing check shows its toast and stops.
                if (!binding.zfbCheckBox.isChecked) {
                    ToastUtils.showShort("请打开支付宝支付按钮")
                } else if (selected) {
                    if (binding.agreePayAcb.isChecked) {
                        // With the agreement accepted, pull data is requested for the selected
                        // combo's goods code; otherwise the fragment's charge dialog is shown
                        // instead of requesting.
                        f.viewModelLazy.requestZFBPullData(
                            ZFBPullDataReq(f.selectedCombo.goodsCode, 1)
                        )
                    } else {
                        f.showChargeDialog()
                    }
                } else {
                    ToastUtils.showShort("请先选择合适的套餐")
                }
            }

            6 -> {
                val f = target as SmsSendWaybillFragment
                // Count and id list are reset before the loop rebuilds them, so repeated clicks do
                // not add the same ids twice.
                f.selectedCount = 0
                f.selectedWaybillIds.clear()
                // The clicked view stays disabled while rows are updated and is re-enabled at the
                // end.
                v.isClickable = false
                v.isEnabled = false
                val binding = f.binding
                val allSelect = binding.allSelectAcb.isChecked
                val adapter = f.mAdapter
                adapter.data.forEach {
                    // Rows with allowResend false keep their current isSelect and are never
                    // counted. Example: with five rows, three of them resendable, a checked box
                    // gives selectedCount 3 and three ids. An unchecked box gives 0 and deselects
                    // those three rows.
                    if (it.allowResend) {
                        it.isSelect = allSelect
                        if (allSelect) {
                            f.selectedCount = f.selectedCount + 1
                            f.selectedWaybillIds.add(it.id)
                        }
                    }
                }
                binding.allSelectAcb.text = "全选（${f.selectedCount}）条"
                // The whole list is refreshed because any number of rows may have changed.
                adapter.notifyDataSetChanged()
                v.isClickable = true
                v.isEnabled = true
            }

            7 -> (target as ClauseAndAgreementFragment).requireActivity().onBackPressed()

            8 -> {
                val f = target as DeviceSwitchFragment
                // Only when the phone model box is unchecked does it show a toast and store
                // device_model as 2. The two-model layout is shown in both cases.
                if (f.binding.phoneModelAcb.isChecked.not()) {
                    ToastUtils.showShort("已切换至手机模式")
                    SpUtils.put("device_model", 2)
                }
                f.showModelTwoLayout()
            }

            9 -> (target as PersonalInfoFragment).requireActivity().onBackPressed()

            10 -> (target as SmsSendRecordFragment).requireActivity().onBackPressed()

            11 -> {
                val f = target as VersionInfoFragment
                val drawable = f.resources.getDrawable(com.welretro.jointdist.personal.R.mipmap.qr_code_download_app_icon)
                val bitmap = drawable.toBitmap()
                // Builds the Pictures folder path under the external storage root; mkdir creates
                // only that last folder, not missing parents.
                val path = Environment.getExternalStorageDirectory().toString() +
                    File.separator + Environment.DIRECTORY_PICTURES + File.separator
                val appDir = File(path)
                if (!appDir.exists()) {
                    appDir.mkdir()
                }
                val file = File(appDir, "示例应用下载二维码.jpg")
                // Writes the bitmap as JPEG at quality 100. After the stream closes, it shows a
                // success toast and broadcasts a media scan for the file's uri; with a null
                // context, no broadcast is sent. An IOException skips the steps after it and only
                // prints the stack trace.
                try {
                    val fos = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                    ToastUtils.showShort("保存成功")
                    val uri = Uri.fromFile(file)
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    f.context?.sendBroadcast(intent)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            12 -> (target as RoleInfoFragment).navigate(com.welretro.jointdist.role_manage.R.id.role_manage_action_role_manage_roleinfofragment_to_role_manage_searchroleinfofragment, null)

            // Pops the fragment's own nav back stack rather than going through the activity's back
            // handling.
            13 -> NavHostFragment.findNavController(target as SearchRoleInfoFragment).popBackStack()

            14 -> (target as SendSmsFragment).requireActivity().onBackPressed()

            15 -> (target as CalendarViewDialog).dismissAllowingStateLoss()

            // Forwards the click to the setting view's listener, passing the view itself; nothing
            // happens when no listener is set.
            16 -> (target as SettingView).clickListener?.onSettingClick(target as SettingView)

            17 -> {
                val f = target as SwitchDomainFragment
                // After the toast, rtt state is reset and the adapter refreshed, both before
                // measureAllRtt starts.
                Toast.makeText(f.requireContext(), "网络测试中...", Toast.LENGTH_SHORT).show()
                f.resetRttState()
                f.lineAddressAdapter.notifyDataSetChanged()
                f.measureAllRtt()
            }

            18 -> (target as NavigationActionOnClickListener).onClick()

            // Kind 19 dismisses the bottom sheet. Kind 20, and any other value, falls to the else
            // branch, which hands the activity and the clicked view to onCloseClicked.
            19 -> (target as BottomSheetDialog).dismiss()

            else -> ZMASResourceItemActivity.onCloseClicked(
                target as ZMASResourceItemActivity,
                v
            )
        }
    }
}
