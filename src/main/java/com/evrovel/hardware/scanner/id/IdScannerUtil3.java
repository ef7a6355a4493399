/*
 * Drives a native BarCodeReader through a small state machine and turns its decode callbacks into
 * strings for a Scanner2weiListener. open must come first: it acquires reader 1, registers this
 * object as the decode callback and sets two parameters. startDecode moves the state from IDLE to
 * DECODE and sets mIsDecoding. onDecodeComplete then rebuilds the barcode bytes, decodes them with
 * the chosen charset and hands the text to the listener, and with auto scan it restarts decoding
 * after a wait. setIdle is the single place that stops whatever the reader is doing, and close
 * releases the reader.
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

@NBSInstrumented
public class IdScannerUtil3 implements BarCodeReader.DecodeCallback, BarCodeReader.VideoCallback
{
    private static final String TAG = "MotoSE4500Device";


    /*设备句柄*/
	private BarCodeReader mBarCodeReader;
	/**
	 * setScanListener casts whatever listener it is given to this type, so it must be a
	 * Scanner2weiListener or that call throws ClassCastException.
	 */
	private Scanner2Wei.Scanner2weiListener scanListener;

   
	private Activity mContext;
    
    /**
     * True from a successful open until close, and every public decode call checks it first.
     */
    private boolean mScanEnable = false;
    /**
     * Set by startDecode and cleared by a result, a cancel, a timeout or close, so a second
     * startDecode is refused while a decode is pending.
     */
    private boolean mIsDecoding = false;
    
    //触发模式：0 无，7 免提，9 自动瞄准
    private int trigMode = 0;
    
	private static final int STATE_IDLE = 0;
    private static final int STATE_DECODE = 1;
    private static final int STATE_HANDSFREE = 2;
    private static final int STATE_PREVIEW = 3;
    private static final int STATE_SNAPSHOT = 4;
    private static final int STATE_VIDEO = 5;
    
    private int state = STATE_IDLE;
    private static final boolean DEBUG = true;
    
    
    //编码格式 默认：UNICODE
    private int mCodingFormat = CODING_FORMAT_UNICODE;

    public static final int CODING_FORMAT_UNICODE = 0;
    public static final int CODING_FORMAT_GBK = 1;
    
	
    static
    {
        try
        {
            // If any load fails, the catch ends the block, so the libraries after it in this list
            // are not loaded and only a warning is logged.
            System.loadLibrary("IAL");
            System.loadLibrary("SDL");
            System.loadLibrary("barcodereader");
        }
        catch (UnsatisfiedLinkError ule)
        {
            Log.e("MotoSE4500Device","WARNING: Could not loadLibrary");
        }
    }

	public IdScannerUtil3(Activity context)
	{
		super();
		mContext = context;
	}
	
	/**
	 * 
	 * @function:用来保存decode返回的字节数组。
	 *
	 * @param codeData 字节数组
	 * @return 字符串
	 */
	private String decodeByteToString(byte[] codeData) 
	{
		String temp2 = "";

		switch (mCodingFormat) 
		{
		case CODING_FORMAT_UNICODE:

			// With no charset given, this uses the platform default charset.
			temp2 = new String(codeData);
			break;

		case CODING_FORMAT_GBK:
			try {
				// GBK falls back to the default charset if the runtime does not support it.
				temp2 = new String(codeData, "GBK");
			} catch (UnsupportedEncodingException e) 
			{
				temp2 = new String(codeData);
			}
			break;

		default:
			temp2 = new String(codeData);
			break;
		}
		// trim removes every leading and trailing char at or below U+0020, which includes the zero
		// bytes that pad the multi-packet result buffer.
		temp2 = temp2.trim();
		return temp2;
	}
	
	private boolean isAutoAim() 
	{
		if (trigMode == 9) 
		{
			return true;
		}
		return false;
	}

	private boolean isHandsFree() 
	{
		if (trigMode == 7) 
		{
			return true;
		}
		return false;
	}
    
	/*
     * 功能：旋转bitmap
     */
    private Bitmap rotated(Bitmap aMap, int rotate) 
    {

        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        // createBitmap computes the bounds of the rotated image, so a 90-degree turn swaps width
        // and height; the only caller passes 0.
        Bitmap rotaBitmap = Bitmap.createBitmap(aMap, 0, 0, aMap.getWidth(), aMap.getHeight(), matrix, true);
        if (rotaBitmap != null) 
        {
            return rotaBitmap;
        } 
        else 
        {
            return aMap;
        }
    }
	
    /*功能：把状态机置为STATE_IDLE，返回被停止的状态（无需停止时返回0）*/
	private int setIdle() 
	{
        // The state is reset before the reader is stopped. The return value tells callers whether
        // anything was stopped: IDLE and SNAPSHOT both give 0, and the other states return their
        // own value.
        final int lastState = state;
        state = STATE_IDLE;
        int ret = 0;
        
        switch (lastState)
        {
        case STATE_IDLE:
        	ret = 0;
            break;
        case STATE_SNAPSHOT:
        	break;
        case STATE_HANDSFREE:
        case STATE_DECODE:
        	mBarCodeReader.stopDecode();
        	ret = lastState;
        	break;
        case STATE_VIDEO:
        	mBarCodeReader.stopPreview();
        	ret = lastState;
        	break;
        case STATE_PREVIEW:
        	mBarCodeReader.stopPreview();
        	// A preview is ended by stopping it and then taking a picture with no callback.
        	mBarCodeReader.takePicture(null);
        	ret = lastState;
        	break;
        default:
            break;
        }
        return ret;
    }

    public boolean open() 
    {
    	if (mScanEnable) 
    	{
			Log.e(TAG,"already opened");
			return mScanEnable;
		}
		mScanEnable = true;
		
        try
        {
        // mScanEnable is already true here, so every failure path has to reset it. A null reader
        // resets it directly, and an exception does so through close.
        mBarCodeReader = BarCodeReader.open(1);

        if (mBarCodeReader == null) 
        {
			Log.e(TAG,"open failed");
			mScanEnable = false;
			return false;
		}
        mBarCodeReader.setDecodeCallback(this);
        
        doSetParam(765,0);
        doSetParam(905,1);
        }catch (Exception e) 
        {
			Log.e(TAG, "open excp:"+e);
			close();
		}
    	// The result is true only when the reader opened and both parameters were set without an
    	// exception.
    	return mScanEnable;
    }

    public boolean close() 
    {
    	// The reader is stopped through setIdle before it is released. The flags are cleared so
    	// that startDecode refuses until the next open.
    	setIdle();
    	mScanEnable = false;
    	mIsDecoding = false;
    	if (mBarCodeReader != null) {
    		mBarCodeReader.release();
			mBarCodeReader = null;
		}
    	return true;
    }
	
	public void setScanListener(Scanner.ScannerListener listener)
	{
		scanListener = (Scanner2Wei.Scanner2weiListener) listener;
	}

	/*功能：解码回调，length大于0时把条码数据转成字符串交给监听器*/
	@Override
	public void onDecodeComplete(int symbology, int length, byte[] notifications, BarCodeReader reader) 
	{
        /*状态机置为STATE_IDLE*/
    	if (state == STATE_DECODE) 
    	{
			state = STATE_IDLE;
		}
        
      if (length > 0) 
      {
    	  // In hands-free (7) and auto-aim (9) modes the reader is left decoding. In other modes
    	  // it is stopped after each read.
    	  if (!isHandsFree() && !isAutoAim()) 
    	  {
				mBarCodeReader.stopDecode(); 		//停止解码
    	  }
    	  
    	  // For this symbology the whole notifications array is converted and length is not used.
    	  if (symbology == 105) 
    	  {
    		  // This is cleared before the listener and the auto-scan restart run; otherwise
    		  // startDecode would refuse as still decoding.
    		  mIsDecoding = false;
    		  if (scanListener != null) 
    		  {
    			  scanListener.getScanData(decodeByteToString(notifications));
    		  if (ScannerConfig.isAutoScan && !ScannerConfig.isNeedTakPicture() && mScanEnable)
    		  {
    			  try {
						// The wait runs on the thread that delivered the callback, so it holds up
						// that thread for autoScanWaitTime before decoding starts again.
						Thread.sleep(ScannerConfig.autoScanWaitTime);
					} catch (InterruptedException e) {
					}
    			  startDecode();
    			}	
    		  }
			} 
    	  else 
    	  {
    		  byte[] result;
              // Multi-packet layout: byte 1 gives the frame count, and each frame has a 3-byte
              // header whose third byte is the payload length. For example, with
              // [p,2,a,b,3,x,y,z,c,d,1,w], frame 1 copies x,y,z (offset 2 becomes 8) and frame 2
              // copies w (offset becomes 12), giving xyzw followed by zeros.
              if (symbology == 0x99){
                result = new byte[notifications.length];

                //多包数据的实际长度
                int realLength = 0;
                if (notifications.length >= 2) {
                  byte pkt = notifications[0];
                  byte seq = notifications[1];         //第二个字节：数据帧数
                  //下一帧数据起始位置
                  int offset = 2;
                  for (int i = 0; i < seq ; i++) {
                    // Stops if a whole header no longer fits in the array.
                    if (offset + 3 > notifications.length) {
                      break;
                    }
                    int len = notifications[offset + 2];
                    // A byte above 127 reads as negative, and a payload longer than the bytes left
                    // ends the loop, so copying never runs past either array.
                    if (len < 0 || len > notifications.length - offset - 3) {
                      break;
                    }
                    System.arraycopy(notifications, offset + 3 , result, realLength, len);
                    realLength += len;
                    offset +=  (len + 3);
                  }
                }
                // The new array is already zero-filled, so this terminator and the rest of the
                // padding are removed by trim.
                if (realLength < result.length) {
                  result[realLength] = 0x00;
                }
              }else{
                // The reported length is capped at the array size, so a length larger than the
                // buffer cannot overrun arraycopy.
                int copyLength = Math.min(length, notifications.length);
                result = new byte[copyLength];
                System.arraycopy(notifications, 0, result, 0, copyLength);
              }
              mIsDecoding = false;
              if (scanListener != null) 
              {
                scanListener.getScanData(decodeByteToString(result));
                if (ScannerConfig.isAutoScan && !ScannerConfig.isNeedTakPicture() && mScanEnable)
                {
                  try
                  {
                    Thread.sleep(ScannerConfig.autoScanWaitTime);
                  }
                  catch (InterruptedException localInterruptedException)
                  {
                  }
                  startDecode();
                }
              }
            }
      	} 
      	else if (length == -1) 
      	{
			Log.e(TAG, "decode cancelled");
			mIsDecoding = false;
    	} 
      	else if (length == 0) 
      	{
			Log.e(TAG, "decode timed out");
			mIsDecoding = false;
    	}	
	}

	@Override
	public void onVideoFrame(int length, int type, int frameNum, byte[] frameData, BarCodeReader reader) 
	{
		NBSBitmapFactoryInstrumentation.decodeByteArray(frameData, 0, frameData.length);
	}
	
	@Override
	public void onEvent(int eventType, int data, byte[] codeData, BarCodeReader reader) 
	{
	}

	public void startDecode() 
	{
		if (!mScanEnable) 
		{
			Log.d(TAG,"scan not opened");
			return;
		}
		// Refused during video capture or a decode. Each rejection only logs, so the caller gets
		// no signal.
		if (state != STATE_IDLE) 
		{
			Log.d(TAG,"state not STATE_IDLE");
			return;
		}
		if (mIsDecoding) 
		{
			Log.d(TAG,"decoding, please wait");
			return;
		}
		
		try 
		{
			Log.d(TAG, "startDecode");
			state = STATE_DECODE;
			mIsDecoding = true;
			mBarCodeReader.startDecode();
		} 
		catch (Exception e) 
		{
			ScanErrorLog.logError("excp:", e, TAG);
		}
	}

	public void stopDecode() 
	{
		Log.d(TAG,"stopDecode");
		if (!mScanEnable) {
			Log.d(TAG,"scan not open ");
			return;
		}
		if (!mIsDecoding) {
			Log.d(TAG,"not Decoding");
			return;
		}
		// mIsDecoding is left set here and is cleared later by onDecodeComplete or close.
		setIdle();
	}

	public void resetTrigger() 
	{
		// Parameter 138 is set to 0 and trigMode goes back to 0, so onDecodeComplete stops the
		// reader after every read.
		doSetParam(138, 0);
		trigMode = 0;
	}

	//功能：获取可配置参数
	public int doGetParam(int param) 
	{
		// -1 comes back only for a NumberFormatException. This call needs open, because
		// mBarCodeReader is null before it or after close.
		int result = -1;
		try 
		{
			result = mBarCodeReader.getNumParameter(param);
		} 
		catch (NumberFormatException e) 
		{
			Log.e(TAG,"get param Exception:"+e);
		}
		return result;
	}

	//功能：设置可配置参数
	public int doSetParam(int param, int value) 
	{
		int result = -1;
		try 
		{
			result = mBarCodeReader.setParameter(param, value);
		}
		catch (NumberFormatException e) 
		{
			Log.e(TAG,"set param Exception:"+e);
		}
		return result;
	}
    
    public void saveBarcodeImage() 
    {
        FileOutputStream fos = null;
		try 
		{
			// Writes the reader's last decoded image to temp2.jpg in the temp folder, creating the
			// folder if needed. Errors are printed, and the stream is closed in finally.
			byte[] img = mBarCodeReader.getLastDecImage();
			
			File file = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP);
			if (!file.exists()) {
				file.mkdirs();
			}
			 
			 fos = new FileOutputStream(new File(
					ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP, "temp2.jpg"));
			 fos.write(img);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			if (fos != null) 
			{
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    }
    
    
    public int setCodingFormat(int comingFormat)//GBK/UNICODE
	{
		// Returns 0 when the format is accepted. Any other value returns -1 and keeps the current
		// format.
		if (comingFormat == CODING_FORMAT_UNICODE) 
		{
			mCodingFormat = CODING_FORMAT_UNICODE;
			return 0;
		} 
		else if (comingFormat == CODING_FORMAT_GBK) 
		{
			mCodingFormat = CODING_FORMAT_GBK;
			return 0;
		}
		return -1;
	}

	public void startPreview() 
	{
		// If something was running, this call only stops it. For example, a call during DECODE
		// stops the decode and returns, and a second call then starts video.
		if (setIdle() != 0) {//设置状态机成空闲
			return;
		}
		
		//预览之前先取消所有触发模式
		resetTrigger();
		
		state = STATE_VIDEO;
		// This object becomes the video callback, so frames arrive in onVideoFrame until setIdle
		// stops the preview.
		mBarCodeReader.startVideoCapture(this);
	}

	public void stopPreview() 
	{
        setIdle();
	}

	public void getPicture() 
	{
		saveBarcodeImage();
		Bitmap btp = BitmapUtil.getBitmapFromPath(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP+ "temp2.jpg",200, 200);
		// Only a bitmap that loaded, with a listener set, is delivered. The auto-scan restart that
		// follows is still refused by startDecode unless the state is idle and no decode is
		// pending.
		if (btp != null && scanListener!=null)
		{
			scanListener.getPicture(rotated(btp, 0));
			if (ScannerConfig.isAutoScan) {
				try {
					Thread.sleep(ScannerConfig.autoScanWaitTime);
				} catch (InterruptedException e) {
				}
				startDecode();
			}
		}
	}

}
