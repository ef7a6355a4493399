/*
 * Runs a camera barcode scanner and routes the first decoded string one of three ways after
 * playing a sound. With an empty "intentType" argument it either opens "/search/main_activity"
 * when "from_type" is FROM_TYPE_HOME, or returns the string as "scanresult" with RESULT_OK; both
 * paths finish the activity. A non-empty intentType sends the string to sendScanResult. onStart
 * turns on keep-screen-on and starts the camera once permission is held; onStop stops the camera,
 * and the flag is cleared in onPause.
 */
package com.welretro.jointdist.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.WindowManager
import com.google.mlkit.vision.demo.kotlin.barcodescanner.SingleBarcodeScannerProcessor
import com.welretro.jointdist.scan.databinding.FragmentScanBinding
import com.welretro.lib_base.ktx.sendScanResult
import com.brivitro.framework.fastscan.LaserScannerView
import dagger.hilt.android.AndroidEntryPoint
import permission.PermissionUtils
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

@AndroidEntryPoint
class ScanFragment : Hilt_ScanFragment<FragmentScanBinding>(), LaserScannerView.ScanResultCallback, ScanCallback {

    /**
     * True only when the "from_type" argument is FROM_TYPE_HOME; it decides between opening search
     * and returning a result.
     */
    private var fromHome = false

    /**
     * Empty means the default handling in onScanResult; any other value delegates to
     * sendScanResult.
     */
    private var intentType = ""

    override fun getLayoutId(): Int =
        R.layout.fragment_scan

    override fun initView() {
        // This fragment is passed as both callbacks the processor takes.
        val processor = SingleBarcodeScannerProcessor(requireContext(), this, this)
        // requireArguments throws if the fragment has no arguments; a missing key gives the empty
        // default.
        intentType =
            requireArguments().getString("intentType", "")
        // The safe call makes absent arguments count as not from home.
        fromHome =
            "FROM_TYPE_HOME" == arguments?.getString("from_type")
        val binding = binding as FragmentScanBinding
        binding.toolbar.title.text = "扫一扫"
        binding.toolbar.back.setOnClickListener(ScanActionClickListener(this))
        binding.scannerView.setResultHandler(this)
        binding.graphicOverlay.clearGraphics()
        binding.graphicOverlay.let { processor.addGraphic(it) }
    }

    override fun onScanResult(result: List<String?>?, bitmap: Bitmap?) {
        ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.scanok)
        // For example, intentType "" with from_type "FROM_TYPE_HOME" opens search with the code as
        // SCAN_BILL_CODE.
        if ("" == intentType) {
            if (fromHome) {
                RouterHelper.getInstance().build("/search/main_activity")
                    .withString("from_type", "TYPE_SCAN_FRAGMENT")
                    .withString("SCAN_BILL_CODE", result?.get(0)).navigation()
                requireActivity().finish()
            } else {
                // Cleared before finishing, since onPause may not run before the caller resumes.
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val intent = Intent()
                intent.putExtra("scanresult", result?.get(0))
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        } else {
            sendScanResult(this, intentType, result?.get(0))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // 4 is the camera permission request code used in onStart
        if (requestCode == 4) {
            // If any permission is denied the camera is not started and no scan can happen.
            if (PermissionUtils.allGranted(*grantResults)) {
                (binding as FragmentScanBinding).scannerView.startCamera()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Checked on every start, so a permission granted or revoked in the meantime is picked up.
        if (PermissionUtils.hasPermissions(
                requireActivity(),
                *ScanPermissions.CAMERA_PERMISSIONS
            )
        ) {
            (binding as FragmentScanBinding).scannerView.startCamera()
        } else {
            requestPermissions(
                ScanPermissions.CAMERA_PERMISSIONS,
                4
            )
        }
    }

    override fun onStop() {
        super.onStop()
        (binding as FragmentScanBinding).scannerView.stopCamera()
    }

    /**
     * Any exception from toggling the flash is printed instead of crashing the screen.
     */
    override fun execute() {
        try {
            (binding as FragmentScanBinding).scannerView.toggleFlash()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /** Read by the toolbar's back handler before it leaves the screen. */
        const val defaultValue = 0
    }
}
