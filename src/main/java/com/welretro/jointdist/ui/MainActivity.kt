/*
 * Hosts a bottom navigation bar with one NavHostFragment per navigation graph and keeps only the
 * selected host attached. Listeners for selection, reselection and back stack changes share Ref
 * boxes and a LiveData of the current NavController, so they see each other's updates. Setup runs
 * from initView only when there is no saved state, and from onRestoreInstanceState otherwise. On
 * first window focus, a one-time startup timing string is reported. The lifecycle overrides
 * forward to the NBS instrumentation agent.
 */
package com.welretro.jointdist.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.welretro.common.widget.ClickHandler
import com.welretro.jointdist.R
import com.welretro.jointdist.databinding.ActivityMainBinding
import com.welretro.lib_base.ktx.BottomNavBackStackListener
import com.welretro.lib_base.ktx.NavItemSelectedListener
import com.welretro.lib_base.ktx.obtainNavHostFragment
import com.welretro.lib_base.utils.AppContextHolder
import com.brivitro.framework.zmas.ZMASCat
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

@Route(path = "/main/main_activity")
@NBSInstrumented
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    /**
     * Points at the same LiveData the listeners update, so navigate-up uses the controller of the
     * selected tab; it stays null until setup has run.
     */
    private var navController: LiveData<NavController>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {

        // On recreation the tagged host fragments are restored by the fragment manager, so setup
        // waits for onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            setupBottomNavigation()
        }

    }

    override fun initData() {
    }

    @SuppressLint("RestrictedApi")
    private fun setupBottomNavigation() {
        // Order matters: index 0 is the first tab, and its graph id is kept as the home
        // destination for back stack handling.
        val navGraphIds = listOf(R.navigation.main_nav_home, R.navigation.personal_nav)

        // Setup the bottom navigation view with a list of navigation graphs
        val bottomNavigationView = mBinding.bottomNavigation

        // Get the FragmentManager
        val fragmentManager = supportFragmentManager


        //  Deep linking
        val intent = this.intent

        // Maps each graph id to its tag "bottomNavigation#index", the key the listeners use to
        // find a menu item's host, so menu item ids are compared directly with graph ids.
        val graphIdToTagMap = SparseArray<String>()
        // Holds the controller of the visible tab; it is set below for the initially selected host
        // and passed to the listeners that change it.
        val selectedNavController = MutableLiveData<NavController>()

        // Shared with the listeners below
        val firstFragmentGraphId = Ref.IntRef()

        // First create a NavHostFragment for each NavGraph ID
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = "bottomNavigation#$index"
            // Find or create the Navigation host fragment
            val navHostFragment = fragmentManager.obtainNavHostFragment(
                fragmentTag,
                navGraphId,
                R.id.fragment,
            )

            // Obtain its id
            val graphId = navHostFragment.navController.graph.id

            // Only the first graph's id is stored in the shared IntRef, which the back stack
            // listener reads later.
            if (index == 0) {
                firstFragmentGraphId.element = graphId
            }

            graphIdToTagMap.put(graphId, fragmentTag)


            Log.d(
                "NavigationExtensions",
                "setupWithNavController: ${bottomNavigationView.selectedItemId} and $graphId"
            )
            Log.d("NavigationExtensions", "setupWithNavController: $fragmentTag and $graphId")

            // Attach or detach nav host fragment depending on whether it's the selected item.
            if (bottomNavigationView.selectedItemId == graphId) {
                // The matching host becomes the current controller before it is attached; every
                // other host is detached, so its view is removed while the fragment manager keeps
                // its state.
                selectedNavController.value = navHostFragment.navController

                // Only the first tab is made the primary navigation fragment here, which routes
                // system back to its NavController.
                val isPrimaryNavFragment = (index == 0)
                Log.d(
                    "NavigationExtensions",
                    "attachNavHostFragment: "
                )
                // commitNow applies each transaction synchronously, so every host is settled
                // before the next graph is processed and before the deep-link pass looks them up
                // again.
                fragmentManager.beginTransaction()
                    .attach(navHostFragment)
                    .apply {
                        if (isPrimaryNavFragment)
                            setPrimaryNavigationFragment(navHostFragment)
                    }
                    .commitNow()
            } else {
                fragmentManager.beginTransaction()
                    .detach(navHostFragment)
                    .commitNow()
            }
        }

        // The Ref boxes are passed to the listeners by reference, so a value changed inside one
        // listener is seen by every other holder of the same box.
        val currentFragmentTag = Ref.ObjectRef<String?>()
        currentFragmentTag.element = graphIdToTagMap[bottomNavigationView.selectedItemId]
        val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId.element]
        val isOnFirstFragment = Ref.BooleanRef()
        // With two graphs the first tag is "bottomNavigation#0"; if the selected item maps to
        // "bottomNavigation#1", this starts as false.
        isOnFirstFragment.element = currentFragmentTag.element == firstFragmentTag

        // When a navigation item is selected
        bottomNavigationView.setOnNavigationItemSelectedListener(NavItemSelectedListener(
            fragmentManager,
            graphIdToTagMap,
            currentFragmentTag,
            firstFragmentTag,
            isOnFirstFragment,
            selectedNavController
        ))

        // When a navigation item is reselected
        bottomNavigationView.setOnNavigationItemReselectedListener(ClickHandler(graphIdToTagMap,fragmentManager))

        // Handle deep link
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = "bottomNavigation#$index"
            // Find or create the Navigation host fragment
            val navHostFragment = fragmentManager.obtainNavHostFragment(
                fragmentTag,
                navGraphId,
                R.id.fragment
            )
            // Handle Intent
            if (navHostFragment.navController.handleDeepLink(intent) &&
                bottomNavigationView.selectedItemId != navHostFragment.navController.graph.id
            ) {
                // Setting selectedItemId fires the item-selected listener registered above, so
                // this pass must run after that registration to switch tabs for a deep link.
                bottomNavigationView.selectedItemId = navHostFragment.navController.graph.id
            }
        }


        // Listen for back stack changes
        fragmentManager.addOnBackStackChangedListener(
            BottomNavBackStackListener(
                isOnFirstFragment,
                fragmentManager,
                firstFragmentTag,
                bottomNavigationView,
                firstFragmentGraphId,
                selectedNavController
            )
        )

        // Reference the current navController
        navController = selectedNavController
    }


    /**
     * The hosts were restored during super.onCreate, so the tags looked up in setup already have
     * fragments behind them here.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when setup has not run or no controller has been selected yet.
        return navController?.value?.navigateUp() ?: false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Timing is reported on a focus gain only while AppContextHolder.enabled is set, and the
        // flag is cleared afterwards, so later focus changes send nothing.
        if (hasFocus) {
            if (AppContextHolder.enabled) {
                val endTime = System.currentTimeMillis()
                // Milliseconds since AppContextHolder.lastShownTime; a start of 1000 and an end of
                // 2350 begin the string with "1350ms_Android:".
                val interval = endTime - AppContextHolder.lastShownTime
                val info = StringBuilder()
                    .append(interval)
                    .append("ms_")
                    .append("Android:")
                    .append(Build.VERSION.RELEASE)
                    .append(" | ")
                    .append(Build.VERSION.SDK_INT)
                    .append("; device:")
                    .let {
                        // If the model string, trimmed and stripped of all whitespace, contains a
                        // CJK ideograph, the product name is appended instead. Otherwise the
                        // stripped model is used, so "Pixel 7" becomes "Pixel7".
                        if ("[\\u4e00-\\u9fa5]".toRegex()
                                .containsMatchIn((Build.MODEL ?: "").trim { it <= ' ' }
                                        .replace("\\s*".toRegex(), ""))
                        ) {
                            it.append(Build.PRODUCT)
                        } else {
                            it.append(
                                (Build.MODEL ?: "").trim { it <= ' ' }.replace(
                                    "\\s*".toRegex(),
                                    ""
                                )
                            )
                        }
                    }

                // The finished string is interval, Android release and SDK level, device, then app
                // version name, separated as built above.
                info.append("; Version:").append(AppUtils.getAppVersionName())

                ZMASCat.custom(info.toString())
                // 统计完后不再进行统计
                AppContextHolder.enabled = false
            }
        }
    }

    /**
     * Tracing starts before super.onCreate and the create-end marker follows it, so the measured
     * span includes the base activity's own setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(MainActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Each key press is reported before normal handling, and the base result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, MainActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Restart, resume and start follow the same pattern: a begin or state call before super
        // and an end marker after it.
        NBSAppInstrumentation.activityRestartBeginIns(MainActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MainActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MainActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Stop only reports to the state monitor before super; no end marker is recorded.
        NBSApplicationStateMonitor.getInstance().activityStopped(MainActivity::class.java.name)
        super.onStop()
    }

}
