/*
 * Static settings: the endpoint that status and registration requests post to, a stop flag the
 * status check sets, and scan action names.
 */
package com.evrovel.device;

public class Config {
    private static String IP = "203.0.113.10";

    private static String testIP = "192.168.0.178";

    private static boolean isTest = false;

    /**
     * Fixed when the class loads, so changing isTest later leaves sIp and url as they were.
     */
    private static String sIp = isTest ? testIP :IP;

    public static String url = "http://" + sIp + ":808/Callback/Post";

    public static boolean isStop = false;

    public static String ACTION_STOP_SCAN = "ACTION_STOP_SCAN";
    public static String ACTION_OPEN_SCAN = "ACTION_OPEN_SCAN";
}
