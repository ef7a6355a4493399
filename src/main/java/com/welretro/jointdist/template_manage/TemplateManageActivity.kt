/*
 * Hosts the template-manage navigation graph and picks its start screen from the from_type route
 * extra. initData injects the extras, styles the system bars and inflates the graph. On the
 * send-SMS path it then seeds the shared SendSmsViewModel before the graph is attached.
 */
package com.welretro.jointdist.template_manage

import com.welretro.jointdist.template_manage.databinding.ActivityTemplateManageBinding
import androidx.activity.viewModels
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.jointdist.template_manage.viewmodel.SendSmsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.immersion.ImmersionController
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

@Route(path = "/Template_Manage/main_activity")
@AndroidEntryPoint
class TemplateManageActivity : Hilt_TemplateManageActivity<ActivityTemplateManageBinding>() {

    /**
     * Activity-scoped, and getSendSmsViewModel hands out this same instance.
     */
    private val viewModel: SendSmsViewModel by viewModels()

    @Autowired(name = "event_name")
    lateinit var eventName: String

    @Autowired(name = "from_type")
    lateinit var fromType: String

    @Autowired(name = "send_express_list")
    lateinit var sendSmsList: ArrayList<SignSendSmsReq>

    @Autowired(name = "batch_upload_track")
    lateinit var batchUploadTrack: String

    override fun getLayoutId(): Int = R.layout.activity_template_manage

    override fun initData() {
        // Must run first, because every lateinit extra below stays unset until injection and
        // reading an unset one throws.
        RouterHelper.getInstance().inject(this)
        ImmersionController.with(this).apply {
            statusBarColor(R.color.grey_ff_f6)
            navigationBarColor(R.color.grey_ff_f6)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
        val controller = this.findNavController(R.id.fragment)
        val navGraph = controller.navInflater.inflate(R.navigation.template_manage_navigation)
        // Any other from_type value keeps the graph's own start destination. A missing from_type
        // throws here.
        when (fromType) {
            "template_manage" -> {
                navGraph.setStartDestination(R.id.template_manage_templatemanagefragment)
            }
            "send_sms" -> {
                navGraph.setStartDestination(R.id.template_manage_sendsmsfragment)

                // eventName and sendSmsList are read without an isInitialized guard, so this path
                // needs both extras. Only batch_upload_track may be absent.
                getSendSmsViewModel().signSendSmsList.value = sendSmsList
                getSendSmsViewModel().smsStatusMsg = eventName
                // 有批量上传记录时为本地模式
                getSendSmsViewModel().isLocalMode = this::batchUploadTrack.isInitialized && batchUploadTrack.isNotEmpty()
            }
        }
        // Assigned last so that the start destination and the seeded view model are in place
        // before the first fragment is created.
        controller.graph = navGraph
    }

    fun getSendSmsViewModel(): SendSmsViewModel = viewModel

}
