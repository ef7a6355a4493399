/*
 * Shows and edits one user's express account inside RoleInfoActivity. initView reads the fragment
 * arguments and adapts labels, hints and visible fields to the express code. It then either loads
 * the site list for a new account or queries the existing account, and observeLiveData fills the
 * form from those results. submit checks the form, stores the request on the view model and sends
 * it. A true result opens a verification dialog whose buttons reuse that stored request and the
 * token returned by the send-code call; any other result clears that state and navigates back.
 */
package com.welretro.jointdist.role_manage.fragment

import android.content.res.Resources
import android.text.Editable
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.welretro.common.bean.ExpressListResBean
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.common.widget.YtoCheckDialog
import com.welretro.jointdist.function.ui.FragmentCheckedListener
import com.welretro.jointdist.role_manage.R
import com.welretro.jointdist.role_manage.RoleInfoActivity
import com.welretro.jointdist.role_manage.bean.Data
import com.welretro.jointdist.role_manage.bean.EditUserExpressAccountReqBean
import com.welretro.jointdist.role_manage.bean.ExpressInfo
import com.welretro.jointdist.role_manage.bean.UserExpressAccountReqBean
import com.welretro.jointdist.role_manage.bean.UserExpressAccountResBean
import com.welretro.jointdist.role_manage.bean.YtoXzLoginAuthCodeReq
import com.welretro.jointdist.role_manage.bean.YtoXzLoginAuthCodeResp
import com.welretro.jointdist.role_manage.databinding.FragmentRoleExpressAccountInfoBinding
import com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.ktx.gone
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint
import keyboard.KeyboardStateWatcher
import app.session.CurrentAddressHolder
import app.session.CurrentUserHolder
import viewclick.clicks

@AndroidEntryPoint
class RoleExpressAccountInfoFragment : Hilt_RoleExpressAccountInfoFragment<FragmentRoleExpressAccountInfoBinding>() {

    /**
     * Shared by the layout binding (set in initView) and by every request and result in this
     * fragment; it also holds editExpressAccountReq and currentKeyword between submit and the
     * verification dialog.
     */
    private val viewModel by viewModels<RoleManageViewModel>()

    var hasAccountData = false

    /** The toolbar's back button. */
    fun handleClick() {
        navigateBack()
    }
    /**
     * Taken from the role_info argument; the value 1 shows the three-segment code's required
     * marker in initView, and submit then rejects an empty three-segment code in that same branch.
     */
    private var belongDispProxy: Int? = null

    /**
     * The latest verification dialog, built on each true edit result and dismissed when an edit
     * succeeds.
     */
    private var checkDialog: YtoCheckDialog? = null

    /**
     * Last account loaded by queryUserExpressAccount; submit takes the record id, the version and,
     * for one express code, the stored three-segment code from it, so a null here means the
     * request is built as a new account.
     */
    private var accountResBean: UserExpressAccountResBean? = null

    private var pendingEdit = false
    private var pendingSubmit = false
    private var expressInfo: ExpressInfo? = null
    private var roleInfo: Data? = null

    private var roleInfoSerializable: Any? = null
    private var expressBaseInfo: Any? = null
    private var accountOpen = false
    private var palmPhone = ""
    /**
     * Read from the expressCode argument and sent as expressCd in the query and edit requests,
     * while expressCd below comes from express_base_info and drives layout and validation; the two
     * are read separately and are not compared.
     */
    private var expressCode: String? = ""

    /**
     * Kept across submits: when the matching field is hidden, submit leaves the earlier value in
     * place.
     */
    private var palmPassword = ""
    private var expressShortName = ""
    /**
     * Empty until initView reads it from express_base_info; every branch in initView and submit
     * compares against this value, so an unknown or empty code gets none of the code-specific
     * layout or exemptions.
     */
    private var expressCd = ""

    override fun getLayoutId(): Int = R.layout.fragment_role_express_account_info

    override fun createViewModel(): BaseViewModel = viewModel

    /**
     * Sets up the keyboard spacer, the two show/hide toggles for password fields and the two
     * buttons, both of which run the same submit.
     */
    override fun initData() {
        val keyboardWatcher = KeyboardStateWatcher(requireActivity())
        keyboardWatcher.listener = object : KeyboardStateWatcher.OnKeyboardChangeListener {
            override fun onKeyboardHidden(keyboardHeightInPx: Int) {
                // The scroll view acts as a spacer that only exists while the keyboard is up.
                mBinding.editScrollView.isVisible = false
            }

            override fun onKeyboardShown(keyboardHeightInPx: Int) {
                mBinding.editScrollView.isVisible = true
                mBinding.editScrollView.apply {
                    val layoutParams = layoutParams
                    // Assigning layoutParams requests a new layout, so it is only reassigned when
                    // the keyboard height has changed.
                    if (layoutParams.height != keyboardHeightInPx) {
                        layoutParams.height = keyboardHeightInPx
                        this.layoutParams = layoutParams
                    }
                }
            }
        }
        val activity = requireActivity() as RoleInfoActivity
        mBinding?.apply {
            accountFieldGroup.visibility = View.VISIBLE
            passwordEnterEt.let { editText ->
                val type = editText.inputType
                verifyIcon.setOnClickListener {
                    // Text class plus the password variation is masked input. Toggling restores
                    // the field's original input type captured above.
                    if (editText.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        (it as ImageView).setImageResource(R.mipmap.ic_password_visible)
                        editText.inputType = type
                    } else {
                        (it as ImageView).setImageResource(R.mipmap.ic_password_invisiable)
                        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                }
            }
            // Checked changes are handed to FragmentCheckedListener; the checkbox state becomes
            // the status field (1 or 0) in submit.
            agreeCheckBox.setOnCheckedChangeListener(FragmentCheckedListener(this@RoleExpressAccountInfoFragment))
            palmPasswordEnterEt.let { editText ->
                val type = editText.inputType
                scanIcon.setOnClickListener {
                    // The plain text class shows this field as visible text in that state, and its
                    // original type otherwise.
                    if (editText.inputType == InputType.TYPE_CLASS_TEXT) {
                        (it as ImageView).setImageResource(R.mipmap.ic_password_visible)
                        editText.inputType = type
                    } else {
                        (it as ImageView).setImageResource(R.mipmap.ic_password_invisiable)
                        editText.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }
            // Both buttons run the same checks and request; submit disables saveEmployeeBt until a
            // result or error re-enables it.
            saveEmployeeBt.clicks {
                submit()
            }

            verifyBt.clicks {
                submit()
            }
        }
    }

    /**
     * Binds the view model, reads the arguments, configures the form for the express code, sets
     * the toolbar and then starts one of two loads depending on account_open.
     */
    override fun initView() {
        mBinding?.apply {
            setViewModel(this@RoleExpressAccountInfoFragment.viewModel)
            lifecycleOwner = this@RoleExpressAccountInfoFragment
        }

        // Both arguments are optional, but when present they must be an ExpressInfo and a Data;
        // any other serializable type makes the casts below throw ClassCastException.
        expressBaseInfo = requireArguments().getSerializable("express_base_info")
        roleInfoSerializable = requireArguments().getSerializable("role_info")
        if (roleInfoSerializable != null) {
            roleInfo = roleInfoSerializable as Data
            belongDispProxy = roleInfo?.belongDispProxy
        }
        if (expressBaseInfo != null) {
            expressInfo = expressBaseInfo as ExpressInfo
        }
        if (expressInfo != null) {
            mBinding?.apply {
                expressCd = expressInfo?.expressCd ?: ""
                // Codes not listed here keep the layout's defaults; each branch only changes the
                // fields it names, so all other fields keep their layout state.
                when (expressCd) {
                    "YUNDA" -> {
                        helpLabel.text = Editable.Factory.getInstance()
                            .newEditable("韵达快递网点版")
                        extraLabel.text =
                            Editable.Factory.getInstance()
                                .newEditable("韵镖侠")
                        setExpressIcon(R.mipmap.yunda_rec_icon)
                        phoneDivider.visibility = View.VISIBLE
                        idNumberLabel.visibility = View.VISIBLE
                        equipmentNumEt.hint = "韵达把枪登录界面上的设备号"
                        if (belongDispProxy == 1) {
                            threeSectionsCodeStar.visibility = View.VISIBLE
                        } else {
                            threeSectionsCodeStar.gone()
                        }
                    }
                    "STO" -> {
                        helpLabel.text =
                            Editable.Factory.getInstance()
                                .newEditable("申通快递统一APP")
                        setExpressIcon(R.mipmap.sto_rec_icon)
                        equipmentNumEt.hint = "申通把枪设备号"
                    }
                    "YTO" -> {
                        helpLabel.text =
                            Editable.Factory.getInstance()
                                .newEditable("尊者")
                        extraLabel.text =
                            Editable.Factory.getInstance()
                                .newEditable("行者")
                        setExpressIcon(R.mipmap.yto_rec_icon)
                        equipmentNumEt.hint = "圆通把枪尊者登录界面上的SN码"
                    }
                    "ZTO" -> {
                        helpLabel.text = Editable.Factory.getInstance().newEditable("中通快递")
                        extraLabel.text = Editable.Factory.getInstance().newEditable("掌中通")
                        setExpressIcon(R.mipmap.zto_rec_icon)
                        phoneEditText.hint = "中天账号"
                        verifyEditText.hint = "中天账号名称"
                        passwordEnterEt.hint = "中天密码"
                        equipmentNumEt.hint = "掌中通XJ开头的SN码"
                        addressLabel.gone()
                        phoneLabel.gone()
                        // The field is read-only here because submit sends the three-segment code
                        // stored on the loaded account, not the text shown in this field.
                        threeSectionsCodeEt.isEnabled = false
                        threeSectionsCodeEt.background =
                            resources.getDrawable(R.drawable.grey_4_radius_bg)
                    }
                    "JTSD" -> {
                        helpLabel.text = Editable.Factory.getInstance().newEditable("极兔")
                        extraLabel.text = Editable.Factory.getInstance().newEditable("极兔")
                        setExpressIcon(R.mipmap.jt_rec_icon)
                        phoneLabel.gone()
                    }
                    "FENGWANG" -> {
                        verifyLabel.gone()
                        passwordEnterEt.gone()
                        verifyIcon.gone()
                        addressLabel.gone()
                        emailDivider.gone()
                        emailLabel.gone()
                        equipmentNumEt.gone()
                        accountNameDivider.gone()
                        helpLabel.text = Editable.Factory.getInstance().newEditable("丰网速运")
                        setExpressIcon(R.mipmap.fengwang_rec_icon)
                        phoneLabel.gone()
                        accountLabel.text = "网点编码"
                    }
                    "BAISHI" -> {
                        remarkLabel.visibility = View.VISIBLE
                        palmPasswordEnterEt.visibility = View.VISIBLE
                        scanIcon.visibility = View.VISIBLE
                        remarkDivider.visibility = View.VISIBLE
                        extraEditText.visibility = View.VISIBLE
                        extraLayout.visibility = View.VISIBLE
                        extraLabel.visibility = View.VISIBLE
                        extraIcon.visibility = View.VISIBLE
                        helpLabel.text = Editable.Factory.getInstance().newEditable("百世汇通")

                        extraLabel.text = Editable.Factory.getInstance().newEditable("如来神掌")
                        setExpressIcon(R.mipmap.baishi_rec_icon)
                        threeSectionsCodeStar.visibility = View.VISIBLE // 三段码
                        nicknameLabel.visibility = View.VISIBLE
                        bankLabel.visibility = View.VISIBLE
                    }
                }
                // Falls back to a fixed default name when the express info has no short name; when
                // no express info was passed this block is skipped, expressShortName stays empty
                // and the toolbar title is blank.
                expressShortName = if (expressInfo != null) {
                    expressInfo?.shortName ?: "中通"
                } else {
                    "中通"
                }
            }
        }
        mBinding.toolbar.apply {
            titleText.text = expressShortName
            backButton.setOnClickListener(DispatchingClickListener(this@RoleExpressAccountInfoFragment))
        }
        // Defaults to false when the argument is missing, which takes the new-account path below.
        accountOpen = requireArguments().getBoolean("account_open", false)

        expressCode = requireArguments().getString("expressCode")
        if (!accountOpen) {// 如果没开通账户
            // The site list result fills branchesBelongToEt with the site code for the matching
            // express code.
            viewModel.requestExpressSiteInfo()
            if (expressCd == "ZTO") {
                // Placeholder only: for this code submit sends the stored three-segment code,
                // which is empty when no account was loaded.
                mBinding.threeSectionsCodeEt?.text = Editable.Factory.getInstance()
                    .newEditable("从藏经阁获取，无需输入")
            }
        } else { // 如果已开通账户
            // Without role info no query is made, so the form stays empty and accountResBean stays
            // null, and a submit then sends no id and version 1.
            if (roleInfo != null) {
                val params =
                    UserExpressAccountReqBean(
                        expressCd = expressCode ?: "",
                        unionId = roleInfo?.unionId ?: ""
                    )
                viewModel.queryUserExpressAccount(params)
            }
        }
    }

    /**
     * Four observers: the existing account fills the form, the site list fills the branch, the
     * edit result opens the verification dialog or finishes, and the send-code result records the
     * sent count and token.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.apply {
            userExpressAccountResult.observe(
                this@RoleExpressAccountInfoFragment,
                object : IStateObserver<UserExpressAccountResBean>(null) {
                    override fun onDataChange(data: UserExpressAccountResBean?) {
                        // Stored before the null check, so a null result also clears the account
                        // used by submit for id, version and stored code.
                        accountResBean = data
                        hasAccountData = true
                        if (data != null) {
                            mBinding?.apply {
                                // Each field is filled from the matching response field, with null
                                // shown as empty text.
                                phoneEditText.text = Editable.Factory.getInstance()
                                    .newEditable(data?.staffNo ?: "")
                                verifyEditText.text = Editable.Factory.getInstance()
                                    .newEditable(data?.staffName ?: "")
                                // For ZTO the three-segment code is shown as read-only text. It is
                                // either a placeholder or the stored code with a suffix. submit()
                                // sends the stored code rather than this display text.
                                if (expressCd == "ZTO") {
                                    if (data?.threeSegmentCode.isNullOrEmpty()) {
                                        threeSectionsCodeEt.text =
                                            Editable.Factory.getInstance()
                                                .newEditable("从藏经阁获取，无需输入")
                                    } else {
                                        threeSectionsCodeEt.text =
                                            Editable.Factory.getInstance()
                                                .newEditable("${data?.threeSegmentCode ?: ""}(如需更改,请移步至藏经阁)")
                                    }
                                } else {
                                    // A null code leaves the field empty.
                                    threeSectionsCodeEt.text = Editable.Factory.getInstance()
                                        .newEditable(data?.threeSegmentCode ?: "")
                                }
                                branchesBelongToEt.text = Editable.Factory.getInstance()
                                    .newEditable(data?.siteCd ?: "")
                                equipmentNumEt.text = Editable.Factory.getInstance()
                                    .newEditable(data?.deviceNo ?: "")
                                extraEditText.text = Editable.Factory.getInstance()
                                    .newEditable(data?.phone ?: "")
                                palmPasswordEnterEt.text =
                                    Editable.Factory.getInstance()
                                        .newEditable(data?.phonePwd ?: "")
                                passwordEnterEt.text = Editable.Factory.getInstance()
                                    .newEditable(data?.staffPwd ?: "")
                                addressEditText.text = Editable.Factory.getInstance()
                                    .newEditable(data?.pdaDeviceNo ?: "")
                                hintLabel.text = data?.statusName ?: ""
                                // Only the string "1" counts as enabled; it checks the box, and
                                // submit turns a checked box back into status 1, so re-saving
                                // keeps the state.
                                if (data?.status == "1") {
                                    agreeCheckBox.isChecked = true
                                    hintLabel.setTextColor(resources.getColor(R.color.green_ff_06))
                                } else {
                                    agreeCheckBox.isChecked = false
                                    hintLabel.setTextColor(resources.getColor(R.color.red_disable_50))
                                }
                            }
                        }
                        hasAccountData = false
                    }

                    override fun onError(e: ResultException) {
                        super.onError(e)
                        ToastUtils.showShort(e.message)
                    }

                    override fun onReload(v: View?) {}
                })
            expressSiteListResult.observe(
                this@RoleExpressAccountInfoFragment,
                object : IStateObserver<List<ExpressListResBean>>(null) {
                    // A null or empty list changes nothing.
                    override fun onDataChange(data: List<ExpressListResBean>?) {
                        data ?: return
                        if (data.isNotEmpty()) {
                            for (item in data) {
                                // Items are scanned to the end, so if several share the express
                                // code the last one's site code stays in the field; if none match
                                // the field keeps its text.
                                if (item?.expressCd == expressInfo?.expressCd) {
                                    mBinding?.branchesBelongToEt?.text =
                                        Editable.Factory.getInstance()
                                            .newEditable(item?.siteInfo?.siteCd ?: "")
                                }
                            }
                        }
                    }

                    override fun onError(e: ResultException) {
                        super.onError(e)
                        ToastUtils.showShort(e.message)
                    }

                    override fun onReload(v: View?) {}
                })
            editUserExpressAccountResult.observe(
                this@RoleExpressAccountInfoFragment,
                object : IStateObserver<Boolean>(null) {
                    // True means the server wants a login verification, so the dialog is shown;
                    // false or null is treated as a finished edit.
                    override fun onDataChange(data: Boolean?) {
                        mBinding?.saveEmployeeBt?.isEnabled = true
                        if (data == true) {
                            checkDialog = YtoCheckDialog(requireContext()).apply {
                                binding.setPhoneNumHint("登录验证")
                                binding.setPhoneNum("验证")
                                // The dialog's verification field starts with the text of
                                // phoneEditText, which onSendCodeClick later sends as phone.
                                val phone = mBinding.phoneEditText.text.toString()
                                binding.setVertifyNum(phone)
                                // Confirm resubmits through onSubmitCodeClick; the extra button
                                // requests the SMS code through onSendCodeClick.
                                confirmListener =
                                    View.OnClickListener { onSubmitCodeClick(this@apply) } // 提交验证码才调用提交接口
                                extraClickListener = View.OnClickListener {
                                    onSendCodeClick(this@apply)
                                }
                            }
                            checkDialog?.show()
                        } else {
                            // Clearing the stored request and token ends the dialog flow; a later
                            // confirm on an old dialog then has nothing to send.
                            viewModel.editExpressAccountReq = null
                            viewModel.currentKeyword = ""
                            checkDialog?.dismiss()
                            showToast(R.string.role_account_edit_sucess)
                            navigateBack()
                        }
                    }

                    override fun onError(e: ResultException) {
                        super.onError(e)
                        // Undoes the disabling done in submit and showToast so the user can try
                        // again.
                        mBinding.agreeCheckBox.isEnabled = true
                        mBinding.saveEmployeeBt.isEnabled = true
                        ToastUtils.showShort(e.message)
                    }

                    override fun onReload(v: View?) {
                        mBinding.agreeCheckBox.isEnabled = true
                        mBinding.saveEmployeeBt.isEnabled = true
                    }
                })
            ytoXzLoginAuthCodeResult.observe(
                this@RoleExpressAccountInfoFragment,
                object : IStateObserver<YtoXzLoginAuthCodeResp>(null) {
                    override fun onDataChange(data: YtoXzLoginAuthCodeResp?) {
                        super.onDataChange(data)
                        // The sent count is shown in the dialog, and preToken is kept as
                        // currentKeyword for onSubmitCodeClick to attach; a confirm before any
                        // code was sent uses whatever currentKeyword already holds.
                        checkDialog?.binding?.setEmployeeNumHint(data!!.sentCount.toString())
                        viewModel.currentKeyword = data!!.preToken
                    }

                    override fun onError(e: ResultException) {
                        super.onError(e)
                        ToastUtils.showShort(e.message)
                    }

                    override fun onReload(v: View?) {}
                })
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and returns, so only one message is
     * shown per tap; for example a one-character staff number stops at the first check and nothing
     * else is validated.
     */
    fun submit() {
        if (mBinding.phoneEditText.text.length < 2) {
            showToast(R.string.role_manager_please_enter_employee_number)
            return
        }

        if (mBinding.verifyEditText.text.length < 2) {
            showToast(R.string.toast_name_below_two)
            return
        }

        // Two express codes may leave the password empty, and for one of them the staff password
        // is sent as empty anyway.
        if (mBinding.passwordEnterEt.text.isEmpty() && expressCd != "ZTO" && expressCd != "FENGWANG") {
            showToast(R.string.password_check)
            return
        }

        // An empty three-segment code is refused for one code always, and for another only when
        // belongDispProxy is 1; all other codes may send it empty.
        if (mBinding.threeSectionsCodeEt.text.isEmpty()) {
            if (expressCd == "BAISHI") {
                showToast(R.string.please_enter_right_three_sections_code)
                return
            }
            if (expressCd == "YUNDA") {
                if (belongDispProxy == 1) {
                    showToast(R.string.please_enter_right_three_sections_code)
                    return
                }
            }
        }

        // The branch is required for every code; it is filled from the site list or the loaded
        // account, or typed in.
        if (mBinding.branchesBelongToEt.text.isEmpty()) {
            showToast(R.string.role_manager_please_select_branches_belong_two)
            return
        }

        // Three codes may leave the equipment number empty, matching the ones whose layout hides
        // or de-emphasises it.
        if (mBinding.equipmentNumEt.text.isEmpty() && expressCd != "FENGWANG" && expressCd != "JTSD" && expressCd != "ZTO") {
            showToast(R.string.role_manager_please_enter_equipment_num)
            return
        }
        if (expressCd == "FENGWANG") {
            palmPhone = ""
        } else { // 有电话号码就取电话号码
            var phoneNumber = mBinding.extraEditText.text.toString()
            // The palm phone is only checked when its field is visible: it must start with 1 and
            // be exactly 11 characters, so 1 followed by ten digits passes while 12 characters or
            // a leading 2 fail; when hidden, palmPhone keeps its last value.
            if (mBinding.extraEditText.isVisible) {
                if (mBinding.extraEditText.text == null ||
                    mBinding.extraEditText.text?.isBlank() == true ||
                    !phoneNumber.startsWith("1") || phoneNumber.length != 11
                ) {
                    showToast(R.string.please_enter_palm_phone_number)
                    return
                } else {
                    palmPhone = phoneNumber
                }
            }
        }


        // The same rule for the palm password: required only when the field is shown, and the
        // toast names the label currently shown in extraLabel.
        if (mBinding.palmPasswordEnterEt.isVisible) {
            if (mBinding.palmPasswordEnterEt.text.isEmpty()) {
                mBinding.agreeCheckBox.isEnabled = true
                ToastUtils.showShort("${mBinding.extraLabel.text}密码不能为空")
                return
            } else {
                palmPassword = mBinding.palmPasswordEnterEt.text.toString()
            }
        }
        // 账户id和版本号
        var id: String? = null
        // A new account sends a null id and version 1; a loaded account sends its own id and
        // version, with 1 when its version is null.
        var version = 1
        if (accountResBean != null) {
            id = accountResBean!!.id
            if (accountResBean != null) {
                version = accountResBean!!.version?.toInt()
                    ?: 1
            }
        }
        var isAgree =
            if (mBinding.agreeCheckBox.isChecked) 1 else 0
        // deviceNo is the equipment number text, or empty for the one code whose layout hides that
        // field.
        val idNumber =
            if (expressCd == "FENGWANG") "" else mBinding.phoneDivider.let { mBinding.equipmentNumEt.text.toString() }

        // Two codes overwrite a field: one sends an empty staff password, and the other sends the
        // stored three-segment code instead of the display text.
        val params = EditUserExpressAccountReqBean(
            deviceNo = idNumber,
            expressCd = expressCode ?: "",
            phone = palmPhone, // 手机号
            phonePwd = palmPassword, // 手机密码
            siteCd = mBinding.branchesBelongToEt.text.toString(),
            staffName = mBinding.verifyEditText.text.toString(),
            staffNo = mBinding.phoneEditText.text.toString(),
            staffPwd = if (expressCd == "FENGWANG") "" else mBinding.passwordEnterEt.text.toString(),
            status = isAgree.toByte(),
            id = id,
            threeSegmentCode = if (expressCd == "ZTO") accountResBean?.threeSegmentCode ?: "" else mBinding.threeSectionsCodeEt.text.toString(),
            unionId = roleInfo?.unionId ?: "",
            version = version,
            pdaDeviceNo = mBinding.addressEditText.text.toString()
        )
        // Stored before sending, because the verification dialog resubmits this same object with
        // the phone, code and token added.
        viewModel.editExpressAccountReq = params
        // Prevents a second tap from sending a duplicate request; the edit result, error or reload
        // handlers enable it again.
        mBinding.saveEmployeeBt.isEnabled = false
        viewModel.editUserExpressAccount(params)
    }

    /**
     * The same icon is used for both the help row and the extra row.
     */
    private fun setExpressIcon(resource: Int) {
        mBinding.helpIcon.setImageResource(resource)
        mBinding.extraIcon.setImageResource(resource)
    }

    /**
     * Every validation failure passes through here, so the agree checkbox is re-enabled on each
     * rejected submit.
     */
    private fun showToast(text: Int) {
        mBinding.agreeCheckBox.isEnabled = true
        // 找不到资源时显示资源 id
        val message = try {
            Utils.getApp().getString(text)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            text.toString()
        }
        ToastUtils.showShort(message)
    }

    /**
     * Resubmits the request saved by submit(), adding the dialog's phone, SMS code and the
     * preToken from the last send-code result. pdaDeviceNo is overwritten with deviceNo before
     * sending. The stored request and token are kept until an edit succeeds, so a confirm after a
     * rejected code or a failed request sends the request again.
     */
    fun onSubmitCodeClick(dialog: YtoCheckDialog) {
        if (dialog.binding.phoneEdit.text.toString().length != 11) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        } else if (dialog.binding.vertifyCodeEdit.text.toString().isEmpty()) {
            ToastUtils.showShort("验证码不能为空")
            return
        }
        // If the stored request is null, for example after a successful edit cleared it, every
        // assignment is skipped and nothing is sent.
        viewModel.editExpressAccountReq?.phone = dialog.binding.phoneEdit.text.toString()
        viewModel.editExpressAccountReq?.smsValCode = dialog.binding.vertifyCodeEdit.text.toString()
        viewModel.editExpressAccountReq?.preToken = viewModel.currentKeyword
        viewModel.editExpressAccountReq?.pdaDeviceNo = viewModel.editExpressAccountReq?.deviceNo ?: ""
        viewModel.editExpressAccountReq?.let { viewModel.editUserExpressAccount(it) }
    }

    /**
     * Asks the server to send an SMS code for the verification dialog, using the stored request's
     * staff fields, the current address and the user's cdcCd; the reply lands in
     * ytoXzLoginAuthCodeResult.
     */
    fun onSendCodeClick(dialog: YtoCheckDialog) {
        Log.i("pp_test_click", "click")
        if (dialog.binding.phoneEdit.text.toString().length != 11) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        // With no current address the address is sent empty, and the coordinates are whatever
        // toString gives for the missing values.
        val address = CurrentAddressHolder.address
        viewModel.getYtoXzLoginAuthCode(
            YtoXzLoginAuthCodeReq(
                address = address?.address ?: "",
                latitude = address?.latitude.toString(),
                longitude = address?.longitude.toString(),
                phone = dialog.binding.vertifyNumEdit.text.toString(),
                pdaDeviceNo = viewModel.editExpressAccountReq?.deviceNo ?: "",
                phonePwd = viewModel.editExpressAccountReq?.staffPwd ?: "",
                smsSendDist = dialog.binding.phoneEdit.text.toString(),
                staffPwd = viewModel.editExpressAccountReq?.staffPwd ?: "",
                staffNo = viewModel.editExpressAccountReq?.staffNo ?: "",
                cdcCode = CurrentUserHolder.userInfo?.cdcCd ?: "",
                unionId = viewModel.editExpressAccountReq?.unionId ?: ""
            )
        )
    }
}
