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
            // The volume is saved only when it is about to be changed, so an earlier saved value
            // is kept while the volume is already at maximum.
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Skipping the set call when already at maximum avoids a needless volume change.
            if (currentVolume != maxVolume) {
                this.originalVolume = currentVolume
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
            }
        }
        this.playRaw(scanVoice)
    }
}
