/*
 * Drives a barcode reader from an Android activity and turns its decode results into strings for a
 * listener. open creates the reader, registers this object for decode callbacks and writes two
 * parameters; it must succeed before the decode, parameter and preview calls, which all use that
 * reader. startDecode moves state from idle to decode, and the reader then calls onDecodeComplete,
 * which unpacks the bytes, converts them with the chosen charset and calls the listener. The state
 * field and the mIsDecoding flag gate the start and stop calls, and setIdle stops whatever the
 * current state says is running.
 */
package com.evrovel.hardware.scanner.id;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.evrovel.hardware.util.BitmapUtil;
import com.motorolasolutions.adc.decoder.BarCodeReader;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * SE4500 扫描头，可适用特殊条码，PDF等
 */
@NBSInstrumented
public class IdScannerUtil4 implements BarCodeReader.DecodeCallback, BarCodeReader.VideoCallback{

    static {
        // The three native libraries load once, at class initialisation; a missing one is only
        // logged and class loading goes on.
        try {
            System.loadLibrary("IAL");
            System.loadLibrary("SDL");
            System.loadLibrary("barcodereader");
        } catch (UnsatisfiedLinkError e) {
            Log.e("MotoSE4500Device", "WARNING: Could not loadLibrary");
        }
    }

    public IdScannerUtil4(Activity context) {
        this.mContext = context;
    }

    /**
     * Held so that the constructor stores the activity; no method here reads it.
     */
    private Activity mContext;
    private BarCodeReader mBarCodeReader;
    private Scanner2Wei.Scanner2weiListener scanListener;
    /**
     * open sets this true before the reader exists and close sets it false; startDecode and
     * stopDecode do nothing while it is false.
     */
    private boolean mScanEnable = false;
    /**
     * Set by startDecode and cleared only by onDecodeComplete or close, so it can stay true after
     * setIdle has already returned state to idle.
     */
    private boolean mIsDecoding = false;
    /**
     * resetTrigger is the only writer here and sets 0; the values 7 and 9 are what isHandsFree and
     * isAutoAim compare against.
     */
    private int trigMode = 0;
    private int state = STATE_IDLE;
    private static final boolean DEBUG = true;

    private static final String TAG = "MotoSE4500Device";
    private static final int STATE_IDLE = 0;
    private static final int STATE_DECODE = 1;
    private static final int STATE_HANDSFREE = 2;
    private static final int STATE_PREVIEW = 3;
    private static final int STATE_SNAPSHOT = 4;
    private static final int STATE_VIDEO = 5;
    private static final int STATE_NORETURN = 6;

    private int mCodingFormat = CODING_FORMAT_UNICODE;
    public static final int CODING_FORMAT_UNICODE = 0;
    public static final int CODING_FORMAT_GBK = 1;

    /**
     * CODING_FORMAT_UNICODE and any unknown value use the platform default charset; GBK falls back
     * to that default if unsupported. trim also strips trailing zero bytes, such as the
     * zero-filled tail of the segment buffer.
     */
    private String decodeByteToString(byte[] data) {
        String result = "";
        switch (mCodingFormat) {
            case CODING_FORMAT_UNICODE:
                result = new String(data);
                break;
            case CODING_FORMAT_GBK:
                try {
                    result = new String(data, "GBK");
                } catch (UnsupportedEncodingException e) {
                    result = new String(data);
                }
                break;
            default:
                result = new String(data);
                break;
        }
        return result.trim();
    }

    private boolean isHandsFree() {
        return trigMode == 7;
    }

    /**
     * In this mode and in the hands-free one, onDecodeComplete leaves the reader decoding after a
     * result.
     */
    private boolean isAutoAim() {
        return trigMode == 9;
    }

    /**
     * Returns the source bitmap itself if createBitmap yields null.
     */
    private Bitmap rotated(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotaBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        if (rotaBitmap == null)
            return bitmap;
        else
            return rotaBitmap;
    }

    /**
     * Returns the previous state value, except 0 for idle, snapshot or any unknown state such as
     * NORETURN. Because state is reset before stopping, a failing stopDecode that calls close sees
     * idle there and does not stop again; for example, it returns 5 from video, 0 from NORETURN.
     */
    private int setIdle() {
        int ret = state;
        state = STATE_IDLE;
        switch (ret) {
            case STATE_IDLE:
                ret = 0;
                break;
            case STATE_DECODE:
            case STATE_HANDSFREE:
                try {
                    Log.d(TAG, "stoppedDecode");
                    mBarCodeReader.stopDecode();
                } catch (Exception e) {
                    close();
                    open();
                    Log.e(TAG, "excp:" + e);
                }
                break;
            // A running preview is stopped and then a picture is taken with a null callback.
            case STATE_PREVIEW:
                mBarCodeReader.stopPreview();
                mBarCodeReader.takePicture(null);
                break;
            case STATE_SNAPSHOT:
                ret = 0;
                break;
            case STATE_VIDEO:
                mBarCodeReader.stopPreview();
                break;
            default:
                ret = 0;
        }
        return ret;
    }

    /**
     * 关闭扫描头
     */
    public boolean close() {
        // A second call finds the reader already null and only clears the flags.
        setIdle();
        mScanEnable = false;
        mIsDecoding = false;
        if (mBarCodeReader != null) {
            mBarCodeReader.release();
            mBarCodeReader = null;
        }
        return true;
    }

    /**
     * 获取相关参数
     * 详情请参见BarCodeReader相关说明
     * @param value
     * @return
     */
    public int doGetParam(int value) {
        // Only NumberFormatException is mapped to -1; other exceptions from the reader propagate.
        int ret = 0;
        try {
            ret = mBarCodeReader.getNumParameter(value);
        } catch (NumberFormatException e) {
           Log.e(TAG, "get param Exception:" + e);
            return -1;
        }
        return ret;
    }

    /**
     * 设置相关参数
     * @param param 详情请参见BarCodeReader相关说明
     * @param value 详情请参见BarCodeReader相关说明
     * @return
     */
    public int doSetParam(int param, int value) {
        try {
            return mBarCodeReader.setParameter(param, value);
        } catch (NumberFormatException e) {
            Log.e(TAG, "set param Exception:" + e);
            return -1;
        }
    }

    /**
     * Saves the last decode image as temp2.jpg, reads it back with 200 by 200 passed to
     * BitmapUtil, and hands it over unrotated. If the load fails or no listener is set, it returns
     * without restarting. With auto scan on, it blocks the calling thread for autoScanWaitTime
     * before starting the next decode; an interrupt just ends the wait early.
     */
    public void getPicture() {
        saveBarcodeImage();
        Bitmap bmp = BitmapUtil.getBitmapFromPath(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp2.jpg", 200, 200);
        if (bmp == null || scanListener == null)
            return;
        scanListener.getPicture(rotated(bmp, 0));
        if (ScannerConfig.isAutoScan) {
            try {
                Thread.sleep(ScannerConfig.autoScanWaitTime);
            } catch (InterruptedException e) {

            }
            startDecode();
        }
    }

    @Override
    public void onDecodeComplete(int symbology, int length, byte[] data,
                                 BarCodeReader reader) {
        // A plain decode, or one a refused start marked NORETURN, returns to idle here; hands-free
        // and other states stay as they are until setIdle runs.
        if (state == STATE_DECODE || state == STATE_NORETURN)
            state = STATE_IDLE;
        if (length > 0) {// There is result
            // Plain trigger modes stop the reader after one result; state is left as set above.
            if (!(isHandsFree()) && !(isAutoAim())) {
                mBarCodeReader.stopDecode();
            }

            // This branch passes the whole data array, ignoring length.
            if (symbology == 105) {
                mIsDecoding = false;
                /**返回结果**/
                if (scanListener != null)
                    scanListener.getScanData(decodeByteToString(data));
            } else if (symbology == 153) {
                // Layout read here: byte 0 a file id, byte 1 the symbol count, then per symbol two
                // skipped index bytes, one length byte and that many data bytes. For data {id, 2,
                // a, b, 3, x, y, z, c, d, 1, w} the result is xyzw followed by eight zeros, which
                // trim removes.
                byte[] result = null;
                int pdfFileID = 0, totalSymbols = 0, dataLength = 0, dataIndex = 0, symbolEntry = 0;
                int resultLength = 0;
                // With fewer than two bytes the count stays 0, so the listener gets an empty
                // string.
                if (data.length >= 2) {
                    pdfFileID = data[0];
                    totalSymbols = data[1] & 0xFF;
                }
                result = new byte[data.length]; // large enough for all segments

                dataIndex = 2;
                for (symbolEntry = 0; symbolEntry < totalSymbols; ++symbolEntry) {
                    // Stops once fewer than three bytes remain for an entry header.
                    if (data.length - dataIndex < 3)
                        break;
                    dataIndex += 2; // skip Symbol index
                    dataLength = data[dataIndex++] & 0xFF;
                    // A segment longer than the bytes left ends the loop, keeping what was already
                    // copied.
                    if (dataLength > data.length - dataIndex
                            || dataLength > result.length - resultLength)
                        break;
                    System.arraycopy(data, dataIndex, result, resultLength, dataLength);
                    resultLength += dataLength;
                    dataIndex += dataLength;
                }
                if (resultLength < result.length)
                    result[resultLength] = 0;
                mIsDecoding = false;
                /**返回结果**/
                if (scanListener != null)
                    scanListener.getScanData(decodeByteToString(result));
            } else {
                // Copies only the first length bytes, dropping anything the reader put after them.
                byte[] temp = new byte[length];
                System.arraycopy(data, 0, temp, 0, length);
                mIsDecoding = false;
                /**返回结果**/
                if (scanListener != null)
                    scanListener.getScanData(decodeByteToString(temp));
            }
        } else if (length == 0) {
            // Zero means a timeout and -1 a cancel; every outcome clears mIsDecoding so
            // startDecode can run again.
            Log.e(TAG, "decode timed out");
            mIsDecoding = false;
        } else if (length == -1) {
            Log.e(TAG, "decode cancelled");
            mIsDecoding = false;
        } else {
            mIsDecoding = false;
        }
    }

    /**
     * Reader events are ignored.
     */
    @Override
    public void onEvent(int event, int info, byte[] data, BarCodeReader reader) {

    }

    /**
     * 打开扫描头
     * @return
     */
    public boolean open() {
        // A repeat call returns true without touching the existing reader.
        if (mScanEnable) {
            Log.e(TAG, "already opened");
            return mScanEnable;
        }
        // Set first so that, if setup throws, close clears it again and open returns false.
        mScanEnable = true;
        try {
            mBarCodeReader = BarCodeReader.open(1);
            if (mBarCodeReader == null) {
                Log.e(TAG, "open failed");
                mScanEnable = false;
                return false;
            }
            // The two parameter writes follow the callback registration and their results are not
            // checked.
            mBarCodeReader.setDecodeCallback(this);
            doSetParam(765, 0);
            doSetParam(905, 1);
        } catch (Exception e) {
            Log.e(TAG, "open excp:" + e);
            close();
        }
        return mScanEnable;
    }

    @Override
    public void onVideoFrame(int format, int width, int height, byte[] data,
                             BarCodeReader reader) {
        NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
    }

    // Trigger to normal
    public void resetTrigger() {
        doSetParam(138, 0);
        trigMode = 0;
    }

    /**
     * Overwrites temp2.jpg in the temp folder with the raw image bytes, creating the folder if
     * needed. Failures are only printed, so getPicture still goes on to read whatever file is
     * there.
     */
    public void saveBarcodeImage() {
        FileOutputStream fos = null;
        try {
            byte[] picture = mBarCodeReader.getLastDecImage();
            File targetLocation = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP);
            if (!targetLocation.exists()) {
                targetLocation.mkdirs();
            }
            File newFile = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP, "temp2.jpg");
            fos = new FileOutputStream(newFile);
            fos.write(picture);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置字符集合
     * @param codingFormat  0：utf-8  1：gbk
     * @return 0：成功  -1：参数无效
     */
    public int setCodingFormat(int codingFormat) {
        // 0 selects CODING_FORMAT_UNICODE, which decodes with the platform default charset, and 1
        // selects GBK. Any other value returns -1 and keeps the current format.
        int retval = -1;
        switch (codingFormat) {
            case 0:
                mCodingFormat = CODING_FORMAT_UNICODE;
                retval = 0;
                break;
            case 1:
                mCodingFormat = CODING_FORMAT_GBK;
                retval = 0;
                break;
            default:
                retval = -1;
                break;
        }
        return retval;
    }

    public void setScanListener(Scanner.ScannerListener scanListener) {
        // A listener of any other ScannerListener type throws ClassCastException here.
        this.scanListener = (Scanner2Wei.Scanner2weiListener)scanListener;
    }

    public void startDecode() {
        if (!mScanEnable) {
            Log.d(TAG, "scan not opened");
            return;
        }
        // A request made while decoding marks the state NORETURN, which makes a later stopDecode
        // do nothing until the decode completes or setIdle resets it; a running preview keeps its
        // state.
        if (state != STATE_IDLE) {
            Log.d(TAG, "state not STATE_IDLE");
            if (state == STATE_DECODE)
                state = STATE_NORETURN;
            return;
        }
        // Covers an idle state whose last decode has not yet reported back, since setIdle does not
        // clear this flag.
        if (mIsDecoding) {
            Log.d(TAG, "decoding, please wait");
            return;
        }
        try {
            Log.d(TAG, "startDecode");
            state = STATE_DECODE;
            mIsDecoding = true;
            mBarCodeReader.startDecode();
        } catch (Exception e) {
            // close resets state and both flags, then open creates a fresh reader; the failed
            // request is not retried.
            close();
            open();
            Log.e(TAG, "excp:" + e);
        }
    }

    public void startPreview() {
        // Starts only from idle, snapshot or NORETURN; otherwise it stops the running work and
        // returns, so a second call is needed. For example, while decoding, the first call stops
        // the decode and the second starts video.
        if (setIdle() != 0)
            return;
        resetTrigger();
        state = STATE_VIDEO;
        // This object is registered as the video callback, so frames arrive in onVideoFrame.
        mBarCodeReader.startVideoCapture(this);
    }

    public void stopDecode() {
        Log.d(TAG, "stopDecode");
        if (!mScanEnable) {
            Log.d(TAG, "scan not open ");
            return;
        }
        if (state == STATE_NORETURN) {
            Log.d(TAG, "scan not startDecode ");
            return;
        }
        // The enable and NORETURN checks come before this one, and only then does setIdle stop the
        // decode.
        if (!mIsDecoding) {
            Log.d(TAG, "not Decoding");
            return;
        }
        setIdle();
    }

    public void stopPreview() {
        // Unlike stopDecode this has no guards, so it also stops a decode; from preview it takes a
        // picture after stopping.
        setIdle();
    }

}
