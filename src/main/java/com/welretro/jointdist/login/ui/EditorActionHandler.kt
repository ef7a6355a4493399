/*
 * Turns a keyboard action on an input field into work for one of three screens. The constructor
 * used fixes both the target and its kind. For the login screen, only DONE hides the keyboard and
 * starts a login with no password, and every action is consumed. For the two scan fragments, each
 * listed action id trims the typed text and passes it to onScanResult as a single-item list. It
 * then clears the field and posts a runnable on the view after 100 ms; any other action id returns
 * false.
 */
package com.welretro.jointdist.login.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.common.collect.Lists
import com.welretro.jointdist.scan.BaseScanFragment
import com.welretro.jointdist.scan.BaseScanRunnable
import com.welretro.jointdist.scan.MergedEntryRefocus
import com.welretro.jointdist.scan.MergedFragment
import com.welretro.lib_base.ktx.hideKeyboard
import com.brivitro.framework.zmas.ZMASLog

/**
 * kind records which constructor built the handler (0 LoginActivity, 1 BaseScanFragment, 2
 * MergedFragment); the constructor is private, so each kind always matches its target and the
 * casts below hold.
 */
internal class EditorActionHandler private constructor(
    private val target: Any,
    private val kind: Int
) : TextView.OnEditorActionListener {

    constructor(activity: LoginActivity) : this(activity, 0)

    constructor(fragment: BaseScanFragment) : this(fragment, 1)

    constructor(fragment: MergedFragment) : this(fragment, 2)

    override fun onEditorAction(v: TextView?, actionId: Int, e: KeyEvent?): Boolean {
        // The else branch covers kind 2, because no other value can reach here.
        when (kind) {
            0 -> {
                val activity = target as LoginActivity
                val initialFlag = LoginActivity.INITIAL_FLAG
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v?.hideKeyboard()
                    activity.login(null)
                }
                // Returns true even when the action is not DONE, so the editor's own default
                // handling never runs for this field.
                return true
            }
            1 -> {
                val fragment = target as BaseScanFragment
                val scanFlag = BaseScanFragment.unusedFlag
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_MASK_ACTION || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    // A blank code is still passed on to onScanResult; it is only logged
                    // differently.
                    var billCode = fragment.binding.etBillCode.text.toString().trim()
                    //扫描监控新增
                    if (billCode.isBlank()) {
                        ZMASLog.info("module_scan,otherPda editQuery", "module_scan", "Default")
                    } else {
                        ZMASLog.info("module_scan,billCode = ${billCode},otherPda editQuery", "module_scan", "Default")
                    }
                    // Input "  A1 " becomes the list ["A1"]; onScanResult reads the text before
                    // the field is cleared on the next line.
                    fragment.onScanResult(Lists.newArrayList(billCode), null)
                    fragment.binding.etBillCode.setText("")
                    // With a null view no runnable is posted, though the code has already been
                    // handed on and the field cleared.
                    v?.postDelayed(BaseScanRunnable(fragment, 1), 100)
                    return true
                }
                return false
            }
            else -> {
                val fragment = target as MergedFragment
                val position = MergedFragment.defaultPosition
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_MASK_ACTION || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    // Works like the scan branch above, but nothing is logged, and a blank barcode
                    // is still passed on.
                    var barcode = fragment.binding.mergeInputView.editQuery.text.toString().trim()
                    fragment.onScanResult(Lists.newArrayList(barcode), null)
                    fragment.binding.mergeInputView.editQuery.setText("")
                    v?.postDelayed(MergedEntryRefocus(fragment), 100)
                    return true
                }
                return false
            }
        }
    }
}
