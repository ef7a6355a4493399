package com.evrovel.hardware.scanner;

/**
 * 
 * @Description: 扫描头接口
 * 
 */
public interface Scanner {

	/**
	 * 
	 * @Description: 关闭扫描头 释放资源(用于程序关闭时)
	 */
	public abstract void close();

	/**
	 * 
	 * @Description: 手动连续扫描
	 */
	public abstract void cycleScan();

	/**
	 * 
	 * @Description: 获取sn
	 */
	public abstract void getSn(GetSnListener listener);

	/**
	 * 
	 * @Description: 打开扫描头
	 */
	public abstract void open();

	/**
	 * 
	 * @Description: 删除数据回调监听
	 */
	public abstract void removeScannerListener();

	/**
	 * 
	 * @Description: 开启扫描
	 */
	public abstract void scan();

	/**
	 * 
	 * @Description: 设置循环扫描控制器
	 * @param cycleScanControl
	 *            循环扫描控制器控制器
	 */
	public abstract void setCycleScanControl(CycleScanControl cycleScanControl);

	/**
	 * 
	 * @Description: 设置数据回调接口监听
	 * @param scannerListener
	 *            数据回调接口监听
	 */
	public abstract void setScannerListener(ScannerListener scannerListener);

	/**
	 * 
	 * @Description: 停止扫描
	 */
	public abstract void stop();

	/**
	 * 扫描头返回数据回调接口
	 */

	public interface ScannerListener {
		/**
		 * @param barCode
		 *            条码
		 */
		public void getData(String barCode,String time);

		/**
		 * @param scanData
		 *            扫描数据（该扫描是扫描头特有指令）
		 */
		public void getScanData(String scanData);

		/**
		 * 
		 * @param weight
		 *            重量
		 */
		public void getWeight(String weight);

	}

	/**
	 * 返回sn的接口
	 */
	public interface GetSnListener {
		/**
		 * @param sn
		 *            扫描枪sn
		 * 
		 */
		public void getSn(String sn);

	}
}
