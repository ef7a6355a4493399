package com.evrovel.hardware.scanner.sb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.evrovel.hardware.scanner.id.ScanErrorLog;
import com.evrovel.hardware.util.BitmapUtil;
import com.motorolasolutions.adc.decoder.BarCodeReader;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Drives a Motorola BarCodeReader decoder loaded from native libraries and delivers decoded
 * barcodes, optionally with the decode image, to a Scanner2weiListener. open creates the reader
 * and registers this object as its decode callback. startDecode then runs one decode, guarded by
 * mScanEnable, state and mIsDecoding, and the reader answers through onDecodeComplete. That
 * callback rebuilds the barcode bytes, converts them with the chosen charset and, under auto-scan,
 * starts the next decode. Images pass through a temp2.jpg file that saveBarcodeImage writes and
 * that getBitmap and getPicture read back.
 */
@SuppressLint("NewApi")
@NBSInstrumented
public class MotoSE4500Device implements BarCodeReader.DecodeCallback, BarCodeReader.VideoCallback {

    /**
     * These are the only values setCodingFormat accepts. UNICODE decodes with the platform default
     * charset.
     */
    public static final int CODING_FORMAT_UNICODE = 0;
    public static final int CODING_FORMAT_GBK = 1;

    private static final boolean DEBUG = true;
    private static final String TAG = "MotoSE4500Device";

    private Context mContext;
    private CycleScanControl cs;

    private BarCodeReader mBarCodeReader;
    /**
     * True from a successful open until close or a failed open; startDecode and stopDecode do
     * nothing while it is false.
     */
    private boolean mScanEnable = false;
    /**
     * Set just before the reader starts decoding and cleared on completion, cancel, timeout,
     * stopDecode and close, so it blocks overlapping startDecode calls.
     */
    private boolean mIsDecoding = false;
    /**
     * isHandsFree compares it with 7 and isAutoAim with 9; in this class only resetTrigger writes
     * it, setting it to 0.
     */
    private int trigMode = 0;
    private int state = STATE_IDLE;

    private static final int STATE_IDLE = 0;
    private static final int STATE_DECODE = 1;
    private static final int STATE_HANDSFREE = 2;
    private static final int STATE_PREVIEW = 3;
    private static final int STATE_SNAPSHOT = 4;
    private static final int STATE_VIDEO = 5;

    private int mCodingFormat = CODING_FORMAT_UNICODE;

    /**
     * Typed as the two-dimensional listener, so setScanListener casts to it, and any other
     * Scanner.ScannerListener throws ClassCastException there.
     */
    private com.evrovel.hardware.scanner.Scanner2Wei.Scanner2weiListener scanListener;

    static {
        // A library that fails to load is only logged, and the class still loads.
        try {
            System.load("/system/lib/libIAL.so");
            System.load("/system/lib/libSDL.so");
            System.load("/system/lib/libbarcodereader.so");
        } catch (UnsatisfiedLinkError e) {
            if (DEBUG)
                Log.e(TAG, "WARNING: Could not loadLibrary");
        }
    }

    public MotoSE4500Device(Context context) {
        mContext = context;
        mContext.sendBroadcast(new Intent("com.android.scanservice.scan.off"));
    }

    /**
     * GBK falls back to the default charset if it is unsupported. The final trim also drops the
     * trailing zero bytes left by the 0x99 path, because trim removes characters up to U+0020.
     */
    private String decodeByteToString(byte[] mBarcode) {
        String barcode = null;
        switch (mCodingFormat) {
            case CODING_FORMAT_UNICODE:
                barcode = new String(mBarcode);
                break;
            case CODING_FORMAT_GBK:
                try {
                    barcode = new String(mBarcode, "GBK");
                } catch (UnsupportedEncodingException e) {
                    barcode = new String(mBarcode);
                }
                break;
            default:
                barcode = new String(mBarcode);
                break;
        }
        return barcode.trim();
    }

    private boolean isAutoAim() {
        return (trigMode == 9);
    }

    private boolean isHandsFree() {
        return (trigMode == 7);
    }

    /**
     * Returns null for null input. Otherwise it returns a filtered copy rotated by nDegree, or the
     * original if createBitmap returned null.
     */
    private Bitmap rotated(Bitmap bitmap, int nDegree) {
        Bitmap bmp = null;
        if (bitmap == null)
            return bmp;
        Matrix matrix = new Matrix();
        matrix.postRotate(nDegree);
        bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return (bmp != null) ? bmp : bitmap;
    }

    /**
     * Returns the state it left, except that SNAPSHOT and IDLE both report STATE_IDLE. For
     * example, from STATE_VIDEO it stops the preview and returns 5, which makes startPreview give
     * up.
     */
    private int setIdle() {
        int currentState = state;
        state = STATE_IDLE;
        switch (currentState) {
            case STATE_DECODE:
            case STATE_HANDSFREE:
                mBarCodeReader.stopDecode();
                break;
            case STATE_PREVIEW:
                mBarCodeReader.stopPreview();
                mBarCodeReader.takePicture(null);
                break;
            case STATE_VIDEO:
                mBarCodeReader.stopPreview();
                break;
            case STATE_SNAPSHOT:
            default:
                currentState = STATE_IDLE;
                break;
        }
        return currentState;
    }

    /**
     * Resets both flags so a later open starts fresh; it always returns true.
     */
    public boolean close() {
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
     * Returns -1 only when the reader call throws NumberFormatException; any other exception
     * reaches the caller.
     */
    public int doGetParam(int type) {
        int iRet = -1;
        try {
            iRet = mBarCodeReader.getNumParameter(type);
        } catch (NumberFormatException e) {
            Log.e(TAG, "get param Exception:" + e);
        }
        return iRet;
    }

    public int doSetParam(int flag, int value) {
        int iRet = -1;
        try {
            iRet = mBarCodeReader.setParameter(flag, value);
        } catch (NumberFormatException e) {
            Log.e(TAG, "set param Exception:" + e);
        }
        return iRet;
    }

    /**
     * Writes the reader's last decode image to temp2.jpg and reads it back through BitmapUtil with
     * 200 by 200 arguments.
     */
    public Bitmap getBitmap() {
        if (cs != null)
            cs.stopCycleScan();
        saveBarcodeImage();
        String path = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp2.jpg";
        File picFile = new File(path);
        return BitmapUtil.getBitmapFromFile(picFile, 200, 200);
    }

    /**
     * Makes the same file round trip as getBitmap, then sends the image rotated 180 degrees. Under
     * auto-scan it sleeps and restarts cycle scanning even when no image was produced.
     */
    public void getPicture() {
        if (cs != null)
            cs.stopCycleScan();
        saveBarcodeImage();
        String path = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp2.jpg";
        Bitmap bitmap = BitmapUtil.getBitmapFromPath(path, 200, 200);
        if (bitmap != null) {

            if (scanListener != null)
                scanListener.getPicture(rotated(bitmap, 180));
        }
        if (ScannerConfig.isAutoScan) {
            try {
                Thread.sleep(ScannerConfig.autoScanWaitTime);
            } catch (InterruptedException e) {
            }

            if (cs != null)
                cs.startCycleScan();
        }
    }

    /**
     * Decodes the reader's last decode image straight from its bytes, with no temp file.
     */
    public void getPicture2() {
        if (cs != null)
            cs.stopCycleScan();
        byte[] sCapturedImage = mBarCodeReader.getLastDecImage();
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(sCapturedImage, 0, sCapturedImage.length);
        if (bitmap != null) {

            if (scanListener != null)
                scanListener.getPicture(rotated(bitmap, 180));
        }
        if (ScannerConfig.isAutoScan) {
            try {
                Thread.sleep(ScannerConfig.autoScanWaitTime);
            } catch (InterruptedException e) {
            }

            if (cs != null)
                cs.startCycleScan();
        }
    }

    /**
     * A length above zero is a decode, -1 is a cancel and 0 is a timeout.
     */
    @Override
    public void onDecodeComplete(int symbology, int length, byte[] data,
                                 BarCodeReader reader) {
        if (state == STATE_DECODE) {
            state = STATE_IDLE;
        }
        if (length > 0) {
            // In plain trigger mode the reader is stopped after a result, while hands-free and
            // auto-aim keep decoding.
            if (!isHandsFree() && !isAutoAim()) {
                mBarCodeReader.stopDecode();
            }

            // Symbology 0x69 passes the whole data array on, not just its first length bytes.
            if (symbology == 0x69)// 'i'
            {
                mIsDecoding = false;

                if (scanListener != null) {
                    // A bitmap is attached only in two-dimensional mode, when a picture is needed
                    // and the listener is a Scanner2weiListener.
                    if (ScannerConfig.is2Wei && ScannerConfig.isNeedTakPicture()
                            && scanListener instanceof Scanner2Wei.Scanner2weiListener) {
                        Bitmap bitmap = getBitmap();
                        scanListener.getData(decodeByteToString(data), bitmap);
                    } else
                        scanListener.getScanData(decodeByteToString(data));
                    // The next decode starts only while the device is still open, and only after
                    // this callback thread sleeps for autoScanWaitTime. The check sits inside the
                    // listener test, so with no listener there is no automatic restart.
                    if (ScannerConfig.isAutoScan && mScanEnable) {
                        try {
                            Thread.sleep(ScannerConfig.autoScanWaitTime);
                        } catch (InterruptedException e) {
                        }
                        startDecode();
                    }
                }
            } else {
                byte[] mBarcode;
                // Under 0x99, data[1] is the segment count, and each segment has two skipped
                // bytes, then a length byte, then its content. For example, {0,2,
                // 0,0,3,'A','B','C', 0,0,1,'D'} copies ABC and then D, giving ABCD. A count byte
                // of 128 or more is negative as a byte, so no segment is copied.
                if (symbology == 0x99) {
                    // data[1] holds the number of segments; each segment's length sits two bytes ahead of its content
                    byte cA = data.length > 0 ? data[0] : 0;
                    byte cB = data.length > 1 ? data[1] : 0;
                    int copied = 0;
                    mBarcode = new byte[data.length];
                    int i = 0, j = 2, segmentLength = 0;
                    while (i < cB) {
                        j += 2;
                        if (j >= data.length) {
                            break;
                        }
                        segmentLength = data[j] & 0xFF;
                        j++;
                        // Stops instead of copying past the end of data or of the output buffer.
                        if (segmentLength > data.length - j || segmentLength > mBarcode.length - copied) {
                            break;
                        }
                        System.arraycopy(data, j, mBarcode, copied, segmentLength);
                        j += segmentLength;
                        copied += segmentLength;
                        i++;
                    }
                    // The new array is already zero-filled, so this terminator and any zeros after
                    // it are removed by the trim in decodeByteToString.
                    if (copied < mBarcode.length) {
                        mBarcode[copied] = 0;
                    }
                } else {
                    mBarcode = new byte[length];
                    System.arraycopy(data, 0, mBarcode, 0, length);
                }
                mIsDecoding = false;
                if (scanListener != null) {

                    if (scanListener != null) {


                        if (ScannerConfig.is2Wei && ScannerConfig.isNeedTakPicture()
                                && scanListener instanceof Scanner2Wei.Scanner2weiListener) {
                            Bitmap bitmap = getBitmap();
                            scanListener.getData(decodeByteToString(mBarcode), bitmap);
                        } else
                            scanListener.getScanData(decodeByteToString(mBarcode));
                    }
                    if (ScannerConfig.isAutoScan && mScanEnable) {
                        try {
                            Thread.sleep(ScannerConfig.autoScanWaitTime);
                        } catch (InterruptedException e) {
                        }
                        startDecode();
                    }
                }
            }
        } else {
            // Cancel and timeout only clear mIsDecoding; the listener hears nothing and auto-scan
            // does not restart.
            if (length == -1) {
                if (DEBUG)
                    Log.e(TAG, "decode cancelled");
                mIsDecoding = false;
            } else if (length == 0) {
                if (DEBUG)
                    Log.e(TAG, "decode timed out");
                mIsDecoding = false;
            }
        }
    }

    @Override
    public void onEvent(int symbology, int length, byte[] data,
                        BarCodeReader reader) {
    }

    @Override
    public void onVideoFrame(int mWidth, int mHeight, int mSize, byte[] mVideoData, BarCodeReader reader) {
        NBSBitmapFactoryInstrumentation.decodeByteArray(mVideoData, 0, mVideoData.length);
    }

    /**
     * Returns true at once if the device is already open. If BarCodeReader.open or a parameter
     * call throws, close resets mScanEnable, so the method returns false.
     */
    public boolean open() {
        if (mScanEnable) {
            Log.e(TAG, "already opened");
            return true;
        }
        mScanEnable = true;
        try {
            mBarCodeReader = BarCodeReader.open(Camera.getNumberOfCameras(), mContext);
            if (mBarCodeReader != null) {
                mBarCodeReader.setDecodeCallback(this);
                doSetParam(765, 0);
                doSetParam(905, 1);
            } else {
                Log.e(TAG, "open failed");
                mScanEnable = false;
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "open excp:" + e);
            close();
        }
        return mScanEnable;
    }

    /**
     * After this, isHandsFree and isAutoAim both report false.
     */
    public void resetTrigger() {
        doSetParam(138, 0);
        trigMode = 0;
    }

    // 保存条码图片
    public void saveBarcodeImage() {
        // Overwrites temp2.jpg with the reader's last decode image, creating the directory if
        // needed. Any failure is only printed, and the stream is closed in finally.
        FileOutputStream outStream = null;
        try {
            byte[] sCapturedImage = mBarCodeReader.getLastDecImage();

            File dir = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP);
            if (!dir.exists())
                dir.mkdirs();
            File file = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP, "temp2" + ".jpg");
            outStream = new FileOutputStream(file);
            outStream.write(sCapturedImage);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outStream != null)
                    outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 and stores the format for UNICODE or GBK. Any other value returns -1 and keeps the
     * current format.
     */
    public int setCodingFormat(int format) {
        switch (format) {
            case CODING_FORMAT_UNICODE:
            case CODING_FORMAT_GBK:
                mCodingFormat = format;
                break;
            default:
                return -1;
        }
        return 0;
    }

    public void setCycleScanControl(CycleScanControl cs) {
        this.cs = cs;
    }

    public void setScanListener(Scanner.ScannerListener scanListener) {
        this.scanListener = (Scanner2Wei.Scanner2weiListener) scanListener;
    }

    /**
     * Does nothing unless the device is open, idle and not already decoding; each guard only logs.
     */
    public void startDecode() {
        if (!mScanEnable) {
            if (DEBUG)
                Log.d(TAG, "scan not opened");
            return;
        }
        if (state != STATE_IDLE) {
            if (DEBUG) {
                Log.d(TAG, "state not STATE_IDLE");
            }
            return;
        }
        if (mIsDecoding) {
            if (DEBUG) {
                Log.d(TAG, "decoding, please wait");
            }
            return;
        }
        try {
            if (DEBUG) {
                Log.d(TAG, "startDecode");
            }
            state = STATE_DECODE;
            mIsDecoding = true;
            mBarCodeReader.startDecode();
        } catch (Exception e) {
            ScanErrorLog.logError("excp:", e, TAG);
        }
    }

    /**
     * Starts video capture only when setIdle reports it left STATE_IDLE or STATE_SNAPSHOT.
     */
    public void startPreview() {
        int state = setIdle();
        if (state != STATE_IDLE)
            return;
        resetTrigger();
        this.state = STATE_VIDEO;
        mBarCodeReader.startVideoCapture(this);
    }

    /**
     * Acts only while open and decoding. setIdle then calls the reader's stopDecode if the state
     * was DECODE or HANDSFREE.
     */
    public void stopDecode() {
        Log.d(TAG, "stopDecode");
        if (!mScanEnable) {
            Log.d(TAG, "scan not open ");
            return;
        }
        if (!mIsDecoding) {
            Log.d(TAG, "not Decoding");
            return;
        }
        mIsDecoding = false;
        mScanEnable = true;
        setIdle();
    }

    public void stopPreview() {
        setIdle();
    }
}
