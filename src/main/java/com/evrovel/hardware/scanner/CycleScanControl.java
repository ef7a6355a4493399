package com.evrovel.hardware.scanner;

/**
 * 
* @Description: 连续扫描控制器
 */
public interface CycleScanControl {

	/**
	 * 
	* @Description:开始连续扫描
	 */
	public void startCycleScan();
	/**
	 * 
	* @Description:停止连续扫描
	 */
	public void stopCycleScan();
	/**
	 * 
	* @Description:释放连续扫描
	 */
	public void releaseCycleScan();
	/**
	 * 
	* @Description: 是否正在背景扫描
	 */
	public boolean isCycleScanning();

}
