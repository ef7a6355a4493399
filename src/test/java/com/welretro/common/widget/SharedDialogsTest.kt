/*
 * Opens the shared dialogs through DialogHelper on a fragment attached to a Robolectric activity,
 * or builds them directly on the activity. It then drives their bound views: it fills inputs,
 * clicks buttons and reads the texts and spans shown. Each test checks what the dialog's listener
 * receives and whether the dialog is dismissed afterwards. The phone checks of DialogHelper are
 * tested on their own, and the phone dialog's refusal of a short number is checked alongside them.
 */
package com.welretro.common.widget

import android.app.Application
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dialog.DialogHelper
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

/**
 * The shared dialogs as the screens open them: what each shows, what its buttons hand back, and
 * the input checks they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedDialogsTest {
    private val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The helpers take a Fragment, so a bare one is attached first; commitNow makes it attached
     * before the helper is called, with no looper idle needed.
     */
    private fun fragment(): Fragment {
        val f = Fragment()
        activity.supportFragmentManager.beginTransaction().add(f, "host").commitNow()
        return f
    }

    private fun idle() = ShadowLooper.idleMainLooper()

    @Test
    fun confirmDialogShowsItsTextsAndRunsTheConfirmAction() {
        var confirmed = 0
        val dialog = DialogHelper.showNormalDialog(fragment()) {
            setTitleText("提醒")
            setMessage("短信剩余3条")
            setConfirmText("继续发送")
            setConfirmListener { confirmed++ }
        }
        idle()

        assertTrue(dialog.isShowing)
        assertEquals("提醒", dialog.binding.titleView.text.toString())
        assertEquals("短信剩余3条", dialog.binding.messageView.text.toString())
        assertEquals("继续发送", dialog.binding.tvConfirm.text.toString())
        // The builder never sets the cancel label, so 取消 is what the dialog shows by default.
        assertEquals("取消", dialog.binding.tvCancel.text.toString())

        dialog.binding.tvConfirm.performClick()
        assertEquals(1, confirmed)
        // Confirm runs the listener once and also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelOnlyClosesAndTheNoTitleVariantHidesItsTitle() {
        var confirmed = false
        val dialog = DialogHelper.showDeleteDialog(fragment()) { confirmed = true }
        idle()
        // showDeleteDialog supplies its own fixed question, so the caller passes only the action.
        assertEquals("确定删除吗？", dialog.binding.messageView.text.toString())
        dialog.binding.tvCancel.performClick()
        assertFalse(confirmed)
        assertFalse(dialog.isShowing)

        val noTitle = NoTitleDialog(activity)
        // NoTitleDialog is only constructed, never shown; its title row is already hidden at that
        // point.
        assertEquals(View.GONE, noTitle.binding.titleLayout.visibility)
    }

    @Test
    fun waybillEntryHandsBackWhatWasTyped() {
        var entered: String? = null
        val dialog = DialogHelper.showEditDialog(fragment()) {
            setHint("请输入运单号")
            setConfirmListener { entered = it }
        }
        idle()
        assertEquals("请输入运单号", dialog.binding.editText.hint.toString())
        assertEquals("取消", dialog.binding.cancelButton.text.toString())

        dialog.binding.editText.setText("YT1234567890")
        // Confirm hands back the text exactly as typed, and the dialog closes.
        dialog.binding.confirmButton.performClick()

        assertEquals("YT1234567890", entered)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun carSealEntryHandsBackBothNumbersTrimmed() {
        var seals: Pair<String, String>? = null
        val dialog = DistDialog(activity).apply { confirmListener = { jt, yt -> seals = jt to yt } }
        dialog.show()
        idle()

        dialog.binding.bodyInput.setText(" JT001 ")
        dialog.binding.inputEdit.setText("YT002")
        // DistDialog's confirm action sits on subtitleView. bodyInput becomes the first value and
        // inputEdit the second, and the spaces around JT001 are gone.
        dialog.binding.subtitleView.performClick()

        assertEquals("JT001" to "YT002", seals)
    }

    @Test
    fun phoneEntryAcceptsOnlyMobileNumbers() {
        assertTrue(DialogHelper.isValidPhone("13812345678"))
        // 12812345678 is refused even with eleven digits, 1381234567 for having only ten, and null
        // is refused rather than throwing.
        assertFalse(DialogHelper.isValidPhone("12812345678"))
        assertFalse(DialogHelper.isValidPhone("1381234567"))
        assertFalse(DialogHelper.isValidPhone(null))
        // isPhoneNumber accepts the number with surrounding spaces.
        assertTrue(DialogHelper.isPhoneNumber(" 13912345678 "))

        val got = mutableListOf<String>()
        val dialog = DialogHelper.showPhoneDialog(fragment()) { got += it }
        idle()
        dialog.binding.editText.setText("12345")
        dialog.binding.confirmButton.performClick()
        // A refused number never reaches the listener; a fresh dialog is then opened for the valid
        // number.
        assertTrue(got.isEmpty())

        val again = DialogHelper.showPhoneDialog(fragment()) { got += it }
        idle()
        again.binding.editText.setText("13812345678")
        again.binding.confirmButton.performClick()
        assertEquals(listOf("13812345678"), got)
    }

    @Test
    fun colouredTextDialogMarksTheHighlightInRed() {
        var deleted = false
        val dialog = DialogHelper.showSomeTextWithColorDialog(fragment()) {
            // The second argument is the substring to colour; exactly one span is expected,
            // covering 全部 and nothing else.
            setHighlightedText("确定删除全部运单号？", "全部")
            setConfirmText("删除")
            setConfirmListener { deleted = true }
        }
        idle()

        val text = dialog.binding.tvContent.text as Spanned
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        // parseColor reads the six-digit hex with full alpha, which is the value the span must
        // carry.
        assertEquals(Color.parseColor("#FF4A50"), spans[0].foregroundColor)
        assertEquals("全部", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString())
        assertEquals("删除", dialog.binding.tvConfirm.text.toString())

        dialog.binding.tvConfirm.performClick()
        assertTrue(deleted)
    }

    @Test
    fun passwordDialogSendsCodeOnlyOutsideTheCountdown() {
        var sent = 0
        val dialog = PasswordChangeDialog(activity).apply { sendCodeListener = View.OnClickListener { sent++ } }
        dialog.show()
        idle()

        dialog.binding.tvSendCode.performClick()
        assertEquals(1, sent)
        // canSendCode false, as during the countdown, makes the send text ignore clicks, so the
        // count stays at 1.
        dialog.canSendCode = false
        dialog.binding.tvSendCode.performClick()
        assertEquals(1, sent)
        dialog.binding.tvCancel.performClick()
        assertFalse(dialog.isShowing)
        // No confirm listener was ever set, and cancel leaves it null.
        assertNull(dialog.confirmListener)
    }
}
