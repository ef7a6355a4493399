/*
 * Drives the sign type screen under Robolectric against the local gateway, logging in before each
 * test. open builds the activity and waits until the fragment's list holds the station's types
 * loaded from the gateway, so addType, which types a name into the add dialog and confirms it,
 * only runs after open. The first test follows a new type through the toolbar save to the
 * gateway's batch call, its table and the event bus; the second checks the length toast and the
 * cap on the list.
 */
package com.welretro.jointdist.sign_type

import androidx.lifecycle.Observer
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.widget.EditDialog
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.sign_type.ui.SetSignTypeFragment
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.lib_base.support.LiveDataBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sign types (`/Sign_type/main_activity`): custom types of 2-15 characters, at most 20, and the broadcast choice. */
@RunWith(RobolectricTestRunner::class)
class SignTypeTest {

    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = AppScreens.logIn(rule)

    private fun open(): Pair<SignTypeActivity, SetSignTypeFragment> {
        val activity = Robolectric.buildActivity(SignTypeActivity::class.java).setup().get()
        val screen = AppScreens.shown(activity, SetSignTypeFragment::class.java)
        // The list starts with the account's types from the gateway; the second test shows there
        // are two of them.
        AppScreens.waitFor { screen.adapter.data.isNotEmpty() }
        return activity to screen
    }

    private fun addType(screen: SetSignTypeFragment, name: String) {
        // a tap later than the button's 500 ms repeat guard
        android.os.SystemClock.sleep(600)
        screen.mBinding.ivBottomAdd.performClick()
        // The add button opens an EditDialog, and ShadowDialog returns the newest one, so the name
        // goes into the dialog this tap opened.
        val dialog = ShadowDialog.getLatestDialog() as EditDialog
        dialog.binding.editText.setText(name)
        dialog.binding.confirmButton.performClick()
    }

    @Test
    fun aNewTypeIsSavedAndBroadcastToTheScanScreens() {
        val (activity, screen) = open()
        var broadcast: Any? = null
        val observer = Observer<Any?> { broadcast = it }
        // observeForever needs no lifecycle owner, so the test hears the value the screen posts on
        // save.
        LiveDataBus.with("bus_set_type").observeForever(observer)

        addType(screen, "门卫代收")
        assertEquals("门卫代收", (screen.adapter.data.last() as SignTypeBean).signTypeName)
        // The toolbar's right text saves the list.
        screen.mBinding.inclToolbar.tvRight.performClick()

        AppScreens.waitFor { broadcast != null }
        val sent = rule.gateway.received("tuxi.signTypeCustomize.batch.addOrEdit").last().body.getAsJsonArray("list")
        // Two loaded types plus the new one give the three items in the batch and the three on the
        // bus.
        assertEquals(3, sent.size())
        assertTrue(rule.gateway.store.rows<Map<String, Any?>>("sign_types").any { it["signTypeName"] == "门卫代收" })
        assertEquals(3, (broadcast as List<*>).size)
        assertTrue(activity.isFinishing)
        LiveDataBus.with("bus_set_type").removeObserver(observer)
    }

    @Test
    fun namesUnderTwoCharactersAndATwentyFirstTypeAreRefused() {
        val (_, screen) = open()
        addType(screen, "门")
        AppScreens.waitFor { AppScreens.toastText() == "请输入2-15字符" }
        // The one-character name stays out, and the list still holds its two loaded rows.
        assertEquals(2, screen.adapter.data.size)

        // Each name is a fixed prefix plus the current size, so from two rows the loop adds
        // eighteen distinct names of three or four characters.
        while (screen.adapter.data.size < 20) addType(screen, "类型" + screen.adapter.data.size)
        // With the latest dialog cleared, a null below means this tap opened none.
        ShadowDialog.reset()
        android.os.SystemClock.sleep(600)
        screen.mBinding.ivBottomAdd.performClick()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(20, screen.adapter.data.size)
    }
}
