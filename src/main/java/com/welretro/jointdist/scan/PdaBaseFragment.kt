/*
 * Base fragment that connects a PDA scanner to its subclasses. The same check gates every hook:
 * the PDA was initialized, or the saved device_model equals 1. The scan callback is added on
 * resume and removed on pause and on destroyView, so scans reach only a visible fragment. Single
 * laser results are wrapped into the list form of onScanResult.
 */
package com.welretro.jointdist.scan

import androidx.databinding.ViewDataBinding
import com.google.common.collect.Lists
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.init.LibBaseInitializer
import com.welretro.lib_base.utils.SpUtils
import com.brivitro.framework.fastscan.LaserScannerView
import com.brivitro.pda.device.PDAScanDrive
import com.brivitro.pda.device.api.OnScanListener

abstract class PdaBaseFragment<T : ViewDataBinding> : BaseFragment<T>(), OnScanListener,
    LaserScannerView.ScanResultCallback {

      override fun initView() {
        // This test is repeated in each lifecycle hook. Changing it in one place and not the
        // others would leave a callback registered or never added.
        if (LibBaseInitializer.pdaInitialized ||
          SpUtils.getInt2("device_model") == 1) {
          setScanEnabled(true)
        } else {
          setScanEnabled(false)
        }
      }
      override fun onDestroyView() {
        if (LibBaseInitializer.pdaInitialized ||
          SpUtils.getInt2("device_model") == 1) {
          // This runs before super so the callback is dropped while the view still exists.
          PDAScanDrive.getInstance().removeScanCallback(this)
        }
        super.onDestroyView()
      }

      override fun onPause() {
        super.onPause()
        if (LibBaseInitializer.pdaInitialized ||
          SpUtils.getInt2("device_model") == 1) {
          PDAScanDrive.getInstance().removeScanCallback(this)
        }
      }

      override fun onResume() {
        super.onResume()
        if (LibBaseInitializer.pdaInitialized ||
          SpUtils.getInt2("device_model") == 1) {
          PDAScanDrive.getInstance().addScanCallback(this)
          // The driver is given the current activity, which is null if the fragment is detached.
          PDAScanDrive.getInstance().onResume(activity)
        }
      }

  abstract fun setScanEnabled(enable: Boolean)

  override fun onScanResult(result: String?) {
    // The single result becomes a one-item list, and a null result becomes the text "null". The
    // second argument is passed as null.
    onScanResult(Lists.newArrayList(*arrayOf(result.toString())), null)
  }
}
