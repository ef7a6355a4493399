/*
 * Base fragment for camera barcode scanning that chains permission requests into a camera start
 * and a one-shot location fix, while a manual input dialog feeds typed codes into the same result
 * path. onStart keeps the screen on and asks for camera permission. A grant (request code 0) calls
 * startScanner, which starts the subclass's scanner view and then asks for location permission,
 * whose grant (code 1) calls startLocation. The stored device_model value chooses between the
 * legacy-device hooks and the ZtoScannerView camera path, and both setScanEnabled and startScanner
 * read it. onPause and onDestroy undo these steps, and onDestroy also releases the shared
 * TextRecognizer engine.
 */
package com.welretro.jointdist.scan

import android.Manifest
import android.content.DialogInterface
import android.util.Log
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.RegexUtils
import com.google.common.collect.Lists
import com.welretro.common.bean.AddressBean
import com.welretro.common.widget.EditDialog
import com.welretro.jointdist.scan.camera.GraphicView
import com.welretro.jointdist.scan.widget.ZtoScannerView
import com.welretro.lib_base.utils.SpUtils
import com.brivitro.framework.zmas.ZMASLog
import com.brivitro.recognition.phonenumber.tess.OCRResult
import ocr.OcrCallback
import ocr.OcrUploader
import permissions.dispatcher.PermissionUtils
import app.phone.ocr.TextRecognizer
import app.session.CurrentAddressHolder
import unnamed.BarcodeScannerProcessor
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Subclasses supply the scanner and graphic views and may override the location, camera-start and
 * legacy-device hooks, which do nothing here.
 */
abstract class BaseCameraFragment<T: ViewDataBinding> : PdaBaseFragment<T>(), OcrCallback {

    open fun onCameraStarted() {}
    /**
     * Stays null on the legacy-device path, so every use in this class goes through a safe call.
     */
    var scannerView: ZtoScannerView? = null
    var graphicView: GraphicView? = null
    var locationClient: LocationClient? = null
    var editDialog: EditDialog? = null
    /**
     * Set to true only after both legacy hooks in setScanEnabled have run.
     */
    var legacyDeviceFlag = false
    /**
     * Set to true once a code is confirmed in the input dialog; nothing in this class resets it,
     * so every later confirm also logs true.
     */
    var handInput = false

    /**
     * 创建ScannerView
     */
    abstract fun createScannerView(): ZtoScannerView

    /**
     * 创建GraphicView,需要自己实现来添加Graphic
     */
    abstract fun createGraphicView(): GraphicView?

    open fun onLocationUpdated(location: BDLocation) {

    }

    open fun initLegacyDevice() {

    }


    open fun onLegacyDeviceReady() {

    }

    /**
     * 显示手动输入运单号的dialog
     */
    fun showInputDialog() {
        // The dialog is built once and reused, so later calls only show it again.
        if (editDialog == null) {
            editDialog = EditDialog(requireContext()).apply {
                // When the dialog is dismissed, the camera that was stopped below is restarted.
                setOnDismissListener(DialogInterface.OnDismissListener {
                    startScanner()
                })
                setConfirmListener { text ->
                    handInput = true
                    val extra = "isHandInput = $handInput"
                    val logtext = if (text.isBlank()) "module_scan,$extra"
                        else "module_scan,billCode = $text,$extra"
                    ZMASLog.info(logtext, "module_scan", "Default")
                    // Typed text goes through the same onScanResult path as a scanned code, as a
                    // one-element list with null as the second argument.
                    onScanResult(Lists.newArrayList(text), null)
                }
            }
        }
        editDialog?.show()
        // The camera stays off while the dialog is open, and the dismiss listener above turns it
        // back on.
        scannerView?.stopCamera()
    }

    override fun onOCRSuccess(result: OCRResult) {

    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            scannerView?.stopCamera()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        locationClient?.stop()
        val ocrUploader = OcrUploader.instance
        try {
            // The recognizer engine is torn down only when the uploader's server flag is set, but
            // the flag is cleared afterwards in every case, so a later destroy skips the teardown.
            if (ocrUploader.serverEnabled) {
                if (null != TextRecognizer.tessApi) {
                    TextRecognizer.tessApi?.clear()
                    TextRecognizer.tessApi?.end()
                }
                TextRecognizer.tessApi = null
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        ocrUploader.serverEnabled = false
    }

    override fun onOCRFail(message: String?) {
        Log.d("", "onOCRFail: $message")
    }

    override fun onPause() {
        super.onPause()
        try {
            // Stop errors are swallowed so that pausing cannot fail here, and the keep-screen-on
            // flag added in onStart is cleared either way.
            scannerView?.stopCamera()
        } catch (e: Exception) {
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 0：相机权限，1：定位权限
        when (requestCode) {
            // Code 0 is the camera request from onStart; a grant starts the scanner, which in turn
            // asks for location permission.
            0 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                startScanner()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *ScanPermissions.CAMERA_PERMISSIONS)) {
                ScanPermissions.requestLocationPermission(this)
            }
            // Code 1 is the location request; only a grant starts location, and a denial is
            // ignored.
            1 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                startLocation()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ScanPermissions.requestCameraPermission(this)
    }

    override fun setScanEnabled(enabled: Boolean) {
        Log.i("pp_test_base", "base merge  initView")
        val processor = BarcodeScannerProcessor(requireContext(), this)
        // A stored device_model of 1 selects the legacy path, where the hooks run and no scanner
        // or graphic view is created.
        if (SpUtils.getInt("device_model") == 1) {
            initLegacyDevice()
            onLegacyDeviceReady()
            legacyDeviceFlag = true
        } else {
            graphicView = createGraphicView()
            scannerView = createScannerView()
            try {
                // The converter class is loaded by name and built with a Context through its
                // declared constructor. It is then stored in the field nv21ToBitmap, declared two
                // levels above ZtoScannerView in its class hierarchy. Any failure is only printed,
                // which leaves the scanner view without the injected instance.
                val fastscanClass = Class.forName("com.brivitro.framework.fastscan.NV21ToBitmap")

                //获取NV21ToBitmap的构造函数
                val constructors: Constructor<*> =
                    fastscanClass.getDeclaredConstructor(Class.forName("android.content.Context"))
                constructors.isAccessible = true
                //反射NV21ToBitmap构造函数实例化NV21ToBitmap
                val nv21ToBitmap: Any = constructors.newInstance(context)
                constructors.isAccessible = false
                val nv21ToBitmapField = ZtoScannerView::class.java
                    .superclass
                    .superclass
                    .getDeclaredField("nv21ToBitmap")
                nv21ToBitmapField.isAccessible = true
                //将实例化的NV21ToBitmap赋值给ZtoScannerView对象
                nv21ToBitmapField[scannerView!!] = nv21ToBitmap
                nv21ToBitmapField.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (graphicView != null) {
                processor.addGraphic(graphicView!!)
            }
        }
    }

    /**
     * @return true 运单号错误
     * @return false 运单号正确
     */
    fun validateWaybillNo(wayBillNo: String): Boolean {
        // Accepts 10 to 25 letters, digits or hyphens. For example, "AB12345678" (10 characters)
        // matches and the method returns false, while "AB-12" (5 characters) fails, shows a toast
        // and returns true.
        val WAYBILL_REGEX = "^[A-Za-z0-9-]{10,25}$"
        val isErrorNo = RegexUtils.isMatch(WAYBILL_REGEX, wayBillNo)
        // isErrorNo is true when the pattern matches, so a failed match is the error case.
        if (!isErrorNo) {
            showToast("请输入正确运单号")
            return true
        }
        return false
    }

    /**
     * Starts or restarts the camera source, if it exists.
     */
    fun startScanner() {
        // Without camera permission the method returns before the location request at its end, so
        // location is not requested from here.
        if (!PermissionUtils.hasSelfPermissions(
                requireContext(),
                Manifest.permission.CAMERA
            )
        ) {
            return
        }
        try {
            if (scannerView == null) {
                Log.d("", "resume: Preview is null")
            }
            // On legacy devices the camera is not started here, but the location request below
            // still runs.
            if (SpUtils.getInt("device_model") != 1) {
                scannerView?.startCamera()
                scannerView?.setEnableCode(64)
                // This fragment is registered as the scanner's result handler before
                // onCameraStarted runs.
                scannerView?.setResultHandler(this)
                onCameraStarted()
            }
        } catch (e: IOException) {
            Log.e("", "Unable to start camera source.", e)
            scannerView?.stopCamera()
            scannerView = null
        }
        ScanPermissions.requestLocationPermission(this)
    }

    fun startLocation() {
        // A new client is created on every call and replaces the stored one, which is not stopped
        // here.
        locationClient = LocationClient(requireContext())

        //声明LocationClient类
        locationClient?.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(bdLocation: BDLocation?) {

                //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
                //以下只列举部分获取经纬度相关（常用）的结果信息
                if (bdLocation != null) {
                    onLocationUpdated(bdLocation)
                    val latitude = bdLocation.latitude //获取纬度信息
                    val longitude = bdLocation.longitude //获取经度信息
                    Log.i(
                        "pp_test",
                        "latitude = $latitude,longitude = $longitude,addressStr=" + bdLocation.address.address
                    )

                    //地址
                    val address = AddressBean(
                        longitude = longitude,
                        latitude = latitude,
                        address = bdLocation.address.address
                    )
                    // The address is published through CurrentAddressHolder for use outside this
                    // fragment. The client is then stopped after the first non-null result, so the
                    // repeating request interval set below produces a single fix.
                    CurrentAddressHolder.address = address
                    locationClient?.stop()
                }
            }
        })

        //创建LocationClientOption，用于配置定位SDK的各种参数
        val option = LocationClientOption()

        option.setIsNeedAddress(true) //可选，是否需要地址信息

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy) //可选，设置定位模式
        // LocationMode.Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；

        //可选，设置返回经纬度坐标类型
        // gcj02：国测局坐标；
        // bd09ll：百度经纬度坐标；
        // bd09：百度墨卡托坐标；
        option.setCoorType("bd09ll")

        // 1000 ms between location requests.
        option.setScanSpan(1000) //可选，设置发起定位请求的间隔，int类型，单位ms

        option.setOpenGps(true) //可选，设置是否使用gps

        option.setLocationNotify(true) //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

        option.setIgnoreKillProcess(false) //可选，定位SDK内部是一个service，并放到了独立进程。
        // 设置是否在stop的时候杀死这个进程

        option.SetIgnoreCacheException(true) //可选，设置是否收集Crash信息

        // 5 * 60 * 1000 = 300000 ms, which is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000) //可选
        // 如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位

        option.setEnableSimulateGps(false) //可选，设置是否需要过滤GPS仿真结果

        option.setNeedNewVersionRgc(true) //可选，设置是否需要最新版本的地址信息

        // The options are assigned before start so that this run uses them.
        locationClient?.locOption = option
        locationClient?.start()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
