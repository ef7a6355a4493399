package com.welretro.jointdist.scan.ext

import androidx.fragment.app.Fragment
import dialog.showNormalDialog

/**
 * Info dialog with title and cancel hidden; confirm only dismisses it.
 */
fun Fragment.showDispExplainDialog() {
    showNormalDialog {
        hideTitleAndCancel()
        setMessage("派件员：实际派送的人，即轨迹上展示的派送人")
        setConfirmText("知道了")
        setConfirmListener {
            dismiss()
        }
    }
}

/**
 * Same single-button layout as the dispatcher explanation.
 */
fun Fragment.showDispOtherExplainDialog() {
    showNormalDialog {
        hideTitleAndCancel()
        setMessage("派他人的件：用该人员的三段码进行学习和预测（韵达使用需报备）")
        setConfirmText("知道了")
        setConfirmListener {
            dismiss()
        }
    }
}

/** The names the scan base calls the two explanations by (explain icons of the dispatch locks). */
fun Fragment.showDispatchLockDialog() = showDispExplainDialog()

fun Fragment.showOtherDispatchLockDialog() = showDispOtherExplainDialog()
