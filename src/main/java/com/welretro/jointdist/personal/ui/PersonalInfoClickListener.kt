/*
 * Handles clicks on the personal info screen. With mode 0, the clicked view's id decides the
 * action. The change-password button builds a PasswordChangeDialog, wires its confirm and
 * send-code buttons to PasswordDialogClickListener modes 0 and 1, and stores the dialog on the
 * fragment. The logout button shows a confirmation dialog whose confirm button uses this listener
 * again with mode 1. That instance performs the logout.
 */
package com.welretro.jointdist.personal.ui

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.common.widget.PasswordChangeDialog
import com.welretro.jointdist.personal.R
import com.brivitro.framework.zmas.ZMAS
import com.brivitro.framework.zmas.ZMASCat

class PersonalInfoClickListener(private val fragment: PersonalInfoFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Mode 0 needs a non-null view because it reads the view's id. Ids other than the two
            // listed do nothing.
            0 -> when (v!!.id) {
                R.id.btn_modify_password -> {
                    ZMASCat.event("my_personal_information_change_the_password_click")
                    val context = fragment.requireContext()
                    // 修改密码
                    val showDialog = PasswordChangeDialog(context)
                    showDialog.binding.tvCancel.text = "取消"
                    showDialog.binding.tvConfirm.text = "保存"
                    showDialog.confirmListener = PasswordDialogClickListener(
                        showDialog,
                        fragment,
                        0
                    )
                    showDialog.sendCodeListener = PasswordDialogClickListener(
                        showDialog,
                        fragment,
                        1
                    )
                    // Keeping the dialog on the fragment lets the fragment reach it after it is
                    // shown.
                    fragment.passwordChangeDialog = showDialog
                    showDialog.show()
                }

                R.id.btn_logout -> {
                    // 退出登录
                    val activity = fragment.requireActivity()
                    val showDialog = NormalDialog(activity)
                    showDialog.setMessage("确定退出登录？")
                    showDialog.setTitleText("退出登录")
                    // The confirm listener uses mode 1, so confirming takes the else branch and
                    // logs out.
                    showDialog.setConfirmListener(PersonalInfoClickListener(fragment, 1))
                    showDialog.show()
                }
            }

            else -> {
                // The fragment logs out first, and then the ZMAS session is ended and its cache
                // cleared.
                fragment.logout(false)
                ZMAS.logout()
                ZMAS.clearCache()
            }
        }
    }
}
