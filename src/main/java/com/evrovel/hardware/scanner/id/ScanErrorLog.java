/*
 * Logs at error level, with strMsg as the tag and strTag plus the exception as the message.
 */
package com.evrovel.hardware.scanner.id;

import android.util.Log;

/**
 * Describe : 统一输出扫码机 报错 代码行
 */
public final class ScanErrorLog {

    public static void logError( String strTag, Exception ex, String strMsg )
    {
        Log.e(strMsg, strTag + ex);
    }

}
