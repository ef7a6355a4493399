/*
 * Writes through Android Log under the ZWindow tag, and only after showLog(true) has been called.
 */
package com.brivitro.framework.zmas.window.log;

import android.util.Log;

/**
 * 日志控制
 *
 */
public class ZWindowLog implements IWindowLogger{
    /**
     * The flag is static, so enabling output on one instance enables it for every instance.
     */
    private static boolean isShowLog = false;
    @Override
    public void showLog(boolean showLog){
        isShowLog = showLog;
    }

    @Override
    public void debug(String message){
        if (isShowLog){
            Log.d(defaultTag,message);
        }
    }

    @Override
    public void info(String message){
        if (isShowLog){
            Log.i(defaultTag,message);
        }
    }

    @Override
    public void error(String message){
        if (isShowLog){
            Log.e(defaultTag,message);
        }
    }
}
