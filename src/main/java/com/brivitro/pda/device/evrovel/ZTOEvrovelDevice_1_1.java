/*
 * Talks to the scanner over the same broadcast protocol as version 1.0: commands go out on
 * ACTION_SETTING, and scan text or the serial number comes back on ACTION_RECEIVER. It differs in
 * that the mode is sent as a "model" extra on ACTION_SETTING with value 0, the receiver is
 * registered on mAppContext, and onPause and onResume do nothing. Continuous scanning uses a
 * DeviceAutoScan timer that every incoming result resets.
 */
package com.brivitro.pda.device.evrovel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivitro.pda.device.api.LogHelper;
import com.brivitro.pda.device.api.device.BaseDevice;
import com.brivitro.pda.device.api.model.DeviceMap;
import com.brivitro.pda.device.api.utils.DeviceAutoScan;

public class ZTOEvrovelDevice_1_1 extends BaseDevice {

	private static final String TAG = "ZTODevice";
	public ZTOEvrovelDevice_1_1() {
		LogHelper.d(TAG, "初始化中通PDA 1.1 协议");
	}
	/**
	 * Created in init; the receiver resets it on every scan result.
	 */
	private DeviceAutoScan mAutoScan;
	
	@Override
	public void init(Context context) {
		super.init(context);
		mAutoScan = new DeviceAutoScan(this);
		mPdaDataReceiver = new PdaDataReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_RECEIVER);
		// Registered on mAppContext, the same context destroy unregisters it from.
		mAppContext.registerReceiver(mPdaDataReceiver, filter);
		// Sends mode 0, unlike version 1.0 which sends 1 on a different action.
		setScanModel(mAppContext, 0);
	}
	
	private static final String ACTION_SETTING = "com.android.zto.pda.settings";
	private static final String ACTION_RECEIVER = "com.android.zto.pda.receiver";
	
	private static final String EXTRA_MODEL = "model";
	private static final String EXTRA_KEY_HOME = "key_home";
	private static final String EXTRA_SN = "sn";
	private static final String EXTRA_DATA = "data";
	
	private static final String EXTRA_LONG_SCAN = "long_scan";
	private static final String EXTRA_SCAN = "scan";
	private static final String EXTRA_LONG_SCAN_INTERVAL = "long_scan_interval";
	private static final String EXTRA_GET_SN = "get_sn";
	private static final String EXTRA_SYSTIME = "systime";
	private static final String EXTRA_STATUSBAR = "statusbar";
	
	private PdaDataReceiver mPdaDataReceiver;
	
	@Override
	public void destroy(){
		// The field is cleared so a second destroy skips unregistering.
		if (mPdaDataReceiver != null) {
			mAppContext.unregisterReceiver(mPdaDataReceiver);
			mPdaDataReceiver = null;
		}
	}

	@Override
	public void getSN() {
		// Returns nothing directly; the serial number arrives asynchronously in the receiver's
		// "sn" extra.
		LogHelper.d(TAG, "获取SN");
		Intent intent = new Intent(ACTION_SETTING);
		intent.putExtra(EXTRA_GET_SN, true);
		mAppContext.sendBroadcast(intent);
	}


	@Override
	public void connect() {
		
	}

	@Override
	public void disconnect() {
		
	}

	@Override
	public boolean checkConnect() {
		return true;
	}
	
	public class PdaDataReceiver extends BroadcastReceiver {
		private PdaDataReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getAction();
			// The data and sn extras are checked separately, so one intent can deliver both. The
			// timer is reset before forwarding, even with no listener.
			if (intent.hasExtra(EXTRA_DATA)) {
				String result = intent.getStringExtra(EXTRA_DATA);
				mAutoScan.reset();
				if(getOnScanListener() != null){
					getOnScanListener().onScanResult(result);
				}
			}
			if(intent.hasExtra(EXTRA_SN)){
				String sn = intent.getStringExtra(EXTRA_SN);
				if(mOnSNListener != null){
					mOnSNListener.onSNResult(sn, DeviceMap.getDeviceType().name());
				}
			}
		}
	}

	/**
	 * 设置扫描模式
	 */
	public static void setScanModel(Context context, int model){
		// Static and context-based, so it can be sent without an instance; init passes
		// mAppContext.
		Intent intent = new Intent(ACTION_SETTING);
		intent.putExtra(EXTRA_MODEL, model);
		context.sendBroadcast(intent);
	}


	@Override
	public void setKeyHomeEnable(boolean isEnable) {
		Intent intent = new Intent(ACTION_SETTING);
		intent.putExtra(EXTRA_KEY_HOME, isEnable);
		mAppContext.sendBroadcast(intent);
	}


	@Override
	public void setStatusBarEnable(boolean isEnable) {
		Intent intent = new Intent(ACTION_SETTING);
		intent.putExtra(EXTRA_STATUSBAR, isEnable);
		mAppContext.sendBroadcast(intent);
	}

	/**
	 * Does nothing, so the auto-scan timer keeps its state across pause and resume.
	 */
	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume(Context context) {
		
	}


	@Override
	public void setAutoScanSpeed(long speed) {
		// The interval is passed only to the local timer; no broadcast carries it.
		mAutoScan.setSpeed(speed);
	}
	

	@Override
	public void setTime(long ms) {
		Intent intent = new Intent(ACTION_SETTING);
		intent.putExtra(EXTRA_SYSTIME, ms);
		mAppContext.sendBroadcast(intent);
	}


	@Override
	public void startScan() {
		LogHelper.d(TAG, "startScan");
		Intent intent = new Intent(ACTION_SETTING);
		// true asks for one scan; stopScan sends false on the same key.
		intent.putExtra(EXTRA_SCAN, true);
		mAppContext.sendBroadcast(intent);
	}


	@Override
	public void stopScan() {
		LogHelper.d(TAG, "stopScan");
		Intent intent = new Intent(ACTION_SETTING);
		intent.putExtra(EXTRA_SCAN, false);
		mAppContext.sendBroadcast(intent);
	}

	@Override
	public void startAutoScan() {
		LogHelper.d(TAG, "startAutoScan");
		// Repetition is timed locally by DeviceAutoScan, not by a long-scan broadcast.
		mAutoScan.start();
	}

	@Override
	public void stopAutoScan() {
		LogHelper.d(TAG, "stopAutoScan");
		mAutoScan.stop();
	}
	
}
