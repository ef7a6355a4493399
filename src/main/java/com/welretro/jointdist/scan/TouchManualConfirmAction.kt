/*
 * Handles confirmation of manual bill-code entry: it marks the fragment as in input mode, logs the
 * click, and feeds the code into the normal scan-result path.
 */
package com.welretro.jointdist.scan

import com.google.common.collect.Lists
import com.brivitro.framework.zmas.ZMASLog

internal class TouchManualConfirmAction(
    private val fragment: BaseScanFragment
) : (String) -> Unit {

    override fun invoke(billCode: String) {
        fragment.isInputMode = true
        ZMASLog.info(
            if (billCode.isBlank()) {
                "module_scan,touchManual confirmClick"
            } else {
                "module_scan,billCode = $billCode,touchManual confirmClick"
            },
            "module_scan", "Default"
        )
        // The code goes through as a one-element list even when blank; only the log message
        // differs.
        fragment.onScanResult(
            Lists.newArrayList(billCode), null
        )
    }
}
