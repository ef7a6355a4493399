/*
 * Fragment base for handheld scanner screens. Scanning counts as enabled when the PDA layer has
 * been initialized or the stored device_model is 1. Under that condition the fragment registers
 * itself with PDAScanDrive on resume, and removes itself on pause and when the view is destroyed.
 */
package com.welretro.lib_base.base

import androidx.databinding.ViewDataBinding
import com.welretro.lib_base.init.LibBaseInitializer
import com.welretro.lib_base.utils.SpUtils
import com.brivitro.framework.fastscan.LaserScannerView
import com.brivitro.pda.device.PDAScanDrive
import com.brivitro.pda.device.api.OnScanListener
import report.BrandReporter

abstract class PdaBaseFragment<T : ViewDataBinding> : BaseFragment<T>(), OnScanListener,
    LaserScannerView.ScanResultCallback {

    /**
     * A subclass that overrides initView must call super for setScanEnabled to be called.
     */
    override fun initView() {
        setScanEnabled(
            LibBaseInitializer.pdaInitialized || SpUtils.getInt2("device_model") == 1
        )

    }

    abstract fun setScanEnabled(enable: Boolean)


    override fun onDestroyView() {
        if (LibBaseInitializer.pdaInitialized || SpUtils.getInt2("device_model") == 1) {
            PDAScanDrive.getInstance().removeScanCallback(this)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        if (LibBaseInitializer.pdaInitialized || SpUtils.getInt2("device_model") == 1) {
            PDAScanDrive.getInstance().removeScanCallback(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (LibBaseInitializer.pdaInitialized || SpUtils.getInt2("device_model") == 1) {
            PDAScanDrive.getInstance().addScanCallback(this)
        }
    }

    /**
     * The raw scanner string is mapped through BrandReporter.of and forwarded to the two-argument
     * onScanResult, with null as the second argument.
     */
    override fun onScanResult(code: String) {
        onScanResult(BrandReporter.of(code), null)
    }
}
