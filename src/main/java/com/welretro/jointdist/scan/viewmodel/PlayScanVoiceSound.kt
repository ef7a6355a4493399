package com.welretro.jointdist.scan.viewmodel

import android.media.AudioManager
import com.welretro.jointdist.scan.ZtoRawAudioManager
import com.welretro.lib_base.utils.AppContextHolder
import com.welretro.lib_base.utils.SpUtils

/**
 *  播放扫描声音
 */
fun playScanVoiceSound(scanVoice: String) {
    ZtoRawAudioManager.instance.run {
        // 开启设置时记录当前媒体音量，并调到最大
        if (SpUtils.getBoolean("sp_enter_scan_page_voice_set_max", true)) {
            val audioManager = AppContextHolder.getMContext().getSystemService("audio") as AudioManager
            // The volume is saved on every call, overwriting any earlier saved value, even when no
            // change follows.
            this.originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Skipping the set call when already at maximum avoids a needless volume change.
            if (this.originalVolume != maxVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
            }
        }
        this.playRaw(scanVoice)
    }
}
