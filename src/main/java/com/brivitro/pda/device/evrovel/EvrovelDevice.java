/*
 * Adapts a handheld scanner to BaseDevice through the HardwareManager SDK. init opens the Scanner,
 * attaches a listener that forwards decoded text to the scan listener, and registers a receiver
 * whose button-down broadcast fires one scan. Models matched by isNewEvrovel run continuous
 * scanning through the static ScannerConfig flags; all others use a DeviceAutoScan timer. getSN
 * tries several sources in a fixed order. init must run before the scan, auto-scan and destroy
 * calls, because it sets mScanner and mAutoScan.
 */
package com.brivitro.pda.device.evrovel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.DeviceManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.evrovel.hardware.HardwareManager;
import com.evrovel.hardware.KEY_CODE;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.evrovel.hy.device.ProductInfo;
import com.brivitro.pda.device.api.LogHelper;
import com.brivitro.pda.device.api.OnSNListener;
import com.brivitro.pda.device.api.device.BaseDevice;
import com.brivitro.pda.device.api.model.AndroidScan;
import com.brivitro.pda.device.api.model.DeviceMap;
import com.brivitro.pda.device.api.utils.DeviceAutoScan;
import com.brivitro.pda.device.api.utils.DeviceInfoUtil;

/**
 * 极客硬件触发器
 */
public class EvrovelDevice  extends BaseDevice{
	
	private static final String TAG = "EvrovelDevice";
	/**
	 * Created in init and reset on every decoded result; drives repeated scans only on models not
	 * matched by isNewEvrovel.
	 */
	private DeviceAutoScan mAutoScan;
	
	private boolean hasF1Key(int keyCode){
		return keyCode == KEY_CODE.F1;
	}
	
	private boolean hasF2Key(int keyCode){
		return keyCode == KEY_CODE.F2;
	}
	
	private boolean hasF3Key(int keyCode){
		return keyCode == KEY_CODE.F3;
	}
	
	private boolean hasScanKey(int keyCode){
		// Any of these five trigger keys makes keyDown start a single scan, and it checks them
		// before the F keys.
		return 	keyCode == KEY_CODE.SCAN_LEFT_SHANG
			|| keyCode == KEY_CODE.SCAN_LEFT_XIA 
			|| keyCode == KEY_CODE.SCAN_RIGHT_SHANG
			|| keyCode == KEY_CODE.SCAN_RIGHT_XIA
			|| keyCode == KEY_CODE.SCAN_SHOOT; 
	}
	
	/**
	 * Taken from the HardwareManager singleton in init and null until then, which is why the
	 * receiver checks it before use.
	 */
	private Scanner mScanner;
	
	/**
	 * G1的F1 F2 键位相反
	 */
	private boolean isEvrovelG1(){
		// Exact, case-sensitive match on the model string; keyDown uses it to swap the roles of F1
		// and F2.
		return "G1".equals(Build.MODEL);
	}
	
	/**
	 * 设置扫描模式
	 */
	public static void setScanModel(Context context, int model){
		// Sends the mode under the "extra" key; init passes 1.
		Intent intent = new Intent("com.evrovel.action.HARDWARE_SCAN_SWITCH");
		intent.putExtra("extra", model);
		context.sendBroadcast(intent);
	}
	
	
	@Override
	public String[] getLockShortKeyNames() {
		// A new array is built on every call, so a caller may change the returned one.
		return new String[]{
				"Fn+1",
				"1",
				"音量键上"
		};
	}

	public EvrovelDevice() {
		LogHelper.d(TAG, "初始化极客SDK");
	}

	@Deprecated
	public static boolean isNewEvrovel(){
		String name = Build.MODEL;
		// Substring match after upper-casing, so a model "x7 pro" becomes "X7 PRO", contains "X7"
		// and returns true. The result picks the auto-scan path and the SN path.
		return name.toUpperCase().contains("REDMI 5 PLUS")
				|| name.toUpperCase().contains("OD105")
				|| name.toUpperCase().contains("SHT")
				|| name.toUpperCase().contains("ZTO-C")
				|| name.toUpperCase().contains("X7")
				|| name.toUpperCase().contains("NEOLIX");
	}
	
	private boolean useDeviceManagerSN(){
		final String evrovel_C600_Plus = "sq39Q";
		final String evrovelS6 = "msm8610";
		final String evrovelS7 = "S7";
		final String model = Build.MODEL;
		// Exact match against three model strings; when true, getSN reads the DeviceManager id
		// before any other source is tried.
		return evrovel_C600_Plus.equals(model)
				|| evrovelS6.equals(model)
				|| evrovelS7.equals(model)
				;
	}
	
	private void onSNResult(String sn){
		// Reads the field once, so the null check and the call use the same listener.
		OnSNListener listener = mOnSNListener;
		if(listener != null){
			listener.onSNResult(sn, DeviceMap.getDeviceType().name());
		}
	}
	
	@Override
	public void init(Context context) {
		super.init(context);
		// Must exist before the scanner listener below, because getScanData resets it on every
		// result.
		mAutoScan = new DeviceAutoScan(this);
		setScanModel(mAppContext, 1);
		// The manager is initialised before getScanner so the listener and open apply to the
		// scanner it returns.
		HardwareManager.getInstance().init(context);
		mScanner = HardwareManager.getInstance().getScanner();
		mScanner.setScannerListener(new Scanner.ScannerListener() {
			@Override
			public void getWeight(String result) {
			}

			@Override
			public void getScanData(String result) {
				// Runs before the JSON filter, so results that get dropped still reset the
				// auto-scan timer.
				mAutoScan.reset();
				// Any result containing "{" anywhere is dropped; for example "AB{12" never reaches
				// the scan listener.
				if(result.contains("{")){// 忽略JSON数据
					return;
				}
				if(getOnScanListener() != null){

					getOnScanListener().onScanResult(result);
				}
			}

			@Override
			public void getData(String result, String s1) {
				LogHelper.d(TAG, "data=" + result + " s1=" + s1);
				
			}
		});
		mScanner.open();
		// A static SDK setting shared by every user of ScannerConfig; setAutoScanSpeed later
		// overwrites it on isNewEvrovel models.
		ScannerConfig.autoScanWaitTime = 100;
		// Unregisters the receiver from an earlier init so that calling init twice does not leave
		// two receivers that each fire a scan.
		if (mPdaDataReceiver != null) {
			mAppContext.unregisterReceiver(mPdaDataReceiver);
		}
		mPdaDataReceiver = new PdaDataReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(SCAN_KEY_ACTION);
		mAppContext.registerReceiver(mPdaDataReceiver, filter);
	}
	
	private static final String SCAN_KEY_ACTION = "android.intent.action.SCANNER_BUTTON_DOWN";
	
	/**
	 * Reopens the scanner and starts one scan on each button-down broadcast; it does nothing if
	 * init has not set mScanner.
	 */
	public class PdaDataReceiver extends BroadcastReceiver {
		private PdaDataReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (SCAN_KEY_ACTION.equals(action)) {
				LogHelper.d(TAG, "X7 手动出光");
				//run for X7
				if (mScanner != null) {
					mScanner.open();
					startScan();
				}
			}
		}
	}
	
	private PdaDataReceiver mPdaDataReceiver;
	
	@Override
	public void destroy(){
		// Requires init to have run, because mScanner is used without a check; the receiver field
		// is cleared so a later init registers a fresh one.
		mScanner.close();
		if (mPdaDataReceiver != null) {
			mAppContext.unregisterReceiver(mPdaDataReceiver);
			mPdaDataReceiver = null;
		}
	}
	
	@Override
	public void connect() {
		
	}

	@Override
	public void disconnect() {
		
	}

	@Override
	public boolean checkConnect() {
		// Always reports connected; no connection state is kept.
		return true;
	}

	@Override
	public void setKeyHomeEnable(boolean isEnable) {
		
	}

	@Override
	public void setStatusBarEnable(boolean isEnable) {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume(Context context) {
		
	}

	@Override
	public void setAutoScanSpeed(long speed) {
		// On isNewEvrovel models the speed is cast to int and stored as the SDK wait time, so 1500
		// replaces the 100 set in init; other models pass it to the timer.
		if(isNewEvrovel()){
			ScannerConfig.autoScanWaitTime = (int)speed;
		}else{
			mAutoScan.setSpeed(speed);
		}
	}
	
	@Override
	public void setTime(long ms) {
		// Models containing "EVROVEL_" get the time in a broadcast under "datetime"; all other
		// models hand it to AndroidScan.
		if(Build.MODEL.contains("EVROVEL_")){
			Intent intent = new Intent("com.evrovel.action.SET_DATETIME");
			intent.putExtra("datetime", ms);
			mAppContext.sendBroadcast(intent);
		}else{
			AndroidScan.setTime(mAppContext, ms);
		}
	}

	@Override
	public void getSN() {
		LogHelper.d(TAG, "获取SN");
		// Order is DeviceManager models, then isNewEvrovel models, then ProductInfo, then the
		// plain device id, then an asynchronous request; the first usable value is reported and
		// the rest are skipped.
		if(useDeviceManagerSN()){//不使用PDASDK
			String sn = new DeviceManager().getDeviceId();
			onSNResult(sn);
			return ;
		}
		if(isNewEvrovel()){
			// The device id gets an "X7" prefix, so "123" is reported as "X7123".
			String sn = "X7" + DeviceInfoUtil.getDeviceId(mAppContext);
			onSNResult(sn);
			return;
		}
		String sn1 = new ProductInfo().getSN(mAppContext);
		LogHelper.d(TAG, "sn1 = " + sn1);
		// Needs more than two characters, so null, "" and short values such as "NA" fall through
		// to the next source.
		if (!TextUtils.isEmpty(sn1) 
				&& sn1.length() > 2) {
			onSNResult(sn1);
		}else{
			String sn2 = DeviceInfoUtil.getDeviceId(mAppContext);
			LogHelper.d(TAG, "sn2 = " + sn2);
			if(!TextUtils.isEmpty(sn2) && sn2.length() > 2){
				onSNResult(sn2);
			}else{
				// Neither source gave a usable value, so this method reports nothing itself and
				// leaves the result to requestSn.
				AndroidScan.requestSn(mAppContext);
			}
		}
	}

	@Override
	public void startScan() {
		LogHelper.d(TAG, "startScan");
		// On G1 the scanner is stopped, the calling thread sleeps 100 ms, and finally still scans
		// even if the sleep is interrupted.
		if(isEvrovelG1()){
			mScanner.stop();
			LogHelper.d(TAG, "startScan");
			try{
				Thread.sleep(100);
			}catch (InterruptedException e) {
				e.printStackTrace();
			}finally{
				mScanner.scan();
			}
		}else{
			mScanner.scan();
		}
	}

	@Override
	public void stopScan() {
		LogHelper.d(TAG, "stopScan");
		mScanner.stop();
	}

	@Override
	public void startAutoScan() {
		System.out.println("startAutoScan");
		if(isNewEvrovel()){
			startAutoScanForX7(true);
		}else{
			mAutoScan.start();
		}
	}

	@Override
	public void stopAutoScan() {
		LogHelper.d(TAG, "stopAutoScan");
		if(isNewEvrovel()){
			startAutoScanForX7(false);
		}else{
			mAutoScan.stop();
		}
	}



	private void startAutoScanForX7(boolean isAutoScan){
		// Sets the static flag and then calls scan() in both cases, so stopping also issues one
		// scan call.
		ScannerConfig.isAutoScan = isAutoScan;
		Scanner scanner = mScanner;
		if(scanner != null){
			scanner.scan();
		}
	}



	@Override
	public boolean keyDown(int keyCode, KeyEvent event) {
		LogHelper.d(TAG, "F1 > " + KEY_CODE.F1);
		LogHelper.d(TAG, "F2 > " + KEY_CODE.F2);
		LogHelper.d(TAG, "F3 > " + KEY_CODE.F3);
		// Checks keys in order: scan keys, F1, F2, F3, then volume keys on isNewEvrovel models,
		// then BaseDevice. Returning true marks the key as consumed.
		if(hasScanKey(keyCode)){
			startScan();
			return true;
		}
		if(hasF1Key(keyCode)){
			// On G1, F1 starts auto scan and F2 locks; on every other model the two are reversed.
			if(isEvrovelG1()){
				onKeyStartAutoScan();
			}else{
				onKeyLock(keyCode);
			}
			return true;
		}
		if(hasF2Key(keyCode)){
			if(isEvrovelG1()){
				onKeyLock(keyCode);
			}else{
				onKeyStartAutoScan();
			}
			return true;
		}
		if(hasF3Key(keyCode)){
			onKeyStopAutoScan();
			return true;
		}
		// Volume keys are consumed only on isNewEvrovel models; on others they fall through to
		// BaseDevice.
		if(isNewEvrovel()){// 音量键控制连续扫描
			if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){
				startAutoScanForX7(true);
				return true;
			}
			if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
				startAutoScanForX7(false);
				return true;
			}
		}
		return super.keyDown(keyCode, event);
	}

}
