/*
 * Shows the signed-in user's nickname and phone, wires the toolbar and item clicks, reacts to the
 * password-change result and performs logout. initView runs the ARouter injection before anything
 * else, so logoutService is ready before logout is called. observeLiveData sends
 * modifyPasswordResult to an ObserverDispatcher. The static onPasswordChangeResult dismisses the
 * password dialog on success and shows a confirm dialog; on failure it only toasts the server
 * message. logout ends the session, opens the login page on a cleared task, then empties two local
 * tables and calls ZMAS logout and cache clearing.
 */
package com.welretro.jointdist.personal.ui

import android.content.Intent
import androidx.fragment.app.viewModels
import click.ViewClickHandler
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.UserInfoBean
import com.welretro.common.services.LogoutService
import com.welretro.common.widget.PasswordChangeDialog
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.databinding.PersonalFragmentInformationBinding
import com.welretro.jointdist.personal.viewmodel.PersonalViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.BaseResp
import com.welretro.jointdist.function.ui.ObserverDispatcher
import com.welretro.service.repo.AppDatabase
import com.brivitro.framework.zmas.ZMAS
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import app.session.CurrentUserHolder

@AndroidEntryPoint
class PersonalInfoFragment :
    Hilt_PersonalInfoFragment<PersonalFragmentInformationBinding>() {

    /**
     * Filled by the ARouter inject call in initView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "/auth/spi/logout")
    lateinit var logoutService: LogoutService

    var passwordChangeDialog: PasswordChangeDialog? = null
    /**
     * Read once when the fragment instance is built. A later change to CurrentUserHolder.userInfo
     * does not update the shown name or phone until a new instance is created.
     */
    val userInfo: UserInfoBean? = CurrentUserHolder.userInfo

    override fun getLayoutId(): Int = R.layout.personal_fragment_information

    val personalViewModel: PersonalViewModel by viewModels()

    override fun createViewModel(): BaseViewModel = personalViewModel

    override fun initView() {
        // Must run first so the @Autowired field is set before any click can reach logout.
        RouterHelper.getInstance().inject(this)
        mBinding.commonToolbar.tvTitle.text = "个人信息"
        mBinding.commonToolbar.ivBack.setOnClickListener(ViewClickHandler(this))
        mBinding.setViewModel(personalViewModel)
        // With no current user, null is passed to setRightText for both name and phone.
        mBinding.infoItemName.setRightText(userInfo?.nickName)
        mBinding.infoItemPhone.setRightText(userInfo?.phone)
        mBinding.setClickListener(PersonalInfoClickListener(this, 0))
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Bound to viewLifecycleOwner, so results arriving after the view is destroyed are not
        // delivered to this observer.
        personalViewModel.modifyPasswordResult.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    /**
     * modifyPassword only selects the MODIFY_PASSWORD extra: "modifyPassword" when true, an empty
     * string when false.
     */
    fun logout(modifyPassword: Boolean) {
        // Navigation starts before the database cleanup. The requireContext calls below throw
        // IllegalStateException if the fragment is no longer attached by then.
        logoutService.logout()
        /********************* 跳转登录 *********************/
        // 登出时关闭已登录页面
        RouterHelper.getInstance().build("/login/login_activity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString("MODIFY_PASSWORD", if (modifyPassword) "modifyPassword" else "")
            .navigation()

        // 清除数据库
        AppDatabase.getInstance(requireContext()).homeOperateDao().deleteAll()
        AppDatabase.getInstance(requireContext()).homeBizDao().deleteAll()
        ZMAS.logout()
        ZMAS.clearCache()
    }

    companion object {
        const val defaultFlag = 0

        fun onPasswordChangeResult(fragment: PersonalInfoFragment, resp: BaseResp<*>) {
            // Compared with true, so a null result goes to the error branch like false does.
            if (resp.result == true) {
                fragment.passwordChangeDialog?.dismiss()
                // Inside the builder lambda, this is the dialog receiver. It is handed to
                // PasswordDialogClickListener together with the fragment.
                DialogHelper.showNormalDialog(fragment) {
                    hideTitleAndCancel()
                    setTitleText("提醒")
                    setMessage("密码修改成功，请重新登录")
                    setConfirmText("知道了")
                    setConfirmListener(PasswordDialogClickListener(this, fragment))
                }
            } else {
                // Only a toast here; the password dialog stays open so the user can retry.
                ToastUtils.showShort(resp.message)
            }
        }
    }
}
