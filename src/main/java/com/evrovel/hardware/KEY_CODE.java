/*
 * Mutable static key codes for hardware buttons, all zero until assigned; the local-key and
 * auto-scan-switch codes start at -1 instead.
 */
package com.evrovel.hardware;

public class KEY_CODE {

    public static int F1;

    public static int F2;

    public static int F3;
    public static int SCAN_LEFT_SHANG;

    public static int SCAN_LEFT_XIA;

    public static int SCAN_RIGHT_SHANG;

    public static int SCAN_RIGHT_XIA;

    public static int SCAN_SHOOT;
    public static int HOME;

    //本地键盘事件码
    public static int LOCAL_KEY_EVENT_CODE=-1;
    //切换自动扫描模式
    public static int SWITCH_AUTO_SCAN_MODE_CODE=-1;





}
