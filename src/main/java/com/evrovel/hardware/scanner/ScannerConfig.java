package com.evrovel.hardware.scanner;

import android.content.Context;
import android.os.Environment;

import com.evrovel.hardware.scanner.gk.GKDeviceControler;
import com.evrovel.hardware.scanner.kuaiShou.been.KSCamareView;

import java.io.File;

/**
 *
 * @Description: 扫描头配置参数类
 *
 */
public class ScannerConfig {

	/** 扫描头类型-华耀拍照扫描枪 */
	public static final int SCANNER_TYPE_HY2WEI = 1;
	/** 扫描头类型-华耀一维扫描枪 */
	public static final int SCANNER_TYPE_HY1WEI = 0;
	/** 扫描头类型-孚琴拍照扫描枪 */
	public static final int SCANNER_TYPE_ID2WEI = 2;
	/** 扫描头类型-新大陆拍照扫描枪 */
	public static final int SCANNER_TYPE_SB2WEI = 3;
	/** 扫描头类型-优商丽一维扫描枪 */
	public static final int SCANNER_TYPE_UR1WEI = 4;
	/** 扫描头类型-新捷顺、C30一维扫描枪 */
	public static final int SCANNER_TYPE_X3001WEI = 5;
	/** 扫描头类型-GK一维扫描枪 */
	public static final int SCANNER_TYPE_GK = 6;
	/** 扫描头类型-和悦ST600、H2 */
	public static final int SCANNER_TYPE_SHT2WEI = 7;
	/** 扫描头类型-和悦M9、C1 */
	public static final int SCANNER_TYPE_HYM9PLUS = 8;
	/**
	 * These numbers overlap DeviceType values but are a separate code space; do not mix them.
	 */
	public static final int SCANNER_TYPE_XSQZTO = 9;

	public static final int SCANNER_TYPE_ZTO = 10;
	public static final int SCANNER_TYPE_I6200S = 11;
	public static final int SCANNER_TYPE_HT380K = 12;
	public static final int SCANNER_TYPE_GKZ22WEI = 13;
	 public static final int SCANNER_TYPE_C71 = 14;
	public static final int SCANNER_TYPE_KT80 = 15;
	public static final int SCANNER_TYPE_L2 = 16;
	public static final int SCANNER_TYPE_EVROVEL_X8=17;
	/**
	 * Value 18 here equals DeviceType.L2 but means I6310B; map explicitly between the two.
	 */
	public static final int SCANNER_TYPE_I6310B = 18;
	public static final int SCANNER_TYPE_N5 = 19;
	public static final int SCANNER_TYPE_K2 = 20;
	public static final int SCANNER_TYPE_n5 = 21;
	/** 版本号 */
	public static String version = "2.02";
	/** 扫描头类型，参照ScannerConfig定义 */
	public static int scannerType;

	/** 图片保存路径 */
	public static final String DEFAULT_SAVE_IMAGE_PATH_TEMP = Environment
			.getExternalStorageDirectory() + File.separator + "temp"
			+ File.separator;

	/**
	 * 是否要拍照， true为需要拍照，false为不需要拍照
	 * <p>
	 * 对于非拍照扫描枪无效
	 */
	private static boolean isNeedTakePicture = false;

	/**
	 * 是否是多包件
	 * <p>
	 * 默认为false
	 */
	public static boolean isPacket = false;
	/**
	 * Defaults to true and is not read by the classes shown.
	 */
	public static boolean isFirstScan = true;
	/** 连续扫描时控制模式  1表示服务控制 */
	public static int scanControlMode;

	/** 是否开启连续扫描 */
	public static boolean isAutoScan =false;

	/**
	 * Read only when EvrovelScanner is constructed; changing it later does not swap the controller.
	 */
	public static boolean isTest =false;

	public static boolean is2Wei = false;

	/**
	 * Milliseconds EvrovelCycleScan waits before the next scan after data was received; the no-data
	 * wait is fixed at 150 ms, or 800/5000 ms on G1.
	 */
	public static int autoScanWaitTime = 100;


	public static boolean isNeedTakPicture() {
		return isNeedTakePicture;
	}

	/**
	 * 设置是否要拍照， true为需要拍照，false为不需要拍照 默认为false
	 * <p>
	 * 对于非拍照扫描枪无效
	 *
	 * @param isNeedTakePicture1
	 */
	public static void setNeedTakPicture(Context context,
										 boolean isNeedTakePicture1) {
		isNeedTakePicture = isNeedTakePicture1;
		// Keeps the local flag and the device controller in step; both must change together.
		GKDeviceControler.setNeedPicture(context, isNeedTakePicture1);
	}

	/**
	 * Shared across all scanners; written from the InitData timer thread and read from scan
	 * callers without synchronization.
	 */
	public static boolean isStopScan = false;

	private static KSCamareView camareView;

	public static KSCamareView getKs(){
		return camareView;
	}

	public static void setKs(KSCamareView ks){
		camareView = ks;
	}


}
