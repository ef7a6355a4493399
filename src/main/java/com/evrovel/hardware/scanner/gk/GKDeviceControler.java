/*
 * Sends device and scanner commands as Android broadcasts, and for default settings a service
 * start, to components outside this code. Nothing is returned and no state is kept between calls.
 * Each method builds one Intent with a fixed action and puts its argument under an extra key such
 * as "extra", "enable", "type" or "datetime", so the receiving side decides what happens.
 * GKScannerManager uses the scan switch, start and stop calls, opening the head before it asks for
 * a scan.
 */
package com.evrovel.hardware.scanner.gk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 设备控制帮助类供程序调用
 * 
 */
public class GKDeviceControler {
	/**
	 * Values for the netType argument of setNet.
	 */
	public final String NET_TYPE_WIFI = "wifi";
	public final String NET_TYPE_MOBILE = "mobile";
	/**
	 * Values for the "extra" key of the scan switch action; openOrCloseScanner(context, 1) sends
	 * the same intent as openScanner, and 0 matches closeScanner.
	 */
	public final int LIAN_SAO_OPEN = 1;
	public final int LIAN_SAO_CLOSE = 0;
	/**
	 * Static so it can be called before any controller exists; GKScannerManager calls it in its
	 * constructor to turn picture capture off.
	 */
	public static void setNeedPicture(Context context,boolean need) {
		 Intent intent = new Intent("com.evrovel.action.GET_PICTURE");
	    intent.putExtra("enable", need);
		context.sendBroadcast(intent);
	}
	/**
	 * 关闭扫描头
	 */
	public void closeScanner(Context context) {
		Intent intent = new Intent();
		intent.setAction("com.evrovel.action.SCAN_SWITCH");
		intent.putExtra("extra", LIAN_SAO_CLOSE);
		context.sendBroadcast(intent);
	}

	/**
	 * 连续扫描
	 * 
	 * @param mode
	 *            连扫模式
	 */
	public void continuousScan(Context context,int mode) {
		// mode is passed through unchanged, so the receiver decides which values it accepts.
		Intent intent = new Intent();
		intent.setAction("com.evrovel.action.CONTINUE_SCAN");
		intent.putExtra("extra", mode);
		context.sendBroadcast(intent);
	}

	/**
	 * 打开或关闭扫描头
	 * 
	 * extra 0：关闭扫描头
	 * 
	 * extra 1：打开扫描头
	 * 
	 */
	public void openOrCloseScanner(Context context,int mode) {
		Intent intent = new Intent();
		intent.setAction("com.evrovel.action.SCAN_SWITCH");
		intent.putExtra("extra", mode);
		context.sendBroadcast(intent);
	}

	/**
	 * 打开扫描头
	 */
	public void openScanner(Context context) {
		Intent intent = new Intent();
		intent.setAction("com.evrovel.action.SCAN_SWITCH");
		intent.putExtra("extra", LIAN_SAO_OPEN);
		context.sendBroadcast(intent);
	}

	/**
	 * 开始扫描
	 */
	public void scan(Context context) {
		// Carries no extras and triggers one read; the decoded result comes back later as a
		// GET_SCANDATA broadcast, which GKScannerManager listens for.
		Intent intent = new Intent();
		intent.setAction("com.evrovel.action.START_SCAN");
		context.sendBroadcast(intent);
	}

	/**
	 * 设置ADB连接是否生效，false :禁用
	 */
	public void setAdbPushEnable(Context context,boolean enable) {
		Intent intent = new Intent("com.evrovel.action.SET_ADB");
		intent.putExtra("enable", enable);
		context.sendBroadcast(intent);
	}

	/**
	 * 设置功能键是否生效
	 *
	 * @param enable
	 *            false :禁用
	 */
	public void setHomeKeyEnable(Context context,boolean enable) {
		Intent intent = new Intent("com.evrovel.action.HOMEKEY_SWITCH_STATE");
		intent.putExtra("enable", enable);
		context.sendBroadcast(intent);
	}

	/**
	 * 设置安装apk文件使能状态
	 */
	public void setInstallApkEnable(Context context,boolean enable) {
		Intent intent = new Intent("com.evrovel.action.APP_INSTALL_ENABLE");
		intent.putExtra("enable", enable);
		context.sendBroadcast(intent);
	}

	/**
	 * @uses 设置为默认设置
	 */
	public void setMyDefault(Context context) {
		// Unlike the other methods, this targets one explicit service component through
		// startService, so only that service receives the settings bundle.
		Intent intent_ = new Intent(
				"barcodeservice.decoder.PARAMS_SETTING");

		ComponentName cn = new ComponentName("com.huayusoft.barcodeadmin",
				"com.huayusoft.barcodeadmin.service.BarcodeService");

		intent_.setComponent(cn);
		Bundle params = new Bundle();

		// The receiving service reads these keys; here repeat, vibration, key emulation and
		// enable_scan are all false.
		params.putBoolean("repeat", false);
		params.putBoolean("vibrator", false);
		params.putString("tone", "无");
		params.putBoolean("emulatKey", false);
		params.putBoolean("enable_scan", false);

		params.putInt("lightIntensity", 5);
		params.putInt("laserOnTime", 10);

		// 把想要传递的数据放到一个Bundle里面来
		intent_.putExtra("settingParams", params);

		// 启动服务
		if (context != null) {
			context.startService(intent_);
		}
	}

	/**
	 * @param netType
	 *            类型: {@link #NET_TYPE_MOBILE mobile网络}{@link #NET_TYPE_WIFI
	 *            wifi网络}
	 * @param enable
	 *            false :禁用
	 */
	public void setNet(Context context,String netType, boolean enable) {
		// netType is meant to be NET_TYPE_WIFI or NET_TYPE_MOBILE as the javadoc links; any other
		// string is sent unchecked.
		Intent intent = new Intent("com.evrovel.action.CHANGE_NETWORK_STATE");
		intent.putExtra("type", netType);
		intent.putExtra("enable", enable);
		context.sendBroadcast(intent);
	}

	/**
	 * 设置状态栏是否生效
	 *
	 * @param enable
	 *            false :禁用
	 *
	 */
	public void setStatusbarEnable(Context context,boolean enable) {
		Intent intent = new Intent("com.evrovel.action.STATUSBAR_SWITCH_STATE");
		intent.putExtra("enable", enable);
		context.sendBroadcast(intent);
	}

	/**
	 * 设置系统时间
	 */
	public void setTime(Context context,long dataTime) {
		// The long is sent without conversion under "datetime".
		Intent intent = new Intent("com.evrovel.action.SET_DATETIME");
		intent.putExtra("datetime", dataTime);
		context.sendBroadcast(intent);
	}

	/**
	 * 停止扫描
	 */
	public void stop(Context context) {
		Intent intent = new Intent();
		intent.setAction("com.evrovel.action.STOP_SCAN");
		context.sendBroadcast(intent);
	}


}
