/*
 * Starts an upload of ZMASLog logs each time its setting row is clicked; it holds no state.
 */
package com.welretro.jointdist.personal.ui

import android.view.View
import com.welretro.lib_base.widget.SettingView.SettingClickListener
import com.brivitro.framework.zmas.ZMASLog

class LogUploadClickListener : SettingClickListener {
    override fun onClick(v: View) {
        ZMASLog.upload()
    }
}
