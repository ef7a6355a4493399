/*
 * Shows ListBottomSheet and SignTypeDialog on a Robolectric FragmentActivity and idles the main
 * looper so the fragment transaction completes. It then forces a RecyclerView layout so list rows
 * exist as children that can be read and clicked. The list sheet reports taps through its
 * adapter's item listener and closes from its cancel text. The sign-type dialog filters the types
 * it is given and appends one entry. Without buttons it closes on a tap; with showButtons it waits
 * for the finish button.
 */
package com.welretro.common.widget

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welretro.common.R
import com.welretro.common.adapter.ListBottomSheetBaseAdapter
import com.welretro.common.bean.SignTypeBean
import com.welretro.service.repo.bean.ExpressBrandBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The bottom-sheet pickers: the list picker (e.g. express brands) and the sign-type picker, as the
 * scan and search screens open them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickerSheetsTest {
    private val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * show() and dismiss commit through the main looper, so each one takes effect only after this
     * idle.
     */
    private fun idle() = ShadowLooper.idleMainLooper()

    /**
     * Without an explicit measure and layout the RecyclerView binds no rows and getChildAt finds
     * nothing; 1080 by 1920 leaves room for every row used here.
     */
    private fun RecyclerView.layOut() {
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
    }

    /**
     * Only the code and name matter to these tests; the remaining constructor fields get fixed
     * filler values.
     */
    private fun brand(code: String, name: String) =
        ExpressBrandBean(code, name, code, "", name, 1, "", 1, 0, 0, 0, 0, 0, 0)

    /**
     * selected decides whether a type is offered: 1 keeps it in the list and 0 hides it, as the
     * second test shows.
     */
    private fun signType(id: Int, name: String, shown: Int = 1) = SignTypeBean(id = id, signTypeName = name, selected = shown)

    @Test
    fun listPickerShowsTheItemsAndHandsBackTheTappedOne() {
        val picked = mutableListOf<Int>()
        val sheet = ListBottomSheet("关闭")
        sheet.adapter = ListBottomSheetBaseAdapter(mutableListOf(brand("ZTO", "中通快递"), brand("YTO", "圆通速递")))
            .apply { setOnItemClickListener { _, _, position -> picked += position } }
        sheet.show(activity.supportFragmentManager, "brands")
        idle()

        val list = sheet.mBinding.recyclerView
        list.layOut()
        assertEquals(2, list.childCount)
        assertEquals("圆通速递", list.getChildAt(1).findViewById<TextView>(R.id.textview).text.toString())
        assertEquals("关闭", sheet.mBinding.cancelText.text.toString())

        list.getChildAt(1).performClick()
        // The click on the second row reports position 1, counted from zero.
        assertEquals(listOf(1), picked)

        // The cancel text dismisses the sheet; isAdded turns false only after the looper has run
        // the removal.
        sheet.mBinding.cancelText.performClick()
        idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun signTypePickerOffersTheShownTypesAndCloseOnAPick() {
        var finished: SignTypeBean? = null
        val dialog = SignTypeDialog(
            listOf(signType(1, "本人签收"), signType(2, "快递柜", shown = 0), signType(3, "门卫代收")),
            { finished = it }
        )
        dialog.show(activity.supportFragmentManager, "signType")
        idle()

        val names = dialog.signTypeAdapter.data.map { it.signTypeName }
        // Type 2 is left out because its selected is 0, and a trailing 设置 entry is appended after
        // the shown types.
        assertEquals(listOf("本人签收", "门卫代收", "设置"), names)

        val list = dialog.mBinding.recyclerView
        list.layOut()
        // Row 1 now holds type 3, since the hidden type took no row; without buttons one tap both
        // reports the type and closes.
        list.getChildAt(1).performClick()
        idle()

        assertEquals(3, finished?.id)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun withButtonsThePickIsConfirmedByFinishAndNothingCheckedCancels() {
        var finished: SignTypeBean? = null
        var cancelled = 0
        val dialog = SignTypeDialog(
            listOf(signType(1, "本人签收"), signType(3, "门卫代收")),
            { finished = it },
            selectedId = null,
            showButtons = true,
            onCancel = { cancelled++ }
        )
        dialog.show(activity.supportFragmentManager, "signType")
        idle()

        // With nothing checked and selectedId null, finish counts as a cancel, and the dialog
        // stays open.
        dialog.mBinding.finishView.performClick()
        assertEquals(1, cancelled)
        assertNull(finished)
        assertTrue(dialog.isAdded)

        val list = dialog.mBinding.recyclerView
        list.layOut()
        // Checking row 0 only marks type 1; nothing is reported until finish is tapped.
        list.getChildAt(0).performClick()
        // the buttons drop taps closer together than half a second
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        dialog.mBinding.finishView.performClick()
        idle()
        assertEquals(1, finished?.id)
        assertFalse(dialog.isAdded)
    }
}
