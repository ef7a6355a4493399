/*
 * Tests the password change dialog opened from the personal information page. The new password is
 * checked before any code is requested, and a valid code changes the stored password and ends by
 * logging out to the login screen. The fake gateway keeps the issued code in its vcodes table
 * under editPwd plus the phone number, so the test reads the code from there instead of from an
 * SMS.
 */
package com.welretro.jointdist.personal

import android.view.View
import com.google.gson.JsonObject
import com.welretro.common.widget.NormalDialog
import com.welretro.common.widget.PasswordChangeDialog
import com.welretro.jointdist.login.ui.LoginActivity
import com.welretro.jointdist.personal.ui.PersonalInfoFragment
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Personal info: change the password with an SMS code under the upper/lower/digit rule, then log in again. */
@RunWith(RobolectricTestRunner::class)
class PasswordChangeTest {

    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = AppScreens.logIn(rule)

    private fun openDialog(): PasswordChangeDialog {
        val page = AppScreens.personalPage(rule, "information")
        val info = AppScreens.shown(page, PersonalInfoFragment::class.java)
        info.requireView().findViewById<View>(com.welretro.jointdist.personal.R.id.btn_modify_password).performClick()
        AppScreens.waitFor { ShadowDialog.getLatestDialog() is PasswordChangeDialog }
        return ShadowDialog.getLatestDialog() as PasswordChangeDialog
    }

    @Test
    fun aPasswordWithoutUpperLowerAndDigitGetsNoCode() {
        val dialog = openDialog()
        // Each fails one part: no upper case or digit, no lower case, no digit, and one too short
        // despite having all three.
        for (weak in listOf("abcdefgh", "ABCDEFG1", "Abcdefgh", "Ab1")) {
            dialog.binding.newPasswordEt.setText(weak)
            dialog.binding.tvSendCode.performClick()
            // The first argument names the rejected candidate in the failure message.
            assertEquals(weak, "密码必须包含大小写字母和数字", dialog.binding.enterPasswordTipsTv.text.toString())
        }
        // None of the rejected passwords reached user.send.vcode.
        assertTrue(rule.gateway.received("user.send.vcode").isEmpty())
    }

    @Test
    fun theCodeFromTheSmsChangesThePasswordAndLogsOut() {
        val dialog = openDialog()
        dialog.binding.newPasswordEt.setText("Abcdefg1")
        dialog.binding.tvSendCode.performClick()
        // Waiting on the stored code confirms the code request went out.
        AppScreens.waitFor { rule.gateway.store.table<String>("vcodes").containsKey("editPwd:" + AppTestRule.PHONE) }
        val code = rule.gateway.store.table<String>("vcodes")["editPwd:" + AppTestRule.PHONE]

        dialog.binding.vertifyCodeEt.setText(code)
        dialog.binding.tvConfirm.performClick()
        // A NormalDialog reports success, and by then the user record holds the new password.
        AppScreens.waitFor { ShadowDialog.getLatestDialog() is NormalDialog }
        val user = rule.gateway.store.table<JsonObject>("users")[AppTestRule.PHONE]!!
        assertEquals("Abcdefg1", user.get("password").asString)

        // "got it" logs out and opens the password login
        val done = ShadowDialog.getLatestDialog() as NormalDialog
        done.binding.tvConfirm.performClick()
        val started = AppScreens.started(rule, LoginActivity::class.java)
        assertEquals("modifyPassword", started.getStringExtra("MODIFY_PASSWORD"))
    }
}
