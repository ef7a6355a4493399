/*
 * Wraps a BarCodeReader for trigger-driven decoding, turning decoded bytes into text and sending
 * text and the last decoded image to a Scanner2wei listener. open acquires the reader and
 * registers this object as its decode callback. startDecode arms a 10-second handler watchdog and
 * sets state to DECODE. onDecodeComplete unpacks the result, returns state to idle and cancels the
 * watchdog. The fields state, mIsDecoding, mScanEnable and the static decCount are shared by
 * callers, the decode callback and the handler. If the watchdog fires while state is not idle, the
 * reader is released and reopened.
 */
package com.evrovel.hardware.scanner.id;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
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
import java.util.Arrays;

@NBSInstrumented
public class IdScannerUtil5 implements BarCodeReader.DecodeCallback, BarCodeReader.VideoCallback {
    static {
        // A missing native library is only logged, so class initialisation still completes.
        try {
            System.loadLibrary("IAL");
            System.loadLibrary("SDL");
            System.loadLibrary("barcodereader");
        } catch (UnsatisfiedLinkError e) {
            Log.d("012", "WARNING: Could not loadLibrary");
        }
    }

    /**
     * These values select how decodeByteToString builds strings, and setCodingFormat accepts only
     * them.
     */
    public static final int CODING_FORMAT_UNICODE = 0;
    public static final int CODING_FORMAT_GBK = 1;

    private static final String TAG = "012";
    private static final boolean DEBUG = true;
    /**
     * Only IDLE, DECODE and FALSE are ever assigned here; the other values are only tested in
     * setIdle.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DECODE = 1;
    private static final int STATE_HANDSFREE = 2;
    private static final int STATE_PREVIEW = 3;
    private static final int STATE_SNAPSHOT = 4;
    private static final int STATE_VIDEO = 5;
    private static final int STATE_FALSE = 6;

    /**
     * True from a successful open until close; open uses it to refuse a second open.
     */
    private boolean mScanEnable = false;
    /**
     * Set by startDecode and cleared by the decode callback or close, so a second startDecode is
     * refused while a decode is running.
     */
    private boolean mIsDecoding = false;
    private Scanner2Wei.Scanner2weiListener scanListener;
    /**
     * Only resetTrigger writes this; isHandsFree and isAutoAim compare it to 7 and 9.
     */
    private int trigMode = 0;
    private BarCodeReader mBarCodeReader;
    private int state = STATE_IDLE;
    /**
     * Counts startDecode calls and is reset to 0 whenever the reader is reopened after an error.
     */
    private long decode_count = 0;
    private Context mContext;
    /**
     * Static, so every instance shares it.
     */
    private static int decCount = 0;

    private int mCodingFormat = CODING_FORMAT_UNICODE;

    public IdScannerUtil5(Activity activity) {
        this.mContext = activity;
    }

    @Override
    public void onDecodeComplete(int symbology, int result, byte[] data, BarCodeReader reader) {
        // With result -3 the symbology argument is stored as a count; for example, symbology 2
        // gives decCount 2, which forces the close and reopen below.
        if (result == -3) decCount = symbology;
        Log.d(TAG, "decCount:" + decCount);
        if (decCount > 1) {
            Log.d(TAG, "decCount>1");
            close();
            open();
            decode_count = 0;
        }
        // Only DECODE and FALSE go back to idle, so the next startDecode is accepted.
        if (decCount <= 1 && (state == STATE_DECODE || state == STATE_FALSE)) state = STATE_IDLE;

        if (result > 0) {
            // The image is sent to the listener before the decoded text.
            getLastDecImage();
            if (!isHandsFree() && !isAutoAim()) {
                mBarCodeReader.stopDecode();
            }
            // For symbology 105 the whole data array becomes text, ignoring result.
            if (symbology == 105) {
                if (scanListener != null) scanListener.getScanData(decodeByteToString(data));
                mIsDecoding = false;
            } else if (symbology == 153) {
                // Packed segments: count at data[1], each segment prefixed by its length
                int unpackCount = data.length > 1 ? data[1] : 0;
                int curIndex = 2;
                int storeIndex = 0;
                int len;
                byte[] rdata = new byte[data.length];

                // Each segment skips two header bytes and then reads a length byte. For example,
                // data {x,2,a,b,3,'A','B','C',c,d,1,'D'} copies "ABC" and then "D", ending with
                // storeIndex 4 and the text "ABCD".
                for (int i = 0; i < unpackCount; i++) {
                    // Stops when fewer than three bytes remain for the two skipped bytes plus the
                    // length byte.
                    if (curIndex + 3 > data.length) break;
                    curIndex += 2;
                    len = data[curIndex++];
                    // A negative length (a byte above 127 read as signed) or a length running past
                    // the end stops unpacking, and segments already copied are kept.
                    if (len < 0 || len > data.length - curIndex) break;

                    System.arraycopy(data, curIndex, rdata, storeIndex, len);
                    storeIndex += len;
                    curIndex += len;
                }

                // rdata keeps the full input length; only the bytes before storeIndex are passed
                // to the string conversion.
                if (storeIndex < rdata.length) rdata[storeIndex] = '\0';
                if (scanListener != null) scanListener.getScanData(decodeByteToString(Arrays.copyOf(rdata, storeIndex)));
                mIsDecoding = false;
            } else {
                // Here result is taken as the payload length, so only the first result bytes
                // become text.
                byte[] data_tmp = new byte[result];
                System.arraycopy(data, 0, data_tmp, 0, result);
                if (scanListener != null) scanListener.getScanData(decodeByteToString(data_tmp));
                mIsDecoding = false;
            }
        } else if (result != -1) {
            switch (result) {
                case 0:
                    Log.d(TAG, "decode timed out");
                    mIsDecoding = false;
                    decCount = 0;
                    break;
                // This also catches -3, so decCount returns to 0 after the reopen check above.
                default:
                    mIsDecoding = false;
                    decCount = 0;
                    break;
            }
        } else {
            Log.d(TAG, "decode cancelled");
            mIsDecoding = false;
            decCount = 0;
        }
        // Cancels the watchdog message that startDecode posted with what 0.
        mHander.removeMessages(0);
    }

    @Override
    public void onEvent(int event, int info, byte[] data, BarCodeReader reader) {
    }

    @Override
    public void onVideoFrame(int width, int height, int camerId, byte[] data, BarCodeReader reader) {
        NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
    }

    /**
     * Returns true when already open or newly opened. A null reader returns false, and so does an
     * exception, because close clears mScanEnable.
     */
    public boolean open() {
        if (!mScanEnable) {
            mScanEnable = true;
        } else {
            Log.d(TAG, "already opened");
            return mScanEnable;
        }
        try {
            mBarCodeReader = BarCodeReader.open(1);
            if (mBarCodeReader == null) {
                Log.d(TAG, "open failed");
                mScanEnable = false;
                return false;
            }
            mBarCodeReader.setDecodeCallback(this);
            doSetParam(765, 0);
            doSetParam(905, 1);
        } catch (Exception excp) {
            Log.d(TAG, "open excp:" + excp);
            close();
        }
        return mScanEnable;
    }

    /**
     * UNICODE uses the platform default charset. GBK falls back to the default charset if GBK is
     * unsupported, and an unknown format also uses the default.
     */
    private String decodeByteToString(byte[] rdata) {
        String scanResult;
        if (mCodingFormat == CODING_FORMAT_UNICODE) {
            scanResult = new String(rdata);
        } else if (mCodingFormat == CODING_FORMAT_GBK) {
            try {
                scanResult = new String(rdata, "GBK");
            } catch (UnsupportedEncodingException e) {
                scanResult = new String(rdata);
            }
        } else {
            scanResult = new String(rdata);
        }
        return scanResult;
    }

    private boolean isHandsFree() {
         return trigMode == 7;
    }

    private boolean isAutoAim(){
        return trigMode == 9;
    }

    /**
     * Returns 0 when the format is accepted; -1 leaves the current format unchanged.
     */
    public int setCodingFormat(int codingFormat) {
        if (codingFormat == CODING_FORMAT_UNICODE) {
            mCodingFormat = CODING_FORMAT_UNICODE;
            return 0;
        } else if (codingFormat == CODING_FORMAT_GBK) {
            mCodingFormat = CODING_FORMAT_GBK;
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * A listener that is not a Scanner2weiListener fails with ClassCastException here; null is
     * stored as is.
     */
    public void setScanListener(Scanner.ScannerListener callback) {
        this.scanListener = (Scanner2Wei.Scanner2weiListener) callback;
    }

    /**
     * Needs an open reader, because mBarCodeReader is null after close. Only NumberFormatException
     * is mapped to -1; other exceptions propagate to the caller.
     */
    public int doSetParam(int nKey, int nVal) {
        int i = 0;
        try {
            i = mBarCodeReader.setParameter(nKey, nVal);
        } catch (NumberFormatException e) {
            Log.d(TAG, "set param Exception:" + e);
            i = -1;
        }
        return i;
    }

    public int doGetParam(int nKey) {
        int val = 0;
        try {
            val = mBarCodeReader.getNumParameter(nKey);
        } catch (NumberFormatException e) {
            Log.d(TAG, "get param Exception:" + e);
            val = -1;
        }
        return val;
    }

    /**
     * Writes 0 to parameter 138 and mirrors it in trigMode, so the decode callback then stops
     * decoding itself.
     */
    public void resetTrigger() {
        int mode = 0;
        doSetParam(138, mode);
        this.trigMode = mode;
    }

    public void startDecode() {
        if (!mScanEnable) {
            Log.d(TAG, "scan not opened");
            return;
        }
        // Marking FALSE lets the next decode callback return state to idle, and makes stopDecode
        // ignore the request.
        if (state != STATE_IDLE) {
            Log.d(TAG, "state not STATE_IDLE");
            state = STATE_FALSE;
            return;
        }
        if (mIsDecoding) {
            Log.d(TAG, "decoding, please wait");
            return;
        }
        try {
            Log.d(TAG, "startDecode");
            // Watchdog: if no decode result arrives within 10000 ms, mHander resets and reopens
            // the reader.
            mHander.sendEmptyMessageDelayed(0, 10000);
            state = STATE_DECODE;
            mIsDecoding = true;
            decCount = 0;
            decode_count++;
            mBarCodeReader.startDecode();
        } catch (Exception e) {
            Log.d(TAG, "excp:" + e);
            decode_count = 0;
            close();
            open();
        }
    }

    public void stopDecode() {
        Log.d(TAG, "stopDecode");
        if (!mScanEnable) {
            Log.d(TAG, "scan not open ");
            return;
        } else if (state == STATE_FALSE) {
            return;
        } else if (!mIsDecoding) {
            Log.d(TAG, "not Decoding");
            return;
        }
        // mIsDecoding stays set here; the decode callback that follows the stop clears it.
        setIdle();
    }

    public void getLastDecImage() {
        byte image[];
        Bitmap btp;
        image = mBarCodeReader.getLastDecImage();
        // Assumes the reader returns a non-null array; an empty array sends no picture, and
        // neither do bytes that cannot be decoded.
        if (image.length > 0) {
            btp = NBSBitmapFactoryInstrumentation.decodeByteArray(image, 0, image.length);
            if (btp != null && scanListener != null) {
                btp = rotated(btp, 0);
                scanListener.getPicture(btp);
            }
        }
    }

    /**
     * Every caller passes 0 degrees, giving an unrotated copy; the source is returned if
     * createBitmap yields null.
     */
    private Bitmap rotated(Bitmap bitmap, int degree) {
        Matrix mat = new Matrix();
        mat.postRotate(degree);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
        return newBitmap != null ? newBitmap : bitmap;
    }

    /**
     * Round-trips the last decoded image through temp2.jpg and reads it back with the 200, 200
     * arguments. In auto-scan mode it sleeps on the calling thread for autoScanWaitTime and then
     * starts the next decode.
     */
    public void getPicture() {
        saveBarcodeImage();

        Bitmap bitmap = BitmapUtil.getBitmapFromPath(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp2.jpg",
                200, 200);
        if (bitmap != null && scanListener != null) {
            scanListener.getPicture(rotated(bitmap, 0));
            if (ScannerConfig.isAutoScan) {
                try {
                    Thread.sleep(ScannerConfig.autoScanWaitTime);
                } catch (InterruptedException e) {
                }
                startDecode();
            }
        }
    }

    /**
     * Overwrites temp2.jpg on every call. Any failure, including a null image, is only printed,
     * and the stream is closed in finally.
     */
    public void saveBarcodeImage() {
        FileOutputStream fos = null;
        try {
            byte image[] = mBarCodeReader.getLastDecImage();
            File dir = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP);
            if (!dir.exists()) dir.mkdirs();
            File file = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP, "temp2.jpg");
            fos = new FileOutputStream(file);
            fos.write(image);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * setIdle runs first because it may still call the reader before release. The method always
     * returns true.
     */
    public boolean close() {
        setIdle();
        Log.d(TAG, "close");
        mScanEnable = false;
        mIsDecoding = false;
        if (mBarCodeReader != null) {
            mBarCodeReader.release();
            mBarCodeReader = null;
        }
        return true;
    }

    /**
     * Returns the previous state for VIDEO, PREVIEW, DECODE and HANDSFREE, and 0 for every other
     * state, SNAPSHOT included.
     */
    private int setIdle() {
        int prevState = state;
        state = STATE_IDLE;
        switch (prevState) {
            case STATE_SNAPSHOT:
                break;
            case STATE_VIDEO:
                mBarCodeReader.stopPreview();
                return prevState;
            case STATE_PREVIEW:
                mBarCodeReader.stopPreview();
                mBarCodeReader.takePicture(null);
                return prevState;
            case STATE_DECODE:
            case STATE_HANDSFREE:
                try {
                    decCount = 0;
                    mBarCodeReader.stopDecode();
                    Log.d(TAG, "stopDecode");
                } catch (Exception e) {
                    Log.d(TAG, "excp:" + e);
                    decode_count = 0;
                    close();
                    open();
                }
                return prevState;
        }
        return 0;
    }

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that constructs
     * this object, which must have one.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // At timeout, any state other than idle means no result arrived; the reader is dropped
            // without calling stopDecode.
            switch (state) {
                default:
                    Log.d(TAG, "already error");
                    // The fields are cleared directly instead of through close, so setIdle never
                    // touches the stuck reader; open then proceeds because mScanEnable is false.
                    state = STATE_IDLE;
                    mScanEnable = false;
                    mIsDecoding = false;
                    if (mBarCodeReader != null) {
                        mBarCodeReader.release();
                        mBarCodeReader = null;
                    }
                    Log.d(TAG, "already ddddddd");
                    open();
                    break;
                case STATE_IDLE:
                    break;
            }
        }
    };
}
