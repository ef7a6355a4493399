/*
 * Robolectric tests of the scan view models against the gateway stub, with no screens. setUp
 * starts the stub, adds a user and logs in with a raw HTTP call to get an access token. It then
 * stores the user as the current session and builds the Retrofit repository, whose client stamps
 * that token on every request. Each test uploads data with the same raw post, calls a view model
 * method, waits on its LiveData and checks both the result and what the stub received. tearDown
 * stops the stub.
 */
package com.welretro.jointdist.scan

import app.session.CurrentUserHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welretro.common.bean.UserInfoBean
import com.welretro.jointdist.scan.bean.BatchReportProblemReqBean
import com.welretro.jointdist.scan.bean.BusinessReq
import com.welretro.jointdist.scan.bean.IgnoreModifyReqBean
import com.welretro.jointdist.scan.bean.ProblemReqByPageBean
import com.welretro.jointdist.scan.bean.ProblemTypeReqBean
import com.welretro.jointdist.scan.bean.QueryExceptionReqBean
import com.welretro.jointdist.scan.bean.ScanRecord
import com.welretro.jointdist.scan.repo.JointDistScanApi
import com.welretro.jointdist.scan.repo.Repo
import com.welretro.jointdist.scan.viewmodel.ExpectionHandleViewModel
import com.welretro.jointdist.scan.viewmodel.QuestionViewModel
import com.welretro.jointdist.scan.viewmodel.SalesManViewModel
import android.os.Looper
import gateway.StartMethods
import org.junit.After
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import gateway.Gateway
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/**
 * The scan pages' server side as their view models use it, through the app's own network stack
 * against the gateway stub: problem parcels (wtj), exception handling, the courier list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanDataLayerTest {
    companion object {
        const val PHONE = "13800000001"
    }

    private val gateway = Gateway()
    private lateinit var baseUrl: String
    private lateinit var token: String
    private lateinit var repo: Repo

    /**
     * Posts the body as it is with the JDK HTTP client, outside the app's stack, and parses the
     * reply as a JSON object; the token header is added only when a token is given, since the
     * login call has none.
     */
    private fun post(method: String, body: String, token: String? = null): JsonObject {
        val req = java.net.http.HttpRequest.newBuilder(java.net.URI.create(baseUrl + method))
            .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body))
        if (token != null) req.header("x-iam-token", token)
        val text = java.net.http.HttpClient.newHttpClient().send(req.build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body()
        return com.google.gson.JsonParser.parseString(text).asJsonObject
    }

    /** Runs the main looper until the condition holds (the network answers on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is ten seconds from now; past it the wait fails instead of hanging the
        // test.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            // Callbacks queued on the main looper run only when it is idled here, so each round
            // idles it before checking again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after the condition holds lets work queued by that same answer run before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun setUp() {
        // start returns the stub's base URL, which both post and Retrofit put in front of method
        // names.
        baseUrl = gateway.start(0)
        val user = StartMethods.addUser(gateway.store, PHONE, "Pass1234", "站长", true)
        // The login answer's result.accessToken is the session token for everything below.
        token = post("tuxi.base.UserService.login", "{\"account\":\"$PHONE\",\"passWd\":\"Pass1234\",\"authorization_type\":\"mobile\"}")
            .getAsJsonObject("result").get("accessToken").asString
        // Set before any view model call, so the session user is the account that just logged in.
        CurrentUserHolder.userInfo = Gson().fromJson(user, UserInfoBean::class.java)
        // the app's calls carry the session's access token (x-iam-token), as its token interceptor adds it
        val client = OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("x-iam-token", token).build()) }.build()
        repo = Repo(Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create())
            .build().create(JointDistScanApi::class.java))
    }

    @After
    fun tearDown() = gateway.stop()

    /** Uploads one batch the way the scan pages do (scan type code, the bills and their brands). */
    private fun upload(scanType: String, vararg bills: Pair<String, String>) {
        // Each pair becomes one JSON object, joined with commas into the data array; for example,
        // "A" to "B" gives {"billCode":"A","expressCode":"B"}.
        val data = bills.joinToString(",") { (code, brand) -> "{\"billCode\":\"$code\",\"expressCode\":\"$brand\"}" }
        post("tuxi.push.batchUploadTrack", "{\"scanType\":\"$scanType\",\"unionId\":\"u1\",\"data\":[$data]}", token)
    }

    @Test
    fun problemParcelsAreCountedByBrandListedTypedAndReportedInABatch() {
        upload("WT4000", "YT1234567890123" to "YTO", "YT1234567890124" to "YTO", "751234567890" to "ZTO")
        val vm = QuestionViewModel(repo)

        vm.requestQuestionList()
        waitFor { vm.questionListLiveData.value != null }
        // qty comes back as a string, so the expected map holds "2" and "1".
        val groups = vm.questionListLiveData.value!!.result!!.associate { it.expressCd to it.qty }
        assertEquals(mapOf("YTO" to "2", "ZTO" to "1"), groups)

        vm.requestQuestionByExpress(ProblemReqByPageBean(1, 20, "YTO"))
        waitFor { vm.problemPageLiveData.value != null }
        val page = vm.problemPageLiveData.value!!.result!!
        assertEquals(2, page.total)

        vm.requestProblemType(ProblemTypeReqBean(null, "YTO"))
        waitFor { vm.problemTypeLiveData.value != null }
        val type = vm.problemTypeLiveData.value!!.result!!.first()
        val word = type.commWordsDtos.first()

        // The report names records by scanNo, read from the stub's own records for the brand.
        val scanNos = gateway.store.rows<Map<String, Any?>>("scan_records")
            .filter { it["expressCd"] == "YTO" }.map { it["scanNo"].toString() }
        vm.reportBatchProblem(BatchReportProblemReqBean(scanNos, "YTO", type.code, type.value, word.code, word.content,
            "", "", "", type.id, word.id, type.opType))
        waitFor { vm.batchReportLiveData.value != null }
        // Both YTO records are counted as reported.
        assertEquals(2, vm.batchReportLiveData.value!!.result!!.successCount)
        assertEquals(type.code, gateway.received("problem.record.batchConfirmReport").single().str("problemTypeCode"))

        vm.requestQuestionList()
        // The LiveData still holds the earlier answer, so the wait is for a list of one brand
        // rather than for any value.
        waitFor { vm.questionListLiveData.value?.result?.size == 1 }
        assertEquals("ZTO", vm.questionListLiveData.value!!.result!!.single().expressCd)
    }

    @Test
    fun failedUploadsAreListedAndCanBeIgnored() {
        // Of the two uploads, only the bill with brand other fails, and it is the single exception
        // listed.
        upload("DJ0000", "751234567890" to "ZTO", "QQ1234567890" to "other")
        val vm = ExpectionHandleViewModel(repo)
        val req = QueryExceptionReqBean(1, 20, null, "CDC001", null, 2, null, null, "u1", 0, 0)
        vm.queryExceptionNum(req)
        waitFor { vm.queryExceptionResult.value != null }
        val failed = vm.queryExceptionResult.value!!.result!!.data!!.single()
        assertEquals("QQ1234567890", failed.billCode)
        assertEquals("未识别快递品牌", failed.pushResult)

        // The ignore request names the failed record by its scanNo, in both lists, together with
        // the upload's unionId u1.
        vm.ignoreExceptionNum(IgnoreModifyReqBean("CDC001", "", listOf(ScanRecord(failed.scanNo, "u1")), listOf(failed.scanNo)))
        waitFor { vm.ignoreExceptionResult.value != null }
        assertEquals(1, vm.ignoreExceptionResult.value!!.result)
        vm.queryExceptionNum(req)
        // Again the previous non-empty answer is still held, so the wait is for an empty page.
        waitFor { vm.queryExceptionResult.value?.result?.data?.isEmpty() == true }
    }

    @Test
    fun courierListIsTheStationsStaffFilteredByKeyword() {
        val vm = SalesManViewModel(repo)
        // Page 1 with size 999 fetches every match at once, and the keyword 李 leaves only 李四.
        vm.requestBusiness(BusinessReq(1, 999, "CDC001", "李"))
        waitFor { vm.businessLiveData.value != null }
        val names = vm.businessLiveData.value!!.data.map { it.nickName }
        assertEquals(listOf("李四"), names)
        assertFalse(gateway.received("user.page.business.new").isEmpty())
    }
}
