/*
 * Drives the personal page's settings screens after a login and checks that each switch is written
 * to local storage and shown back. The first test goes from the settings list into peripheral
 * support and ticks one scan type. The second goes from custom settings into the device switch
 * page, switches the model there and back, and reads the stored value after each change.
 */
package com.welretro.jointdist.personal

import android.widget.CheckBox
import com.welretro.common.bean.PeripheralSupportSavaBean
import com.welretro.jointdist.personal.ui.CustomSettingsFragment
import com.welretro.jointdist.personal.ui.DeviceSwitchFragment
import com.welretro.jointdist.personal.ui.PeripheralSupportSettingFragment
import com.welretro.jointdist.personal.ui.SettingFragment
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.lib_base.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings and custom settings (`/personal/main_activity` "setting" / "customSetting"), kept on the device. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {

    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = AppScreens.logIn(rule)

    /**
     * fromType picks which personal sub-page opens; "setting" and "customSetting" are the ones
     * used here.
     */
    private fun open(fromType: String) = AppScreens.personalPage(rule, fromType)

    @Test
    fun settingsOpenPeripheralSupportWhereAScanTypeIsSwitchedOn() {
        val page = open("setting")
        val settings = AppScreens.shown(page, SettingFragment::class.java)
        assertTrue(AppScreens.texts(settings.requireView()).containsAll(listOf("外设支持设置", "切换网络")))
        settings.binding.itemPeripheralSupportSetting.performClick()

        val peripheral = AppScreens.shown(page, PeripheralSupportSettingFragment::class.java)
        val list = peripheral.binding.recyclerView
        // The list fills after the page opens, and the holder at position 1 must be bound before
        // its checkbox can be clicked.
        AppScreens.waitFor { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("到派合一", "到件扫描", "派件扫描", "发件扫描", "签收扫描", "发派混扫"),
            peripheral.mAdapter.data.map { it.scanTypeName })
        // switch on arrival scans
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.chk_status).performClick()

        // The click saves at once, so the bean is read straight from the key-value store; the
        // non-null assertion fails the test if nothing was written under that key.
        val saved = SpUtils.kv.decodeParcelable("PeripheralSupportSavaSetting", PeripheralSupportSavaBean::class.java)!!
        // There is one flag per scan type, in list order, so clicking position 1 (到件扫描) turns on
        // only the second entry.
        assertEquals(listOf(false, true, false, false, false, false), saved.singleItemSavaBean.map { it.isOpen })
        // The condition is already true, so this returns on its first check; whatever the helper
        // runs before that check happens once before the row is read back.
        AppScreens.waitFor { true }
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.chk_status).isChecked)
    }

    @Test
    fun customSettingsSwitchTheScanVoiceAndThePdaModel() {
        val page = open("customSetting")
        val custom = AppScreens.shown(page, CustomSettingsFragment::class.java)
        // the scan voice is on until the user turns it off
        assertTrue(custom.binding.checkBox.isChecked)
        custom.binding.checkBox.performClick()
        // Because the read defaults to true, this passes only if false was actually stored.
        assertFalse(SpUtils.getBoolean("sp_enter_scan_page_voice_set_max", true))

        custom.binding.settingView.performClick()
        val device = AppScreens.shown(page, DeviceSwitchFragment::class.java)
        assertTrue(device.binding.phoneModelAcb.isChecked)
        device.binding.itemMachineModel.performClick()
        // Tapping the machine row stores 1 and shows a toast.
        assertEquals(1, SpUtils.getInt("device_model"))
        assertTrue(device.binding.machineModelAcb.isChecked)
        assertEquals("已切换至工业机模式", AppScreens.toastText())
        device.binding.itemPhoneModel.performClick()
        // Switching back stores 2, not a cleared value, and unticks the machine box.
        assertEquals(2, SpUtils.getInt("device_model"))
        assertFalse(device.binding.machineModelAcb.isChecked)
    }
}
