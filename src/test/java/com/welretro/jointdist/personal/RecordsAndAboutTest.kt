/*
 * Opens three pages of PersonalMainActivity by from_type with a logged-in user: the sign-SMS
 * record search, the version information page, and the terms and privacy page. The search is
 * checked for its toast on empty input and for finding only the record sent to one phone. The
 * version page is checked for its text and for saving the download QR code as a picture. The
 * agreement page is checked for the web pages its two entries start.
 */
package com.welretro.jointdist.personal

import android.os.Environment
import com.welretro.jointdist.personal.ui.ClauseAndAgreementFragment
import com.welretro.jointdist.personal.ui.SmsSendRecordFragment
import com.welretro.jointdist.personal.ui.VersionInfoFragment
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.web.WebViewActivity
import gateway.SearchSmsMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Sign-SMS records, version info and the terms/privacy pages of `/personal/main_activity`. */
@RunWith(RobolectricTestRunner::class)
class RecordsAndAboutTest {

    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = AppScreens.logIn(rule)

    private fun open(fromType: String) = AppScreens.personalPage(rule, fromType)

    @Test
    fun signSmsRecordsAreFoundByPhone() {
        SearchSmsMethods.addSms(rule.gateway.store, "ZT1001", "ZTO", "13911112222", "您的快递已签收", SearchSmsMethods.SENT)
        SearchSmsMethods.addSms(rule.gateway.store, "ZT1002", "ZTO", "13933334444", "您的快递已签收", SearchSmsMethods.SENT)
        val records = AppScreens.shown(open("smsSendRecord"), SmsSendRecordFragment::class.java)
        records.binding.searchButton.performClick()
        // An empty keyword is refused with a toast before any request is sent.
        assertEquals("运单号或手机号不能为空", AppScreens.toastText())

        // The looper clock is moved on two seconds before the second tap, keeping it well apart
        // from the first.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        records.binding.clearEditKeyword.setText("13911112222")
        records.binding.searchButton.performClick()
        AppScreens.waitFor { AppScreens.texts(records.requireView()).contains("ZT1001") }
        // The keyword is sent as billCodeOrPhone, and only the matching record, ZT1001, comes
        // back.
        assertEquals("13911112222", rule.gateway.received("tuxi.sms.search").last().str("billCodeOrPhone"))
        val shown = AppScreens.texts(records.requireView())
        assertTrue(shown.contains("发送成功(1)"))
        assertTrue(shown.none { it == "ZT1002" })
    }

    @Test
    fun versionInfoShowsTheVersionAndSavesTheDownloadQrCode() {
        val info = AppScreens.shown(open("versioninfo"), VersionInfoFragment::class.java)
        // The version part is matched by pattern, so any version string passes.
        assertTrue(info.binding.versionText.text.toString().matches(Regex("当前版本v.+/扫码下载APP")))
        info.binding.labelText.performClick()
        assertEquals("保存成功", AppScreens.toastText())
        // The QR code is saved under the external pictures folder, and a non-empty file shows the
        // image was written.
        val saved = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/示例应用下载二维码.jpg")
        assertTrue(saved.length() > 0)
    }

    @Test
    fun termsAndPrivacyOpenTheirWebPages() {
        val terms = AppScreens.shown(open("privacyAgreement"), ClauseAndAgreementFragment::class.java)
        assertTrue(AppScreens.texts(terms.requireView()).containsAll(listOf("服务条款", "隐私协议")))
        terms.binding.serviceTerms.performClick()
        val web = AppScreens.started(rule, WebViewActivity::class.java)
        assertEquals("服务条款", web.getStringExtra("webViewTitle"))
        // The terms entry's URL must end with service-terms.html, while the privacy entry is
        // checked by its title only.
        assertTrue(web.getStringExtra("url")!!.endsWith("service-terms.html"))
        terms.binding.privacyInfo.performClick()
        assertEquals("隐私协议", AppScreens.started(rule, WebViewActivity::class.java).getStringExtra("webViewTitle"))
    }
}
