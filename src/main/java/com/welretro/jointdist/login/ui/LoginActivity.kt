/*
 * Login screen reached through its router path, offering verify-code or password login on two
 * tabs. initView builds the tab entries and initData reads them, so initView must run first or the
 * lateinit access throws. initData injects router fields and binds the view model. It picks the
 * starting tab, attaches keyboard listeners to both inputs, prefills the saved account and
 * observes the login and verify-code results. When either result fails with status "U0050", a
 * GeeTest dialog opens, and its value goes to login or sendVerifyCode depending on the request
 * code.
 */
package com.welretro.jointdist.login.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ObjectUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welretro.common.widget.ClearableEditText
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.jointdist.function.ui.ObserverDispatcher
import com.welretro.jointdist.login.R
import com.welretro.jointdist.login.bean.LoginResp
import com.welretro.jointdist.login.bean.LoginTypeTabEntity
import com.welretro.jointdist.login.databinding.LoginActivityLoginBinding
import com.welretro.jointdist.login.viewmodel.LoginViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.network.interceptor.GeeTestService
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.utils.SpUtils
import dagger.hilt.android.AndroidEntryPoint
import session.UserSession

@NBSInstrumented
@AndroidEntryPoint
@Route(path = "/login/login_activity")
class LoginActivity : Hilt_LoginActivity<LoginActivityLoginBinding>() {

    /**
     * Public because TabSelectListener reads isPasswordLogin through the activity.
     */
    val viewModel by viewModels<LoginViewModel>()

    // GeeTest 验证
    @Autowired(name = "/web_view/gee_test_dialog")
    lateinit var geeTestService: GeeTestService

    /**
     * Set by the router inject in initData; only "modifyPassword" opens on the password tab, and
     * null or any other value opens on tab 0.
     */
    @JvmField
    @Autowired(name = "MODIFY_PASSWORD")
    var modifyPw: String? = null

    /**
     * Order matters: index 0 is verify-code login and index 1 is password login, which matches the
     * position == 1 checks that set isPasswordLogin.
     */
    private lateinit var mLoginTypes: ArrayList<CustomTabEntity>

    private lateinit var passwordEditText: ClearableEditText

    override fun getLayoutId(): Int {
        return R.layout.login_activity_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        mLoginTypes = arrayListOf(
            LoginTypeTabEntity(getString(R.string.login_login_type_with_verify_code)),
            LoginTypeTabEntity(getString(R.string.login_login_type_with_pwd))
        )

        binding.tvVersionName.text = resources.getString(R.string.login_login_version_format, AppUtils.getAppVersionName())
    }

    override fun initData() {
        // Must come before the modifyPw check and before any GeeTest dialog, since both rely on
        // fields this call fills in.
        ARouter.getInstance().inject(this)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.clickHandler = DispatchingClickListener(this)

        // Tab data is set before currentTab is assigned below, so the chosen index has a tab to
        // point at.
        binding.tabLayoutMode.setTabData(mLoginTypes)
        binding.tabLayoutMode.setOnTabSelectListener(TabSelectListener(binding, this))
        /**
         * 判断进入登录页面要切换到登录方式
         * 默认为验证码登录
         */
        modifyPw?.run {
            if (this == "modifyPassword") {
                // 密码登录
                binding.tabLayoutMode.currentTab = 1
                // Only this branch posts a value; the tab 0 branches leave isPasswordLogin at
                // whatever the view model holds.
                viewModel.isPasswordLogin.postValue(true)
                return@run
            }
            // 验证码登录
            binding.tabLayoutMode.currentTab = 0
            return@run
        } ?: run {
            // 验证码登录
            binding.tabLayoutMode.currentTab = 0
        }
        // Both fields start a login with a null password when DONE is pressed and consume every
        // other editor action.
        binding.passwordEditText.setOnEditorActionListener(EditorActionHandler(this@LoginActivity))
        binding.verifyCodeEditText.setOnEditorActionListener(LoginEditorActionListener(this))
        passwordEditText = binding.passwordEditText
        // 检查自动填充账号
        val loginAccount = SpUtils.getString("sp_user_phone")
        // Prefills the account only when the stored phone passes ObjectUtils.isNotEmpty, so an empty saved value
        // leaves the field untouched.
        if (ObjectUtils.isNotEmpty(loginAccount)) {
            viewModel.account.value = loginAccount
        }
        viewModel.rememberAccount.observe(this, ObserverDispatcher(this))

        // A null body is reported as a login error; otherwise the session is saved, the main
        // screen opens and this activity finishes so Back does not return to it.
        viewModel.loginResult.observe(this, object : IStateObserver<LoginResp>(null) {

            override fun onDataChange(data: LoginResp?) {
                if (data == null) {
                    ToastUtils.showShort("登录信息异常！")
                    return
                }
                ToastUtils.showShort("登录成功！")
                // 保存用户信息
                UserSession.saveUserInfo(data)
                ARouter.getInstance().build("/main/main_activity").navigation(this@LoginActivity)
                finish()
            }

            override fun onError(resultException: ResultException) {
                // Request code 1 makes the GeeTest result feed straight back into login.
                if ("U0050" == resultException.statusCode) {
                    showGeeTstDialog(1)
                } else {
                    ToastUtils.showShort(resultException.message)
                }
            }

            override fun onReload(v: View?) {
            }

        })

        // Only errors are handled here; a successful send shows nothing from this observer.
        viewModel.verifyCodeResult.observe(this, object : IStateObserver<Boolean>(null) {

            override fun onError(resultException: ResultException) {
                if ("U0050" == resultException.statusCode) {
                    showGeeTstDialog(2)
                } else {
                    ToastUtils.showShort(resultException.message)
                }
            }

            override fun onReload(v: View?) {
            }

        })
    }

    /**
     * The account is saved before the request runs, so even a failed attempt leaves it to be
     * prefilled next time.
     */
    fun login(password: String?) {
        // 记录帐号
        SpUtils.putString("sp_user_phone", viewModel.account.value)
        viewModel.login(password)
    }

    /**
     * Request code 1 passes the dialog value to login as the password argument; code 2 sends a
     * verify code unless the value is blank; any other code does nothing.
     */
    fun showGeeTstDialog(requestCode: Int) {
        geeTestService.getVerifyAndFinish({
            when (requestCode) {
                1 -> {
                    login(it)
                }
                2 -> {
                    if (it.isBlank()) {
                        // 滑块验证失败
                        ToastUtils.showShort("滑块验证失败！")
                    } else {
                        viewModel.sendVerifyCode(it)
                    }
                }
            }
        }, supportFragmentManager)
    }

    /**
     * Enlarges the selected tab title to 19 and shrinks the rest to 16, then sets password mode
     * when position 1 is chosen. It assumes the tab layout's first child is a ViewGroup holding
     * the tabs in order; the !! throws if a tab lacks its title view.
     */
    class TabSelectListener(private val binding: LoginActivityLoginBinding, private val activity: LoginActivity) : OnTabSelectListener {

        override fun onTabReselect(position: Int) {

        }

        // 切换登录方式的时候，改变tab sizwe
        override fun onTabSelect(position: Int) {
            (binding.tabLayoutMode.getChildAt(0) as ViewGroup).run {
                for (i in 0 until binding.tabLayoutMode.tabCount) {
                    val tvTabTitle =
                        getChildAt(i).findViewById<TextView>(com.flyco.tablayout.R.id.tv_tab_title)!!
                    if (i == position) {
                        tvTabTitle.textSize = 19f
                    } else {
                        tvTabTitle.textSize = 16f
                    }
                }
            }
            activity.viewModel.isPasswordLogin.postValue(position == 1)
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }

}
