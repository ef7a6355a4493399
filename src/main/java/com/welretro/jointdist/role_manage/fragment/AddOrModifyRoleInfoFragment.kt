/*
 * Collects the details of one person and their role, then sends either an add or an edit request
 * depending on the "JumpType" argument (0 adds, 1 edits). initView reads the arguments, fills the
 * form from the serialized Data record when editing, and requests the selectable roles.
 * observeLiveData stores that role list and closes the screen once an add or edit succeeds.
 * initData wires the controls, and its save button validates the form and builds the request from
 * it. roleModels is the shared role state: the edited record or the role sheet sets it, validate
 * requires it, and formRoles sends its first entry.
 */
package com.welretro.jointdist.role_manage.fragment

import android.text.Editable
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.role_manage.R
import com.welretro.jointdist.role_manage.adapter.ListBottomRoleSelectAdapter
import com.welretro.jointdist.role_manage.bean.AllRoleResponseBean
import com.welretro.jointdist.role_manage.bean.Data
import com.welretro.jointdist.role_manage.bean.RoleCanSelectList
import com.welretro.jointdist.role_manage.bean.RoleModel
import com.welretro.jointdist.role_manage.bean.RoleModels
import com.welretro.jointdist.role_manage.bean.AddRoleInfoReqBean
import com.welretro.jointdist.role_manage.bean.EditRoleInfoReqBean
import com.welretro.jointdist.role_manage.databinding.FragmentAddOrModifyRoleInfoBinding
import com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.ktx.pop
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint
import app.session.CurrentUserHolder

@AndroidEntryPoint
class AddOrModifyRoleInfoFragment : Hilt_AddOrModifyRoleInfoFragment<FragmentAddOrModifyRoleInfoBinding>() {

    /**
     * 0 means add and 1 means edit. The save button does nothing for any other value.
     */
    private var jumpType = 0
    /**
     * Set only in edit mode. In add mode it stays null, so editRequest would send a null id and
     * version.
     */
    private var roleInfo: Data? = null

    /**
     * Bundle.getInt returns 0 for a missing key, so after initView this is never null. Only the
     * value 1 turns on the "for others" options.
     */
    private var canSendOther: Int? = null
    /**
     * Filled by allRoleResult. Until it arrives, showRoleSheet returns without showing anything.
     */
    private var canSelectRoles: List<RoleCanSelectList>? = null
    /**
     * Set when a role is picked in the sheet. The toggle's guard clears it again.
     */
    var selectedRole: RoleCanSelectList? = null
    private var unionId: String? = null
    private var roleModels: List<RoleModel>? = null
    private var enabled = false

    val roleViewModel: RoleManageViewModel by viewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_or_modify_role_info
    }

    override fun createViewModel(): BaseViewModel? {
        return roleViewModel
    }

    override fun initData() {
        // 是否是管理员
        val isAdmin = CurrentUserHolder.userInfo?.isAdmin ?: false
        // Non-admins still see the form, but the role toggle and the role sheet get no click
        // listeners below.
        binding.setEditable(isAdmin)
        if (isAdmin) {
            binding.selectRoalImage.setOnClickListener {
                if (enabled) {
                    // When the guard is active, a selected role whose code is not the first role
                    // model's roleCd is dropped, and the label is emptied. The tap then ends
                    // without flipping the toggle.
                    if (selectedRole?.run { roleModels!!.size == 0 || (roleModels!!.size > 0 && code != roleModels!![0].roleCd) } == true) {
                        selectedRole = null
                        binding.roalLocationTv.text = null
                        return@setOnClickListener
                    }
                }
                val button = binding.selectRoalImage
                var nowRole: String
                // 判断下是增加还是减少
                if (button.tag as String == "0") {
                    // 之前是选中状态  要置为没有选中的状态
                    button.setImageResource(R.mipmap.icon_role_off)
                    button.tag = "1"
                    nowRole = getString(R.string.wushezhiquanxian)
                } else {
                    // 之前是没有选中状态  要置为选中的状态
                    button.setImageResource(R.mipmap.icon_role_on)
                    button.tag = "0"
                    nowRole = getString(R.string.yishezhiquanxian)
                }
                binding.roalStu.text = nowRole
            }
            binding.roalLocationTv.setOnClickListener {
                showRoleSheet()
            }
        }
        // `inputType` is a local copy of the field's type at setup. The eye toggle compares
        // against this copy rather than re-reading the view. If the field did not start as
        // a password variation, the first tap hides rather than reveals.
        var inputType: Int = binding.passwordEditText.inputType
        binding.passwordEyesImage.setOnClickListener {
            if ((inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                // 当前密码不可见 -> 可见
                binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT
                binding.passwordEyesImage.setImageResource(R.mipmap.icon_eyes_open)
                inputType = InputType.TYPE_CLASS_TEXT
                // Moves the cursor back to the end of the text after the input type changes.
                binding.passwordEditText.setSelection(binding.passwordEditText.text!!.length)
            } else {
                // 当前密码可见 -> 不可见
                binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.passwordEyesImage.setImageResource(R.mipmap.icon_eyes_closed)
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.passwordEditText.setSelection(binding.passwordEditText.text!!.length)
            }
        }


        // 启用
        binding.sixthCheckBox.setOnClickListener {
            // Status boxes act as a pair: ticking one unticks the other. Tapping a ticked box
            // leaves neither ticked, and formStatus then sends "2".
            binding.fifthCheckBox.setChecked(false)
        }
        // 停用
        binding.fifthCheckBox.setOnClickListener {
            binding.sixthCheckBox.setChecked(false)
        }

        // 自行分发
        binding.firstCheckBox.setOnClickListener {
            // 自分分发与其他都不能只有一个选中
            if (binding.firstCheckBox.isChecked && !binding.secondCheckBox.isChecked) {
                // Example: ticking first while second is off ticks third and unticks fourth. The
                // three handlers below mirror this for the other boxes.
                binding.thirdCheckBox.setChecked(true)
                binding.fourthCheckBox.setChecked(false)
            }
        }
        // 自行分发
        binding.thirdCheckBox.setOnClickListener {
            // 自分分发与其他都不能只有一个选中
            if (binding.thirdCheckBox.isChecked && !binding.fourthCheckBox.isChecked) {
                binding.firstCheckBox.setChecked(true)
                binding.secondCheckBox.setChecked(false)
            }
        }

        // 供其他人线点分发
        binding.secondCheckBox.setOnClickListener {
            if (binding.secondCheckBox.isChecked && !binding.firstCheckBox.isChecked) {
                binding.fourthCheckBox.setChecked(true)
                binding.thirdCheckBox.setChecked(false)
            }
        }
        // 供其他人线点分发
        binding.fourthCheckBox.setOnClickListener {
            if (binding.fourthCheckBox.isChecked && !binding.thirdCheckBox.isChecked) {
                binding.secondCheckBox.setChecked(true)
                binding.firstCheckBox.setChecked(false)
            }
        }
        // 点击保存按钮
        binding.saveButton.setOnClickListener {
            if (validate()) {
                if (jumpType == 0) {
                    // Add mode sends the request built from the form. The result arrives through
                    // addUserResult in observeLiveData.
                    roleViewModel.addUser(addRequest())
                } else if (jumpType == 1) {
                    // The unionId comes from the edited record, read in initView.
                    roleViewModel.editUser(editRequest(unionId))
                }
            }
        }
    }

    override fun initView() {
        binding.setViewModel(roleViewModel)
        binding.lifecycleOwner = this
        // jumpType = 0添加用户，jumpType = 1编辑用户
        jumpType = requireArguments().getInt("JumpType")
        // The SMS option is enabled only when adding.
        binding.smsRemainEnabled = jumpType == 0
        if (jumpType == 1) {
            // 编辑人员
            binding.toolbar.titleView.setText(R.string.edit_person)
        } else {
            // 新增人员
            binding.toolbar.titleView.setText(R.string.add_person)
        }
        binding.toolbar.backView.setOnClickListener { pop() }
        // 是否支持供其他人选择电子面单
        canSendOther = requireArguments().getInt("CAN_SEND_OTHER")
        // True only when CAN_SEND_OTHER is 1.
        binding.addPersonMode = canSendOther != null && canSendOther == 1
        if (jumpType == 1) {
            // 编辑
            roleInfo = requireArguments().getSerializable("role_info") as Data
            unionId = roleInfo!!.unionId
            roleModels = roleInfo!!.roleModels
            binding.nameEditText.setText(Editable.Factory.getInstance().newEditable(roleInfo!!.nickName))
            binding.threeCodeEditText.setText(Editable.Factory.getInstance().newEditable(roleInfo!!.threeSegmentCode))
            binding.phoneNumEditText.setText(Editable.Factory.getInstance().newEditable(roleInfo!!.phone))
            roleModels?.let {
                if (it.size > 0) {
                    val roleModel = it[0]
                    // Only the first role is shown, matching formRoles, which sends only the
                    // first.
                    binding.roalLocationTv.setText(Editable.Factory.getInstance().newEditable(roleModel.roleName))
                }
            }
            // Status 1 ticks "enabled". Any other status ticks "disabled".
            if (roleInfo!!.status == 1) {
                binding.sixthCheckBox.setChecked(true)
                binding.fifthCheckBox.setChecked(false)
            } else {
                binding.sixthCheckBox.setChecked(false)
                binding.fifthCheckBox.setChecked(true)
            }
            // A dispatchProxy other than 0 or 1 leaves both boxes unticked.
            binding.firstCheckBox.setChecked(roleInfo!!.dispatchProxy == 1)
            binding.thirdCheckBox.setChecked(roleInfo!!.dispatchProxy == 0)
            if (canSendOther != null && canSendOther == 1) {
                // A null belongDispProxy leaves both boxes unticked.
                binding.secondCheckBox.setChecked(roleInfo!!.belongDispProxy != null && roleInfo!!.belongDispProxy == 1)
                binding.fourthCheckBox.setChecked(roleInfo!!.belongDispProxy != null && roleInfo!!.belongDispProxy == 0)
            }
        }
        // The selectable roles are requested every time the view is set up. The answer lands in
        // canSelectRoles.
        roleViewModel.requestAllRoleList()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        roleViewModel.addUserResult.observe(this, object : IStateObserver<Boolean>(null) {
            override fun onError(e: ResultException) {
                // The base handling runs first, then the server message is shown.
                super.onError(e)
                ToastUtils.showShort(e.message)
            }

            override fun onReload(v: View?) {
            }

            // The Boolean is not checked: any success callback shows the toast and closes the
            // screen.
            override fun onDataChange(data: Boolean?) {
                ToastUtils.showShort(resources.getString(R.string.role_add_sucess))
                pop()
            }
        })

        roleViewModel.editUserResult.observe(this, object : IStateObserver<Boolean>(null) {
            override fun onError(e: ResultException) {
                super.onError(e)
                ToastUtils.showShort(e.message)
            }

            override fun onReload(v: View?) {
            }

            // Same flow as adding, with the edit success text.
            override fun onDataChange(data: Boolean?) {
                ToastUtils.showShort(resources.getString(R.string.role_edit_sucess))
                pop()
            }
        })

        roleViewModel.allRoleResult.observe(this, object : IStateObserver<AllRoleResponseBean>(null) {
            override fun onReload(v: View?) {
            }

            override fun onDataChange(data: AllRoleResponseBean?) {
                data?.run {
                    // Replaces any earlier list. If the response holds no list, this sets
                    // canSelectRoles back to null.
                    canSelectRoles = list
                }
            }

            override fun onError(e: ResultException) {
                super.onError(e)
                ToastUtils.showShort(e.message)
            }
        })
    }

    /**
     * 显示角色选择列表
     */
    fun showRoleSheet() {
        // Returns when the fragment is not attached to a manager.
        val manager = fragmentManager ?: return
        if (canSelectRoles == null) return
        val adapter = ListBottomRoleSelectAdapter(canSelectRoles!!.toMutableList())
        ListBottomSheet().apply {
            this.adapter = adapter
            // 选中角色处理事件
            adapter.setOnItemClickListener { _, _, position ->
                val role = canSelectRoles!![position]
                selectedRole = role
                this@AddOrModifyRoleInfoFragment.binding.roalLocationTv.text = role.name
                // The pick replaces roleModels with a single entry. In add mode unionId is null,
                // so the entry gets an empty unionId.
                roleModels = mutableListOf<RoleModel>().apply {
                    add(RoleModel(roleCd = role.code, roleId = role.roleId.toString(), roleName = role.name, unionId = unionId ?: ""))
                }
                dismiss()
            }
            replaceAndShow(manager)
        }
    }

    /** Checks the form: a name of two or more characters, an 11-digit mobile number and a role. */
    private fun validate(): Boolean {
        val message = when {
            binding.nameEditText.text.toString().trim().length < 2 -> "请输入至少两个字的姓名"
            // The number must be "1" followed by 10 digits after trimming. For example,
            // "13800000000" passes, while "23800000000" or a 10-digit number fails.
            !binding.phoneNumEditText.text.toString().trim().matches(Regex("1\\d{10}")) -> "请输入正确的手机号"
            // The message comes from the first failing check in this order, so a short name is
            // reported even if the phone is also wrong.
            roleModels.isNullOrEmpty() -> "请选择角色"
            else -> return true
        }
        ToastUtils.showShort(message)
        return false
    }

    /** The roles of the form: the picked role, else the person's current first role. */
    private fun formRoles(): MutableList<RoleModels> =
        roleModels.orEmpty().take(1).map { RoleModels(it.roleCd, it.roleId, it.roleName) }.toMutableList()

    /** Status as the list shows it: 1 when "enabled" is ticked, else 2. */
    private fun formStatus(): String = if (binding.sixthCheckBox.isChecked) "1" else "2"

    /**
     * Returns null unless canSendOther is 1. If both boxes are ticked, second wins and gives 1. If
     * neither is ticked, it returns null.
     */
    private fun formBelongDispProxy(): Int? = when {
        canSendOther != 1 -> null
        binding.secondCheckBox.isChecked -> 1
        binding.fourthCheckBox.isChecked -> 0
        else -> null
    }

    /**
     * The branch code and name come from the current user, or empty strings when there is none.
     * dispatchProxy is 1 only when first is ticked, else 0.
     */
    private fun addRequest(): AddRoleInfoReqBean {
        val user = CurrentUserHolder.userInfo
        return AddRoleInfoReqBean(
            cdcCd = user?.cdcCd.orEmpty(),
            cdcName = user?.cdcName.orEmpty(),
            nickName = binding.nameEditText.text.toString().trim(),
            phone = binding.phoneNumEditText.text.toString().trim(),
            roleModels = formRoles(),
            status = formStatus(),
            dispatchProxy = if (binding.firstCheckBox.isChecked) 1 else 0,
            threeSegmentCode = binding.threeCodeEditText.text.toString().trim(),
            belongDispProxy = formBelongDispProxy()
        )
    }

    /**
     * Unlike addRequest, a missing user or record passes null for cdcCd, cdcName, id and version.
     * version is taken from the edited record.
     */
    private fun editRequest(unionId: String?): EditRoleInfoReqBean {
        val user = CurrentUserHolder.userInfo
        return EditRoleInfoReqBean(
            cdcCd = user?.cdcCd,
            cdcName = user?.cdcName,
            id = roleInfo?.id,
            nickName = binding.nameEditText.text.toString().trim(),
            phone = binding.phoneNumEditText.text.toString().trim(),
            roleModels = formRoles(),
            status = formStatus(),
            unionId = unionId,
            version = roleInfo?.version,
            dispatchProxy = if (binding.firstCheckBox.isChecked) 1 else 0,
            threeSegmentCode = binding.threeCodeEditText.text.toString().trim(),
            belongDispProxy = formBelongDispProxy()
        )
    }
}
