package com.welretro.jointdist.function

import android.content.Intent
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.welretro.jointdist.function.ui.FunctionConfigFragment
import com.welretro.jointdist.function.ui.MainConfigFragment
import com.welretro.jointdist.personal.P3Screens
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Function configuration (`/function_config/main_activity`): switch an operation on, save it, read it back. */
@RunWith(RobolectricTestRunner::class)
class FunctionConfigTest {

    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = P3Screens.logIn(rule)

    private fun openMainConfig(): Pair<FunctionConfigActivity, MainConfigFragment> {
        val intent = Intent(rule.app(), FunctionConfigActivity::class.java).putExtra("from_type", "")
        val activity = Robolectric.buildActivity(FunctionConfigActivity::class.java, intent).setup().get()
        val list = P3Screens.shown(activity, FunctionConfigFragment::class.java)
        list.binding.configMain.performClick()
        val main = P3Screens.shown(activity, MainConfigFragment::class.java)
        P3Screens.waitFor { checkBox(main, 0) != null }
        return activity to main
    }

    private fun checkBox(main: MainConfigFragment, position: Int): CheckBox? =
        main.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .findViewHolderForAdapterPosition(position)?.itemView?.findViewById(R.id.chk_status)

    @Test
    fun aSwitchedOnOperationIsSavedAndShownOnTheNextVisit() {
        val (_, main) = openMainConfig()
        assertEquals("APP_SHOW", rule.gateway.received("tuxi.base.ICdcBaseInfoService.listAllConfig").last().str("tabName"))
        assertTrue(P3Screens.texts(main.requireView()).containsAll(listOf("到件", "派件", "签收")))
        assertEquals(false, checkBox(main, 0)!!.isChecked)

        checkBox(main, 0)!!.performClick()
        main.binding.commonToolbar.tvRight.performClick()
        P3Screens.waitFor { rule.gateway.received("tuxi.base.ICdcBaseInfoService.updateCdcConfig").isNotEmpty() }
        assertEquals(listOf("ARRIVAL"), rule.gateway.store.table<List<String>>("cdcConfig")["CDC001:CDC_MAIN_CONFIG"])

        // a new visit reads the saved choice back from the server
        val (_, again) = openMainConfig()
        assertEquals(true, checkBox(again, 0)!!.isChecked)
        assertEquals(false, checkBox(again, 1)!!.isChecked)
    }
}
