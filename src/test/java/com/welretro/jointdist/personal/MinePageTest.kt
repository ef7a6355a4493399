/*
 * Checks the mine tab of MainActivity and two pages of PersonalMainActivity, with a user logged in
 * before each test. The first test walks from the home page to the mine tab, through the personal
 * information page, to logging out. It then reads the app's database to confirm the home buttons
 * stored on the phone are gone. The second test opens the organization page directly and checks it
 * shows the station fetched from the gateway.
 */
package com.welretro.jointdist.personal

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.R
import com.welretro.jointdist.login.ui.LoginActivity
import com.welretro.jointdist.personal.ui.OrganizationFragment
import com.welretro.jointdist.personal.ui.PersonalFragment
import com.welretro.jointdist.personal.ui.PersonalInfoFragment
import com.welretro.jointdist.personal.ui.PersonalMainActivity
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.welretro.service.repo.AppDatabase
import kotlinx.coroutines.flow.first

/** The mine tab and the pages `/personal/main_activity` opens by its from_type. */
@RunWith(RobolectricTestRunner::class)
class MinePageTest {

    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = AppScreens.logIn(rule)

    @Test
    fun mineTabShowsTheUserCardAndOpensPersonalInfo() {
        // A biz menu entry is added so the home page has at least one button to store.
        gateway.StartMethods.addMenu(rule.gateway.store, "biz", "YC6000", "异常件")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the home page keeps its buttons on the phone
        AppScreens.waitFor { homeButtons().isNotEmpty() }
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Index 1 of the bottom menu is the mine tab.
        nav.selectedItemId = nav.menu.getItem(1).itemId
        val mine = AppScreens.shown(main, PersonalFragment::class.java)
        val card = AppScreens.texts(mine.requireView())
        // The card texts come from the user record that logIn kept.
        assertTrue(card.contains("站长"))
        assertTrue(card.contains("驿站一号店"))
        assertTrue(card.contains("管理员"))
        // the station manager is an admin, so the function configuration entry is listed
        AppScreens.waitFor { AppScreens.texts(mine.requireView()).contains("功能配置") }

        // every menu row is laid out (the page scrolls); tapping the card opens /personal/main_activity on
        // the personal information page
        for (list in listOf(mine.mBinding.orgRecyclerView, mine.mBinding.configRecyclerView)) {
            (0 until list.adapter!!.itemCount).forEach { assertTrue(list.findViewHolderForAdapterPosition(it)!!.itemView.height > 0) }
        }
        // The information background is the card's tap target. AppScreens.tap sends real touch
        // events, so the view is scrolled into sight first.
        AppScreens.tap(mine.requireView().findViewById<View>(com.welretro.jointdist.personal.R.id.view_bg_information))
        val started = AppScreens.started(rule, PersonalMainActivity::class.java)
        assertEquals("information", started.getStringExtra("from_type"))
        // The start is only recorded, so the page is built from the intent.
        val page = Robolectric.buildActivity(PersonalMainActivity::class.java, started).setup().get()
        val info = AppScreens.shown(page, PersonalInfoFragment::class.java)
        assertTrue(AppScreens.texts(info.requireView()).contains(AppTestRule.PHONE))

        // logging out leaves none of the user's home buttons on the phone
        info.requireView().findViewById<View>(com.welretro.jointdist.personal.R.id.btn_logout).performClick()
        // Logging out asks for confirmation in a NormalDialog first.
        AppScreens.waitFor { ShadowDialog.getLatestDialog() is NormalDialog }
        (ShadowDialog.getLatestDialog() as NormalDialog).binding.tvConfirm.performClick()
        // Waiting for the login screen's start makes sure logging out has finished before the
        // database is read.
        AppScreens.started(rule, LoginActivity::class.java)
        assertTrue(homeButtons().isEmpty())
    }

    /**
     * Blocks the test thread for the first value of the DAO's flow, which is what the phone holds
     * at that moment.
     */
    private fun homeButtons() = kotlinx.coroutines.runBlocking { AppDatabase.getInstance(rule.app()).homeBizDao().getAll().first() }

    @Test
    fun organizationPageShowsTheStationFromTheGateway() {
        val page = AppScreens.personalPage(rule, "organization")
        val org = AppScreens.shown(page, OrganizationFragment::class.java)
        val name = org.requireView().findViewById<TextView>(com.welretro.jointdist.personal.R.id.tv_center_name)
        AppScreens.waitFor { name.text.toString() == "驿站一号店" }
        // The organization request carries the user's station code CDC001.
        assertEquals("CDC001", rule.gateway.received("cdc.base.info").last().str("cdcCd"))
        assertEquals("张三", org.requireView().findViewById<TextView>(com.welretro.jointdist.personal.R.id.tv_contact_name).text.toString())
    }
}
