/*
 * Wraps the Honeywell software decoder as one app-wide scanner: the constructor loads 48 saved
 * flags, initScan activates the license, configures the decoder from those flags and registers
 * this object as the result listener, and DestroyScan undoes that. Each decode result arrives
 * through onHSMDecodeResult, is turned into text as UTF-8 or GBK depending on a byte check, and is
 * posted on the default EventBus as a DecodeClass.
 */
package com.evrovel.hardware.scanner.kuaiShou.util;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.widget.Toast;

import com.evrovel.hardware.scanner.kuaiShou.been.DecodeClass;
import com.honeywell.barcode.ActiveCamera;
import com.honeywell.barcode.HSMDecodeResult;
import com.honeywell.barcode.HSMDecoder;
import com.honeywell.barcode.Symbology;
import com.honeywell.camera.CameraManager;
import com.honeywell.license.ActivationManager;
import com.honeywell.license.ActivationResult;
import com.honeywell.plugins.decode.DecodeResultListener;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;

public class ScanDecode implements DecodeResultListener {
    // data fields
    private static ScanDecode scanDecode = null;
    private Context context;
    private ActivationResult activationResult;
    public SharedPreferencesUitl preferencesUitl = null;
    private HSMDecoder hsmDecoder;
    private CameraManager cameraManager;
    private Camera camera;
    private Camera.Parameters parameters1;
    private int isFlagZoom = 0;
    /**
     * Entries 0 to 46 say whether Symbology.SYMS[i] is enabled; entry 47 instead picks the front
     * camera when true and the rear one when false.
     */
    private boolean[] decodeTypes = new boolean[48];
    private boolean isStart = false;
    private Object lock = new Object();
    public ScanDecode(Context mContext) {
        context = mContext;
        // Because SharedPreferencesUitl is a singleton, the file name only takes effect on its
        // first use; flags come from keys decodeType0 to decodeType47, defaulting to false.
        preferencesUitl = SharedPreferencesUitl.getInstance(context, "decoeBar");
        for (int a = 0; a < decodeTypes.length; a++) {
            decodeTypes[a] = preferencesUitl.read("decodeType" + a, false);
        }

    }
    /**
     * Creates the instance on the first call; later calls return it and ignore their context.
     */
    public static ScanDecode getInstance(Context mContext) {
            if (scanDecode==null){
                scanDecode=new ScanDecode(mContext);
            }
            return scanDecode;

    }

    /**
     * 解码成功的数据回调，显示数据
     *
     * @param results decode data.
     */
    private void displayBarcodeData(HSMDecodeResult[] results) {

        // An empty array posts nothing; when several codes are found, only the first is sent.
        if (results.length > 0) {
            HSMDecodeResult result = results[0];
            // only consider first result;
            if (isUTF8(result.getBarcodeDataBytes()))// 判断条码数据是否为UTF-8编码
            {
                try {

                    String resultStr = new String(result.getBarcodeDataBytes(), "utf8");
                    Log.i("db", "发送条码 ");
                    EventBus.getDefault().post(new DecodeClass(result.getDecodeTime(), resultStr));

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    String gbsStr = new String(result.getBarcodeDataBytes(), "gbk");
                    EventBus.getDefault().post(new DecodeClass(result.getDecodeTime(), gbsStr));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Scratch flag for isUTF8, reset at the start of every call; it records whether a valid
     * multi-byte sequence has been seen yet.
     */
    private boolean IsUtf8 = false;

    /**
     * Bytes below 0x80 are skipped, so an empty or all-ASCII array returns true. At the first bad
     * multi-byte sequence the answer is whether a valid one came earlier.
     */
    private boolean isUTF8(byte[] barcodeDataBytes) {
        IsUtf8 = false;

        for (int i = 0; i < barcodeDataBytes.length; i++) {
            if (barcodeDataBytes[i] < 0) {
                // A negative byte widens to an int with ones on the left, so the shift keeps only
                // its lead bits: 0xC3 becomes 0xFFFFFFC3, and >>> 5 gives 0x7FFFFFE, the two-byte
                // lead 110xxxxx; the next byte must shift by 6 to 0x3FFFFFE, a 10xxxxxx
                // continuation.
                if ((barcodeDataBytes[i] >>> 5) == 0x7FFFFFE) {
                    if (((i + 1) < barcodeDataBytes.length) && (barcodeDataBytes[++i] >>> 6) == 0x3FFFFFE) {
                        IsUtf8 = true;
                        continue;
                    } else {
                        // 不是UTF-8
                        if (IsUtf8) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else if ((barcodeDataBytes[i] >>> 4) == 0xFFFFFFE) {
                    if (((i + 2) < barcodeDataBytes.length)
                            && ((barcodeDataBytes[++i] >>> 6) == 0x3FFFFFE) && ((barcodeDataBytes[++i] >>> 6) == 0x3FFFFFE)) {
                        IsUtf8 = true;
                        continue;
                    } else {
                        // 不是UTF-8
                        if (IsUtf8) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else {
                    if (IsUtf8) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * 初始化扫描机，扫描参数设置
     */
    public void initScan() {
        PlaySound.initSoundPool(context);
        try {
            // The activation result is saved as its string form under the key hsmDecoder and shown
            // in a toast.
            activationResult = ActivationManager.activate(context, "YOUR_LICENSE_KEY");
         preferencesUitl.write("hsmDecoder",activationResult);

            Toast.makeText(context
                    , "Activation Result: " + activationResult, Toast.LENGTH_LONG).show();

            /*
             * Turn on/off the Aimer during soft trigger ON;
             */
            hsmDecoder = HSMDecoder.getInstance(context);
            hsmDecoder.enableAimer(false);

            hsmDecoder.enableSound(false);//扫描声音是否开启

            /*
             * Set the Overlay text;
             */
            hsmDecoder.setOverlayText("");

            /*
             * Set the Overlay text color;
             */
            hsmDecoder.setOverlayTextColor(0xFFFF0000);

            /*
             * Register a decode listener to receive results.
             */
            hsmDecoder.addResultListener(this);

            /*
             * Configure decode symbologys
             */
            for (int i = 0; i < decodeTypes.length; i++) {
                // Slot 47 holds the camera choice, so it is never passed to Symbology.SYMS.
                if (i == 47) {
                    if (decodeTypes[47]) {
                        hsmDecoder.setActiveCamera(ActiveCamera.FRONT_FACING);
                    } else {
                        hsmDecoder.setActiveCamera(ActiveCamera.REAR_FACING);
                    }
                } else {
                    if (decodeTypes[i]) {
                        hsmDecoder.enableSymbology(Symbology.SYMS[i]);
                    } else {
                        hsmDecoder.disableSymbology(Symbology.SYMS[i]);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception stops the remaining setup, so calls after the failing one are not
            // applied.
            e.printStackTrace();
        }

    }

    /**
     * Releases the camera if one is held, unregisters this listener, then disposes the decoder's
     * shared instance; the hsmDecoder field still points at the disposed decoder.
     */
    public void DestroyScan() {
        if (camera != null)
            camera.release();
        if (hsmDecoder != null) {
            hsmDecoder.removeResultListener(this);
        }

        HSMDecoder.disposeInstance();

    }

    /*
     * (non-Javadoc)
     * @see
     * com.honeywell.plugins.decode.DecodeResultListener#onHSMDecodeResult(com.
     * honeywell.barcode.HSMDecodeResult[])
     */
    @Override
    public void onHSMDecodeResult(HSMDecodeResult[] result) {

        displayBarcodeData(result);

    }

    public HSMDecoder getHsmDecoder() {
        return hsmDecoder;
    }

    public CameraManager getCameraManager() {

        return cameraManager;
    }

    public Camera getCamera() {
        return camera;
    }

    public Camera.Parameters getParameter() {
        return parameters1;
    }

}
