/*
 * Prepares the phone input dialog for one scan record: fills in its waybill code and current
 * phone, sets the default content, sends confirmation to PhoneChangeCallback and makes cancel do
 * nothing.
 */
package com.welretro.jointdist.scan

import com.welretro.common.widget.InputPhoneDialog
import com.welretro.service.repo.bean.ScanDataDB

internal class PhoneInputSetup(private val db: ScanDataDB, private val fragment: SignEditFragment)
        : (InputPhoneDialog) -> Unit {
    override fun invoke(dialog: InputPhoneDialog) {
        dialog.setBillCode(db.billCode)
        dialog.defaultPhone = db.phone
        dialog.defaultContent = "确定"
        dialog.confirmCallback = PhoneChangeCallback(db, fragment)
        dialog.setCancelAction(NoOpAction)
    }
}
