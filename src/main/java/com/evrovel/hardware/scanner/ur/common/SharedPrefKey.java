/*
 * Holds the string keys under which scanner and device settings are stored, such as prefix,
 * suffix, sound, vibration and the continuous-scan interval.
 */
package com.evrovel.hardware.scanner.ur.common;

/**
 * Each value is the stored key itself, so changing one leaves settings saved under the old string
 * unreachable through the constant.
 */
public class SharedPrefKey {

    // PDA SystemTime
    public static final String PDA_SYSTEM_TIME = "pda_systime";
    // 是否禁用状态栏
    public static final String PDA_STATUS_BAR = "pda_statusbar";

    /**
     * scanner Prefix
     */
    public static final String SCANNER_PREFIX = "scanner_prefix";

    /**
     * scanner Suffix
     */
    public static final String SCANNER_SUFFIX = "scanner_suffix";

    /**
     * scanner sound play
     */
    public static final String SCANNER_SOUNDS = "scanner_sound_play";

    /**
     * scanner vibrate
     */
    public static final String SCANNER_VIBRATE = "scanner_vibrate";

    /**
     * scanner continue scan interval
     */
    public static final String SCANNER_INTERVAL = "scanner_interval";

    /**
     * scanner continue scan on or off
     */
    public static final String SCANNER_CONTINUE = "scanner_scan_continue";


}
