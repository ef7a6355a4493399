/*
 * Hosts the search screens in one navigation graph and chooses which screen opens first from the
 * launch extras. initData injects the extras, styles the system bars, then sets the start
 * destination and seeds SearchViewModel or CategoryListViewModel before installing the graph.
 * Results from launched activities and the copy context menu feed back into those view models or
 * the clipboard. The lifecycle overrides wrap their super calls with tracing hooks.
 */
package com.welretro.jointdist.search.ui

import com.welretro.jointdist.search.databinding.SearchActivityMainBinding
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel
import com.welretro.jointdist.search.viewmodel.SearchViewModel
import app.immersion.ImmersionController
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/search/main_activity")
@NBSInstrumented
@AndroidEntryPoint
class SearchMainActivity : Hilt_SearchMainActivity<SearchActivityMainBinding>() {

    /**
     * Every launch must supply this extra, because initData reads it in a when, and reading an
     * unassigned lateinit throws.
     */
    @Autowired(name = "from_type")
    lateinit var fromType: String

    /**
     * Read only on the category-list path, together with expressCD and startTime.
     */
    @Autowired(name = "SEARCH_CATEGORY_SCANTYPE")
    lateinit var scanType: String

    @Autowired(name = "SEARCH_CATEGORY_EXPRESSCD")
    lateinit var expressCD: String

    @JvmField
    @Autowired(name = "SEARCH_CATEGORY_STARTTIME")
    var startTime: Long = 0L

    @Autowired(name = "billCode")
    lateinit var smsBillCode: String    // 对应SMS进详情的单号

    /**
     * Read only when fromType is TYPE_SCAN_FRAGMENT, where it becomes the initial search text.
     */
    @Autowired(name = "SCAN_BILL_CODE")
    lateinit var scanBillCode: String

    /**
     * Paired with smsBillCode, and read only on the SMS path.
     */
    @Autowired(name = "expressCd")
    lateinit var smsExpressCd: String

    /**
     * Scoped to the activity, so a fragment that gets this view model from the activity sees the
     * values seeded in initData.
     */
    val searchViewModel by viewModels<SearchViewModel>()

    val categoryListViewModel by viewModels<CategoryListViewModel>()


    override fun getLayoutId(): Int {
        return R.layout.search_activity_main
    }

    override fun initData() {

        // Runs the generated injector that fills the @Autowired fields. It must come before the
        // when below, which reads those fields.
        RouterHelper.getInstance().inject(this)


        ImmersionController.with(this)
            .statusBarColor(R.color.grey_ff_f6)
            .navigationBarColor(R.color.grey_ff_f6)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()

        val navController = findNavController(R.id.fragment)
        var navGraph = navController.navInflater.inflate(R.navigation.search_nav)
        // A fromType that matches no branch keeps the inflated graph's own start destination and
        // seeds no view model.
        when (fromType) {
            "FROM_TYPE_HOME" -> {
                navGraph.setStartDestination(R.id.fragment_wb_search)
            }
            "FROM_TYPE_CATEGORY_LIST" -> {
                // For example, a category-list launch without SEARCH_CATEGORY_STARTTIME still
                // seeds selectedDate, using the default of 0L.
                navGraph.setStartDestination(R.id.search_categorylistfragment)
                // 设置种类
                categoryListViewModel.name.value = scanType
                categoryListViewModel.code.value = expressCD
                categoryListViewModel.selectedDate.value = startTime
            }
            "TYPE_SCAN_FRAGMENT" -> {
                navGraph.setStartDestination(R.id.fragment_wb_search)
                searchViewModel.searchKeyText.value = scanBillCode

            }
            "FROM_TYPE_SMS_SEND_WAY_BILL" -> {
                navGraph.setStartDestination(R.id.fragment_wb_detail)

                searchViewModel.scanTypeText.value = smsBillCode
                searchViewModel.scanNoText.value = smsExpressCd
            }
        }
        // The graph is assigned only after its start destination is chosen, so the controller
        // opens the chosen screen.
        navController.graph = navGraph
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_OK is ignored, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                34 -> {
                    // If data is null, the view model receives a null message instead of a scan
                    // result.
                    searchViewModel.message.postValue(data?.getStringExtra("scanresult"))
                }
                36 -> {
                    // When data is null, a null flag is posted, not false.
                    categoryListViewModel.flag.postValue(data?.getBooleanExtra("confirmedOrderSucess",false))
                }
            }
        }
    }

    /**
     * Fetched on the first copy and reused after that.
     */
    var clipboardManager : ClipboardManager? = null

    /**
     * onCreateContextMenu gives the menu entry this id, and onContextItemSelected matches the same
     * id.
     */
    val menuCopyId = 1

    override fun onContextItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            menuCopyId -> {
                if (clipboardManager == null) {
                    clipboardManager =  getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                }
                // R.id.fragment hosts the navigation. Its child manager's primary navigation
                // fragment is the destination now on screen, and that destination's bill code is
                // copied.
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment)
                val actualFragment = fragment?.childFragmentManager?.primaryNavigationFragment
                if (actualFragment is SearchWbDetailFragment) {
                    val clip: ClipData = ClipData.newPlainText("simple text", actualFragment.billCodeTv.text.toString())
                    clipboardManager?.also {
                        it.setPrimaryClip(clip)
                    }
                } else if (actualFragment is SearchWbProblemDetailFragment) {
                    val clip: ClipData = ClipData.newPlainText("simple text", actualFragment.billCodeView?.text.toString())
                    clipboardManager?.also {
                        it.setPrimaryClip(clip)
                    }
                }
            }
        }
        // Every item, including the copy entry, returns whatever onOptionsItemSelected returns.
        return onOptionsItemSelected(item)
    }



    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // Adds the single copy entry after the superclass has filled the menu.
        menu.add(Menu.NONE, menuCopyId, Menu.NONE, "复制")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the hooks around it cover the framework's
        // creation work.
        NBSTraceEngine.startTracing(SearchMainActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, SearchMainActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The begin and end hooks bracket the super call, so the measured span covers the restart
        // work.
        NBSAppInstrumentation.activityRestartBeginIns(SearchMainActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SearchMainActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // Start and stop are reported to the state monitor before the super call runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(SearchMainActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SearchMainActivity::class.java.name)
        super.onStop()
    }

}
