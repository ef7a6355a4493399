/*
 * Wraps a BarCodeReader and forwards decoded barcode text and images to a Scanner2Wei listener.
 * open() gets the reader and registers this object as its decode callback. startDecode() moves the
 * state to DECODE and arms a ten-second watchdog message. onDecodeComplete() turns the result
 * bytes into a string, cancels the watchdog and may restart cycle scanning. setIdle() stops
 * whatever the previous state was doing, and close() followed by open() is used to recover when a
 * reader call throws, when more than one code is reported, or when the watchdog fires outside
 * IDLE. open() must succeed first, because every other reader call uses mBarCodeReader without a
 * null check.
 */
package com.evrovel.hardware.scanner.id;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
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

/**
 * Drives the barcode reader engine and passes decoded data and images to a Scanner2Wei listener.
 */
@NBSInstrumented
public class IdScannerUtil6 implements BarCodeReader.DecodeCallback, BarCodeReader.VideoCallback{
    private static final String TAG = "012";
    private static final boolean DEBUG = true;

    // Coding format
    /** Set gbk coding format*/
    public static final int CODING_FORMAT_GBK= 1;
    /** Set unicode coding format */
    public static final int CODING_FORMAT_UNICODE= 0;
    // Capture
    private static final int STATE_IDLE 			= 0;
    private static final int STATE_DECODE 			= 1;
    private static final int STATE_HANDSFREE 		= 2;
    private static final int STATE_PREVIEW 			= 3;
    private static final int STATE_SNAPSHOT 		= 4;
    private static final int STATE_VIDEO			= 5;
    private static final int STATE_FALSE		 	= 6;

    /**
     * Static, so it is shared by every instance; it holds the code count reported with length -3
     * and is reset to 0 on start, stop, timeout and cancel.
     */
    private static int decCount=0;
    private Context mContext;
    private CycleScanControl cs;//通知消息控制类
    private Scanner2Wei.Scanner2weiListener scanListener; //扫码事件监听回调
    private boolean mScanEnable = false;
    /**
     * True from a successful startDecode() until a result, timeout, cancel or stopDecode() clears
     * it.
     */
    private boolean mIsDecoding = false;
    private BarCodeReader mBarCodeReader;
    private int trigMode = 0;  // trig mode

    /**
     * startDecode() sets DECODE or FALSE, and setIdle(), onDecodeComplete() and the watchdog set
     * IDLE.
     */
    private int state = STATE_IDLE;
    private long decode_count = 0;

    /* Coding format*/
    private int mCodingFormat = 0;//编码格式
    static {
        // A load failure is only logged; the later BarCodeReader.open() call then fails inside
        // open()'s try block.
        try{
            System.loadLibrary("IAL");
            System.loadLibrary("SDL");
            System.loadLibrary("barcodereader");
        }catch( UnsatisfiedLinkError e){
            Log.d(TAG,"WARNING: Could not loadLibrary");
        }
    }

    public IdScannerUtil6(Context context){
        mContext = context;
    }

    //解码字符串
    private String decodeByteToString(byte[] data)
    {
        String currData;
        // The Unicode branch and any unknown value use the platform default charset; GBK falls
        // back to it only if that charset is unsupported.
        if(CODING_FORMAT_UNICODE == mCodingFormat){ // Unicode format
            currData = new String(data);
        }else if(CODING_FORMAT_GBK == mCodingFormat){ // GBK format
            try {
                currData = new String(data, "GBK");
            } catch (UnsupportedEncodingException e) {
                currData= new String(data);
            }
        }else{
            currData=new String(data);
        }
        return currData;
    }
    //根据扫码模式判断
    // check whether in auto-aim mode
    private boolean isAutoAim()
    {
        // onDecodeComplete() skips its stopDecode() call when trigMode is 9 here or 7 in
        // isHandsFree().
        if (trigMode == 9) {
            return true;
        } else {
            return false;
        }
    }    // check whether in hands free mode

    private boolean isHandsFree(){
        if (trigMode == 7) {
            return true;
        } else {
            return false;
        }
    }
    //旋转圖片
    private Bitmap rotated(Bitmap bitmap, int orientationDegree) {
        // Rotates by building a new bitmap through a matrix and falls back to the input if none is
        // returned; every caller passes 0, so width and height stay the same.
        Matrix matrix = new Matrix();
        matrix.postRotate((float)orientationDegree);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        Bitmap bitmap2;
        bitmap2 = bitmap;
        if (bmp != null)
            bitmap2 = bmp;
        return bitmap2;
    }

    //获取图片
    public void getPicture(){
        // Stops cycle scanning, writes the last decode image to temp2.jpg, reloads it through
        // BitmapUtil with 200 and 200 as arguments and hands it to the listener.
        if (cs != null)
            cs.stopCycleScan();
        saveBarcodeImage();
        Bitmap bitmap1 = BitmapUtil.getBitmapFromPath(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp2.jpg", 200, 200);
        if (bitmap1 != null && scanListener != null) {
            scanListener.getPicture(rotated(bitmap1, 0));
        }

        if (ScannerConfig.isAutoScan) {
            try {
                // The sleep blocks the calling thread before cycle scanning restarts.
                Thread.sleep(ScannerConfig.autoScanWaitTime);
            } catch (InterruptedException interruptedException) {}
            if (cs != null)
                cs.startCycleScan();
        }
    }

    /**
     * 存储解码的图片
     */
    public void saveBarcodeImage() {

        FileOutputStream fileOutputStream = null;
        try
        {
            // If the reader is closed this throws a NullPointerException, which the catch below
            // only prints; each call overwrites temp2.jpg.
            byte[] data = mBarCodeReader.getLastDecImage();
            File dirFile = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP);
            if(!dirFile.exists()){
                dirFile.mkdirs();
            }

            File picFile = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP, "temp2.jpg");
            fileOutputStream = new FileOutputStream(picFile);
            fileOutputStream.write(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally
        {
            if(fileOutputStream != null)
            {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void log(String msg) { // LOG
        if (DEBUG) {
            Log.d(TAG, "" + msg);
        }
    }
    public boolean close() { // Close the scan engine, and release the module
        // Runs while the reader still exists, so an active decode or preview can be stopped before
        // release().
        setIdle();
        log( "close");

        mScanEnable = false;
        mIsDecoding = false;

        // Nulling the reader, with mScanEnable already false, lets a later open() pass its guard
        // and get a fresh reader.
        if (mBarCodeReader != null) {
            mBarCodeReader.release();
            mBarCodeReader = null;
        }
        return true;
    }
    public int doGetParam(int code) {
        try {
            // Only a NumberFormatException is turned into -1; other exceptions propagate,
            // including a NullPointerException when the reader is not open.
            return mBarCodeReader.getNumParameter(code);
        } catch (NumberFormatException e) {
            log("get param Exception:" + e);
            return -1;
        }
    }
    public int doSetParam(int code, int value) {
        try {
            return mBarCodeReader.setParameter(code,value);
        } catch (NumberFormatException e) {
            log("set param Exception:" + e);
            return -1;
        }
    }

    public void getLastDecImage() {
        // Needs an open reader, since mBarCodeReader is used without a null check.
        byte[] data = mBarCodeReader.getLastDecImage();
        // An empty image array gives no callback, and neither do bytes that cannot be decoded.
        if ( data.length > 0 ) {
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
            if (bitmap != null && scanListener != null) {
                scanListener.getPicture(rotated(bitmap, 0));
            }
        }

    }
    private int setIdle(){ // stop the current state
        // The state is set to IDLE before acting on the previous state, so the close() reached
        // from the catch below sees IDLE and does not stop decoding a second time. The return
        // value is the previous state, except that FALSE, SNAPSHOT and unknown values come back as
        // IDLE.
        int current = state;
        state = STATE_IDLE;
        switch(current){
            case STATE_FALSE:{
                current = STATE_IDLE;
            }break;
            case STATE_IDLE:
                break;
            case STATE_DECODE:
            case STATE_HANDSFREE:{
                try {
                    decCount=0;
                    mBarCodeReader.stopDecode();
                    log("stopDecode");
                } catch (Exception e) {
                    log("excp:" + e);
                    decode_count = 0;
                    close();
                    open();
                }
            }break;
            case STATE_VIDEO:{
                mBarCodeReader.stopPreview();
            }break;
            case STATE_PREVIEW:{
                mBarCodeReader.stopPreview();
                // Leaving preview also requests a picture, with a null callback.
                mBarCodeReader.takePicture(null);
            }break;
            case STATE_SNAPSHOT:{
                current = STATE_IDLE;
            }break;
            default:
                current = STATE_IDLE;
                break;
        }
        return current;
    }

    public boolean open() { // Open the scan engine, and initialize the module
        // A second call returns true without getting another reader.
        if (mScanEnable) {
            log( "already opened");
            return mScanEnable;
        }

        // Set before the attempt and cleared when open() returns null or when close() runs in the
        // catch, so the return value reports whether opening succeeded.
        mScanEnable = true;

        try {
            mBarCodeReader = BarCodeReader.open();
            if (mBarCodeReader == null) {
                log( "open failed");
                mScanEnable = false;
                return mScanEnable;
            }

            // Set the scan callback
            mBarCodeReader.setDecodeCallback(this);

            // initial reader parameters
            doSetParam(765, 0);
            doSetParam(905, 1);
        } catch (Exception e) {
            log("open excp:" + e);
            close();
        }
        return mScanEnable;
    }

    public void resetTrigger() {
        // Writes 0 to reader parameter 138 and mirrors that value in trigMode.
        doSetParam(138, 0);
        trigMode = 0;
    }

    @Override
    public void onDecodeComplete(int codeid, int length, byte[] data, BarCodeReader reader) {
        // With length -3, codeid carries the number of codes; that length later lands in the
        // default case, which clears decCount again.
        if(length==-3){ //Number of codes
            decCount = codeid;
        }
        log("decCount:" + decCount);
        // close() runs setIdle(), which from DECODE sets decCount to 0 and the state to IDLE, so
        // the check below sees those reset values. Example: state DECODE and decCount 2 gives IDLE
        // and 0, and the else branch is not reached.
        if(decCount > 1){
            log("decCount>1");
            close();
            open();
            decode_count = 0;
        }
        // The state returns to idle only for a single-code result during a plain decode, or one
        // marked false by a repeated start; otherwise it is left as it is, and the watchdog may
        // still reopen the reader.
        if(decCount > 1 || (state != STATE_DECODE && state != STATE_FALSE)){

        }else{
            state=STATE_IDLE;
        }

        if (cs != null)
            cs.stopCycleScan();

        if(length > 0) {
            if( !(isHandsFree() || isAutoAim()) ){
                mBarCodeReader.stopDecode();
            }

            String oldBarcode;
            // For codeid 105 the whole array is converted, without trimming to length.
            if(codeid == 105) {
                oldBarcode = decodeByteToString(data);
                mIsDecoding = false;
                if (scanListener != null) {
                    scanListener.getScanData(oldBarcode);
                }
                mIsDecoding = false;
            }else{
                if (codeid == 153){
                    // segments: one length byte followed by its data
                    int num = data.length > 1 ? data[1] : 0;
                    int temp = 2;
                    int offset = 0;
                    byte newBarcodeData[] = new byte[data.length];
                    for (int i = 0; i < num; i++){
                        temp += 2;
                        if (temp >= data.length) {
                            break;
                        }
                        int len = data[temp];
                        // Stops at a truncated or negative segment length, so arraycopy never
                        // reads or writes out of range.
                        if (len < 0 || len > data.length - temp - 1 || len > newBarcodeData.length - offset) {
                            break;
                        }
                        System.arraycopy(data,temp+1,newBarcodeData,offset, len);
                        offset += len;
                        temp += (len + 1);
                    }
                    // The output buffer is as long as the input; only the bytes before the
                    // terminator are passed to the string conversion.
                    if (offset < newBarcodeData.length) {
                        newBarcodeData[offset] = '\0';
                    }
                    // Only the first offset bytes are kept, so the terminator written above is
                    // never part of the string.
                    data = Arrays.copyOf(newBarcodeData, offset);

                }else{
                    // Other code ids are trimmed to the reported length, capped at the array size.
                    int copyLength = Math.min(length, data.length);
                    byte[] trimmedData = new byte[copyLength];
                    System.arraycopy(data,0,trimmedData,0,copyLength);
                    data = trimmedData;
                }
                oldBarcode = decodeByteToString(data);

                mIsDecoding = false;
                if (scanListener != null) {
                    scanListener.getScanData(oldBarcode);
                }


            }
        }else if(length != -1){
            // 0 means a timeout, -1 a cancel, and every other non-positive length gets the same
            // reset as a timeout.
            switch(length) {
                case 0:
                    log("decode timed out");
                    mIsDecoding = false;
                    decCount=0;
                    break;
                default: {
                    mIsDecoding = false;
                    decCount=0;
                }
            }
        }else{
            log("decode cancelled");
            mIsDecoding = false;
            decCount=0;
        }

        // 没有捕获照片的情况下 取消去捕获动作  继续去扫码
        if (ScannerConfig.isAutoScan && !ScannerConfig.isNeedTakPicture() && mScanEnable) {
            try {
                Thread.sleep(ScannerConfig.autoScanWaitTime);
            } catch (InterruptedException interruptedException) {}

            if (cs != null)
                cs.startCycleScan();


        }
        // Removing message 0 keeps the watchdog armed by startDecode() from reopening the reader
        // after a decode that has finished.
        mHander.removeMessages(0);
    }



    // Decode watchdog: reopens the reader if a decode has not finished in time
    private Handler mHander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reader is released directly instead of through close(), so setIdle() makes no
            // stopDecode or stopPreview call on a stalled reader.
            if(state != STATE_IDLE){
                log("already error");
                state = STATE_IDLE;
                mScanEnable =false;
                mIsDecoding =false;
                if(mBarCodeReader!=null){
                    mBarCodeReader.release();
                    mBarCodeReader=null;
                }
                log("already ddddddd");
                open();
            }
        }
    };


    @Override
    public void onEvent(int event, int info, byte[] data, BarCodeReader reader) {

    }

    @Override
    public void onVideoFrame(int nWidth, int nHeight, int nBytesPerPixel, byte[] data, BarCodeReader reader) {
        NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
    }

    public void setCycleScanControl(CycleScanControl cs) {
        this.cs = cs;
    }

    public void setScanListener(Scanner.ScannerListener listener) {
        // The cast throws a ClassCastException unless the listener is a Scanner2weiListener.
        this.scanListener = (Scanner2Wei.Scanner2weiListener)listener;
    }

    public int setCodingFormat(int codingFormat) { //  set coding format
        // Returns 0 when the value is accepted; any other value returns -1 and keeps the current
        // format.
        if (CODING_FORMAT_UNICODE == codingFormat) {
            mCodingFormat = CODING_FORMAT_UNICODE;
            return 0;
        }else if (CODING_FORMAT_GBK == codingFormat) {
            mCodingFormat = CODING_FORMAT_GBK;
            return 0;
        } else {
            return -1;
        }
    }


    public void startDecode() {
        if (!mScanEnable){
            log("scan not opened");
            return;
        }else if(state != STATE_IDLE){ // already capture
            state = STATE_FALSE;
            log( "state not STATE_IDLE");
            return;
        }else if(mIsDecoding){
            // stop capture
            stopDecode();
            log("decoding, please wait");
            return;
        }

        //Call method
        try {
            log("startDecode");
            // The watchdog is armed before decoding starts and cancelled at the end of
            // onDecodeComplete().
            mHander.sendEmptyMessageDelayed(0,10000);

            state = STATE_DECODE;
            mIsDecoding = true;
            decCount=0;
            decode_count++;

            mBarCodeReader.startDecode();
        } catch (Exception e) {
            log("excp:" + e);
            // A reader call that throws is handled by reopening the reader, which leaves the state
            // IDLE.
            decode_count = 0;
            close();
            open();
        }
    }
    public void stopDecode() { // stop capture
        log("stopDecode");
        if (mScanEnable == false){
            log("scan not open ");
            return;
        }else if(state == STATE_FALSE){
            return;
        }
        if(mIsDecoding == false){
            log("not Decoding");
            return;
        }
        // setIdle() stops the running decode, and the flags are then left as "enabled, not
        // decoding".
        setIdle();
        mIsDecoding = false;
        mScanEnable=true;
    }
}
