/*
 * For a ScanOcrFragment, kind 0 ignores the value and clears the input. Other kinds take a
 * recognised scan record, give it the fragment's bill code if one is set, and route it to the list
 * or to a tip.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.Observer
import com.welretro.service.repo.bean.ScanDataDB

class ScanOcrFragmentResultObserver(
    val fragment: ScanOcrFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                fragment.clearInput()
            }
            else -> {
                val scannedData = data as ScanDataDB
                fragment.billCode?.let {
                    scannedData.billCode = it
                }
                when {
                    // With no tip voice key the record is inserted with playAudio left at its
                    // default. Otherwise the toast and sound play first, then a tipIntoScanList of
                    // 1 inserts it with playAudio false and any other value clears the input.
                    scannedData.tipVoiceKey.isNullOrBlank() -> {
                        fragment.insertList(scannedData, null)
                    }
                    else -> {
                        scannedData.tipToastContent?.let {
                            fragment.showCustomToast(it)
                        }
                        ZtoRawAudioManager.Holder.INSTANCE.playCompanySound(
                            ZtoRawAudioManager.TYPE.exp,
                            scannedData.tipVoiceKey
                        )
                        when (scannedData.tipIntoScanList) {
                            1 -> fragment.insertList(scannedData, null, playAudio = false)
                            else -> fragment.clearInput()
                        }
                    }
                }
            }
        }
    }
}
