/*
 * Exercises ScanViewModel with no page at all. Its Repo sits over a Retrofit client pointed at the
 * rule's gateway, and its LocalRepo over the app's Room database. setUp sets the current user,
 * with code U001 and brands ZTO and YTO, and only then logs in and builds the client. Each test
 * sets vm.scanType and pushes numbers through scan. It then reads the view model's LiveData
 * results, the rows left in Room and the gateway's received calls.
 */
package com.welretro.jointdist.scan

import org.robolectric.RuntimeEnvironment
import app.session.CurrentUserHolder
import com.welretro.common.bean.UserInfoBean
import com.welretro.jointdist.scan.repo.JointDistScanApi
import com.welretro.jointdist.scan.repo.LocalRepo
import com.welretro.jointdist.scan.repo.Repo
import com.welretro.jointdist.scan.viewmodel.ScanViewModel
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.service.repo.AppDatabase
import com.welretro.service.repo.bean.ScanDataDB
import gateway.Gateway
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.UserSession

/**
 * The scan engine's rules through the scan view model and repositories against the gateway stub:
 * brand detection on a scanned number, what an upload sends per mode, which bills stay local after
 * an upload, and the courier lock's brand check.
 */
@RunWith(RobolectricTestRunner::class)
class ScanUploadRulesTest {
    @get:Rule
    val host = AppTestRule()

    private lateinit var db: AppDatabase
    private lateinit var vm: ScanViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The user code U001 is the one every Room query below is filtered by.
        CurrentUserHolder.userInfo = UserInfoBean("CDC01", "城东站", "", listOf("ZTO", "YTO"), "", "", "1", true, "",
            "站长", AppTestRule.PHONE, listOf(), 1, "", "u-admin", "U001", 1)
        // the scan methods need a session: the app's calls carry its access token (x-iam-token)
        host.logIn()
        // The interceptor adds the session's current access token to every request the Retrofit
        // API sends.
        val client = OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("x-iam-token", UserSession.tokens.accessToken).build())
        }.build()
        val api = Retrofit.Builder().baseUrl(host.baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(JointDistScanApi::class.java)
        // the app's one database: the view model saves a scan through DbHelper into it
        db = AppDatabase.getInstance(app)
        vm = ScanViewModel(Repo(api), LocalRepo(db.scanDataDao(), db.expressBrandDao()))
    }

    /**
     * This does what a scan page does. It asks for brand detection and waits for scanDbResult,
     * then inserts the row and waits until Room holds it. observeForever is used because no
     * lifecycle owner exists here.
     */
    private fun scan(vm: ScanViewModel, billCode: String): ScanDataDB {
        var got: ScanDataDB? = null
        vm.scanDbResult.observeForever { got = it }
        vm.requestDiscernExpress(billCode, false)
        AppTestRule.waitFor { got != null }
        vm.insertScan(host.app(), null, got!!)
        // The row is read back under U001, the user code set in setUp.
        AppTestRule.waitFor { db.scanDataDao().getByBillCode(billCode, "U001") != null }
        return db.scanDataDao().getByBillCode(billCode, "U001")!!
    }

    @Test
    fun arrivalScanDetectsTheBrandSavesTheScanAndUploadsIt() {
        vm.scanType = 3
        val saved = scan(vm, "751234567890")
        assertEquals("ZTO", saved.expressCode)
        assertEquals(3, saved.scanType)

        vm.requestBatchUploadTrack(mutableListOf(saved))
        AppTestRule.waitFor { vm.batchUploadResult.value != null }
        assertEquals(1, vm.batchUploadResult.value!!.successCount)
        val call = host.gateway.received("tuxi.push.batchUploadTrack").single()
        assertEquals("DJ0000", call.str("scanType"))
        assertTrue(call.rawBody.contains("751234567890"))
        // After the upload the stored type-3 rows for this user empty out.
        AppTestRule.waitFor { db.scanDataDao().getAll(3, "U001").isEmpty() }
    }

    @Test
    fun aBillTheServerRefusesStaysLocalWithItsMessage() {
        vm.scanType = 3
        val good = scan(vm, "751234567891")
        // Inserted straight into Room with the brand code other, so it never went through
        // detection.
        val unknown = ScanDataDB("QQ1234567890", "other").apply { scanType = 3; userCd = "U001" }
        db.scanDataDao().insert(unknown)

        vm.requestBatchUploadTrack(mutableListOf(good, unknown))
        AppTestRule.waitFor { vm.batchUploadResult.value != null }
        assertEquals(1, vm.batchUploadResult.value!!.successCount)
        assertEquals(1, vm.batchUploadResult.value!!.failCount)
        // Only the refused row is left locally, and it carries the gateway's message, while the
        // accepted bill is removed.
        AppTestRule.waitFor { db.scanDataDao().getAll(3, "U001").size == 1 }
        assertEquals("未识别快递品牌", db.scanDataDao().getByBillCode("QQ1234567890", "U001")!!.msg)
        assertNull(db.scanDataDao().getByBillCode("751234567891", "U001"))
    }

    @Test
    fun dispatchLockRefusesACourierWithoutTheScannedBrand() {
        vm.scanType = 2
        scan(vm, "YT1234567890123")
        // C002 may only operate ZTO, the bill is YTO
        vm.requestBusiness(host.app(), "C002", 0)
        AppTestRule.waitFor { vm.noPassResult.value != null }
        assertTrue(vm.noPassResult.value!!.second.tipContent.contains("YTO"))
        assertNull(vm.dispatchData.value)

        vm.requestBusiness(host.app(), "C001", 0)
        AppTestRule.waitFor { vm.dispatchData.value != null }
        assertEquals("u-c1", vm.dispatchData.value!!.unionId)
        // The accepted courier is also kept by ScanConfigHelper for scan type 2.
        assertEquals("u-c1", config.ScanConfigHelper.getBusiness(2)!!.unionId)
        assertNotNull(host.gateway.received("user.check.express.account.auth").firstOrNull())
    }
}
