package com.welretro.jointdist.scan.ext

import androidx.fragment.app.Fragment
import dialogs.showNormalDialog

/**
 * Info dialog with title and cancel hidden; confirm only dismisses it.
 */
fun Fragment.showDispExplainDialog() {
    showNormalDialog {
        hideTitleAndCancel()
        message = "派件员：实际派送的人，即轨迹上展示的派送人"
        confirmText = "知道了"
        confirmListener = {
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
        message = "派他人的件：用该人员的三段码进行学习和预测（韵达使用需报备）"
        confirmText = "知道了"
        confirmListener = {
            dismiss()
        }
    }
}
