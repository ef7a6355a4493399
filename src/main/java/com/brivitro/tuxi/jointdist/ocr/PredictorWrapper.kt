/*
 * Wraps the shared OCR predictor instance for express receipts. It handles license authorisation,
 * loading the model from assets, recognising an NV21 frame to pull out a recipient phone number,
 * and releasing the model. Every method works on the same `Predictor.getInstance()` singleton, so
 * `startOcr` relies on `initLicense` and `initModel` having succeeded, and `releaseModel` tears
 * that state down. Failures are not thrown to callers: they are logged through ZMASLog, with text
 * built by `getMsg`, and turned into false or an empty phone number.
 */
package com.brivitro.tuxi.jointdist.ocr

import android.content.Context
import com.baidu.vis.ocrexpressreceipt.Predictor
import com.baidu.vis.ocrexpressreceipt.SDKExceptions
import com.baidu.vis.unified.license.AndroidLicenser
import com.brivitro.framework.zmas.ZMASLog

object PredictorWrapper {

    /**
     * 初始化SDK的license
     */
    fun initLicense(context: Context): Boolean {
        val tag: String? = "module_baidu_ocr"
        val billCode = ""

        // Authorisation succeeds only when the result equals `ErrorCode.SUCCESS`. On any other
        // code the licenser's message for the predictor's algorithm id is logged, and the method
        // returns false.
        val ret = Predictor.getInstance().authFromFile(context, "jointdist", "jointdist", false)
        return if (ret != AndroidLicenser.ErrorCode.SUCCESS) {
            val errMsg = "initLicense ErrorMsg = " + AndroidLicenser.getInstance().getErrorMsg(Predictor.getAlgorithmId())
            ZMASLog.info(getMsg(tag, billCode, errMsg), tag, "Default")
            false
        } else {
            true
        }
    }

    /**
     * 初始化SDK的模型
     */
    fun initModel(context: Context): Boolean {
        val tag: String? = "module_baidu_ocr"
        val billCode = ""
        var result = false
        try {
            // These settings are applied to the shared instance before the model loads from the
            // assets directory. A status of 0 sets result to true; any other status, or any thrown
            // Exception, leaves it false.
            Predictor.getInstance().enableUsingBarcode()
            Predictor.getInstance().setmBytesType(1)
            Predictor.getInstance().isReWriteIfExist(true)
            val status = Predictor.getInstance()
                .initModelFromAssets(context, "ocrexpressreceipt_models", 2)
            if (status != 0) {
                val errMsg = "initModel error = $status"
                ZMASLog.info(getMsg(tag, billCode, errMsg), tag, "Default")
            } else {
                result = true
            }
        } catch (e: Exception) {
            val errMsg = "initModel error = ${e.message}"
            ZMASLog.info(getMsg(tag, billCode, errMsg), tag, "Default")
            e.printStackTrace()
        }
        return result

    }

    /**
     * 释放SDK模型
     */
    fun releaseModel() {
        val tag: String? = "module_baidu_ocr"
        val billCode = ""
        try {
            // Catching the license, not-init and generic exceptions means a release with no prior
            // successful init is only logged and never thrown.
            Predictor.getInstance().modelRelease()
        } catch (e: SDKExceptions.IlleagleLicense) {
            val errMsg = "releaseModel illegalLicense = ${e.message}"
            ZMASLog.info(getMsg(tag, billCode, errMsg), tag, "Default")
            e.printStackTrace()
        } catch (e: SDKExceptions.NotInit) {
            val errMsg = "releaseModel notInit = ${e.message}"
            ZMASLog.info(getMsg(tag, billCode, errMsg), tag, "Default")

            e.printStackTrace()
        } catch (e: Exception) {
            val errMsg = "releaseModel Exception = ${e.message}"
            ZMASLog.info(getMsg(tag, billCode, errMsg), tag, "Default")

            e.printStackTrace()
        }
    }

    /**
     * input: NV21格式的面单图像数据及宽高
     * output： 识别到的第一个非空收件人电话号码，失败时返回空串
     */
    @Synchronized
    fun startOcr(context: Context?, data: ByteArray?, width: Int, height: Int): String {
        // `@Synchronized` on the object means concurrent frames run recognition one at a time
        // against the shared predictor.
        val tag: String? = "module_baidu_ocr"
        val billCode = ""
        var phoneNum = ""
        // Null data or context skips recognition and returns the initial value. Only the four SDK
        // exceptions listed below are caught; any other exception reaches the caller.
        if (data != null && context != null) {
            try {

                // A null prediction result skips the lookup, so phoneNum keeps its initial value.
                Predictor.getInstance().predictWithNV21(
                    context, data, width, height,
                    Predictor.UIImageOrientation.UIImageOrientationRight, true
                )?.let {
                    // The first entry with a non-empty result wins. For entries whose results are
                    // "" and "x", phoneNum becomes "x".
                    it.recipientPhoneNumber.find { (it.result.length > 0) }?.let {
                        phoneNum = it.result
                    }
                }

            } catch (e: SDKExceptions.IlleagleLicense) {
                var msg = "startOcr fail \u6388\u6743\u9519\u8bef"
                ZMASLog.info(getMsg(tag, billCode, msg), tag, "Default")
                e.printStackTrace()
            } catch (e: SDKExceptions.NotInit) {
                var msg = "startOcr fail \u6388\u6743\u9519\u8bef"
                ZMASLog.info(getMsg(tag, billCode, msg), tag, "Default")
                e.printStackTrace()
            } catch (e: SDKExceptions.NV21BytesLengthNotMatch) {
                val msg = "startOcr SDKExceptions.NV21BytesLengthNotMatch${e.message}"
                ZMASLog.info(getMsg(tag, billCode, msg), tag, "Default")
                e.printStackTrace()
            } catch (e: SDKExceptions.RGBABytesLengthNotMatch) {
                val msg = "startOcr SDKExceptions.RGBABytesLengthNotMatch${e.message}"
                ZMASLog.info(getMsg(tag, billCode, msg), tag, "Default")
                e.printStackTrace()
            }
        }
        return phoneNum
    }

    /**
     * 拼接日志内容，billCode为空时省略
     */
    private fun getMsg(tag: String?, billCode: String?, msg: String): String {
        // `isNullOrBlank` makes a null, empty or whitespace billCode drop that field, giving
        // "tag,msg".
        return if (billCode.isNullOrBlank()) {
            "$tag,$msg"
        } else {
            "$tag,billCode = $billCode,$msg"
        }
    }
}
