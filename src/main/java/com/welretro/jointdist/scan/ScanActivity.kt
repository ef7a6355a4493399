/*
 * Hosts the scan navigation graph and picks its first screen from the router argument "from_type".
 * initData injects the router arguments, then inflates the graph, sets its start destination and
 * installs it with a bundle holding either the question list or fromType. onActivityResult passes
 * a "scanresult" string from request code 35 into ExpectionHandleViewModel.expressNo. onKeyDown
 * hands keys to PDAScanDrive while a PdaBaseFragment is shown, and sets a result on
 * WaitDeliveryBeQuestionFragment. Injection has to run before either lateinit field is read.
 */
package com.welretro.jointdist.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welretro.common.bean.DataList
import com.welretro.jointdist.scan.databinding.ActivityScanBinding
import com.welretro.jointdist.scan.viewmodel.ExpectionHandleViewModel
import com.welretro.jointdist.scan.viewmodel.QuestionViewModel
import com.brivitro.pda.device.PDAScanDrive
import dagger.hilt.android.AndroidEntryPoint
import app.immersion.ImmersionController
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

@Route(path = "/scan/scan_activity")
@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity<ActivityScanBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_scan

    /**
     * Filled by RouterHelper injection in initData; it chooses the start destination and is
     * forwarded when no question list arrived.
     */
    @Autowired(name = "from_type")
    lateinit var fromType: String

    /**
     * This extra is optional, so whether it arrived is recorded in hasBeQuestionList rather than
     * read directly.
     */
    @Autowired(name = "express_list_be_question")
    lateinit var beQuestionList: ArrayList<DataList>

    private val expectionHandleViewModel: ExpectionHandleViewModel by viewModels()
    private var hasBeQuestionList = false
    private val questionViewModel: QuestionViewModel by viewModels()

    override fun initData() {
        // Must come first: both lateinit fields are empty until this call fills them from the
        // intent extras.
        RouterHelper.getInstance().inject(this)
        // isInitialized avoids the exception a lateinit throws when read before assignment, which
        // happens when the caller sent no list.
        if (this::beQuestionList.isInitialized) {
            hasBeQuestionList = true
        }

        ImmersionController.with(this)
            .statusBarColor(R.color.grey_ff_f6)
            .navigationBarColor(R.color.grey_ff_f6)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        val navController = findNavController(R.id.fragment)
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.scan_main_navigation)

        // A value not listed leaves the start destination declared in the graph resource; for
        // example "FROM_TYPE_ARRIVE" starts at scan_scandjfragment.
        when (fromType) {
            "FROM_TYPE_HOME", "FROM_TYPE_SCAN" -> navGraph.setStartDestination(R.id.scan_scanfragment)
            "FROM_TYPE_PROBLEM" -> navGraph.setStartDestination(R.id.scan_scanwtjfragment)
            "FROM_TYPE_EXCEPT_HANDLE" -> navGraph.setStartDestination(R.id.scan_expectionhandlefragment)
            "FROM_TYPE_ARRIVE" -> navGraph.setStartDestination(R.id.scan_scandjfragment)
            "FROM_TYPE_SIGN" -> navGraph.setStartDestination(R.id.scan_scanqsfragment)
            "FROM_TYPE_PAI" -> navGraph.setStartDestination(R.id.scan_scanpjfragment)
            "FROM_TYPE_MERGED" -> navGraph.setStartDestination(R.id.scan_scandpfragment)
            "FROM_TYPE_FJ" -> navGraph.setStartDestination(R.id.scan_scanfjfragment)
            "FROM_TYPE_FP" -> navGraph.setStartDestination(R.id.scan_scanfpfragment)
            "CATEGORY_LIST" -> navGraph.setStartDestination(R.id.scan_waitdeliverybequestionfragment)
        }
        // The bundle carries only one key: when a list arrived, "from_type" is not passed to the
        // start fragment.
        var bundle: Bundle
        if (hasBeQuestionList) {
            bundle = bundleOf("express_list_be_question" to beQuestionList)
        } else {
            bundle = bundleOf("from_type" to fromType)
        }

        // The bundle becomes the arguments of whichever start destination was chosen above.
        navController.setGraph(navGraph, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 35) {
            expectionHandleViewModel.expressNo.postValue(data?.getStringExtra("scanresult"))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val fragmentList =
            supportFragmentManager.findFragmentById(R.id.fragment)?.childFragmentManager
        // The nav host's child manager tracks the destination currently shown as its primary
        // navigation fragment.
        var currentFragment = fragmentList?.primaryNavigationFragment

        if (currentFragment is PdaBaseFragment<*>) {
            PDAScanDrive.getInstance().keyDown(keyCode, event)
        }
        // The result is set on every key press while this fragment is shown, so it is already in
        // place when back finishes the activity.
        if (currentFragment is WaitDeliveryBeQuestionFragment) {
            val intent = Intent()
            intent.putExtra("confirmedOrderSucess", questionViewModel.isLoading)
            setResult(Activity.RESULT_OK, intent)
            Log.i("pp_test_back", "WaitDeliveryBeQuestionFragment  onKeyDown")
        }
        // Calling super keeps default handling, such as back navigation, for every key.
        return super.onKeyDown(keyCode, event)
    }
}
