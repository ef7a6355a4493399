/*
 * Tag-taking methods write to Android Log only while showLog is on, using getDefaultTag for an
 * empty or null tag and appending caller details while showStackTrace is on; they then always
 * forward the text to the listener held by Warehouse, level -1 for errors and 0 otherwise.
 * Message-only overloads bypass both switches and the listener, handing the text to
 * ExceptionLogger with this instance.
 */
package com.brivitro.router.log;

import logging.ExceptionLogger;

import android.text.TextUtils;
import android.util.Log;

import com.brivitro.router.core.Warehouse;

public class ZRouterLogger implements IRouterLogger {

    /**
     * Static, so switching either flag through any instance changes output for all instances.
     */
    private static boolean isShowLog;

    private static boolean isShowStackTrace;

    /**
     * Returns an empty string while stack traces are off, so appending it changes nothing;
     * otherwise builds "[ThreadId=... & LineNumber=57 ] ", taking thread fields from the current
     * thread and the rest from the given frame.
     */
    public static String getExtInfo(StackTraceElement stackTrace) {
        if (isShowStackTrace) {
            StringBuilder builder = new StringBuilder("[");
            String thread = Thread.currentThread().getName();
            String fileName = stackTrace.getFileName();
            String className = stackTrace.getClassName();
            String methodName = stackTrace.getMethodName();
            long threadId = Thread.currentThread().getId();
            int line = stackTrace.getLineNumber();
            builder.append("ThreadId=").append(threadId).append(" & ")
                    .append("ThreadName=").append(thread).append(" & ")
                    .append("FileName=").append(fileName).append(" & ")
                    .append("ClassName=").append(className).append(" & ")
                    .append("MethodName=").append(methodName).append(" & ")
                    .append("LineNumber=").append(line).append(" ] ");
            return builder.toString();
        }

        return "";
    }

    @Override
    public void debug(String tag, String msg) {
        if (isShowLog) {
            // A fixed stack index is used, so the frame reported depends on how many calls lie
            // between the stack walk and the code that logged.
            StackTraceElement stackTrace = Thread.currentThread().getStackTrace()[3];
            Log.w(TextUtils.isEmpty(tag) ? getDefaultTag() : tag, msg + getExtInfo(stackTrace));
        }
        log(0, msg);
    }

    @Override
    public void error(String tag, String msg) {
        if (isShowLog) {
            StackTraceElement stackTrace = Thread.currentThread().getStackTrace()[3];
            Log.e(TextUtils.isEmpty(tag) ? getDefaultTag() : tag, msg + getExtInfo(stackTrace));
        }
        log(-1, msg);
    }

    @Override
    public void info(String tag, String msg) {
        if (isShowLog) {
            StackTraceElement stackTrace = Thread.currentThread().getStackTrace()[3];
            Log.i(TextUtils.isEmpty(tag) ? getDefaultTag() : tag, msg + getExtInfo(stackTrace));
        }
        log(0, msg);
    }

    @Override
    public void warning(String tag, String msg) {
        if (isShowLog) {
            StackTraceElement stackTrace = Thread.currentThread().getStackTrace()[3];
            Log.w(TextUtils.isEmpty(tag) ? getDefaultTag() : tag, msg + getExtInfo(stackTrace));
        }
        log(0, msg);
    }

    @Override
    public void error(String tag, String msg, Throwable error) {
        if (isShowLog) {
            // The throwable goes to Log.e, which prints its stack trace; no caller details are
            // appended on this path.
            Log.e(TextUtils.isEmpty(tag) ? getDefaultTag() : tag, msg, error);
        }
        log(-1, msg);
    }

    @Override
    public void showLog(boolean isShow) {
        isShowLog = isShow;
    }

    @Override
    public void showStackTrace(boolean isShow) {
        isShowStackTrace = isShow;
    }

    @Deprecated
    private void log(int level, String msg) {
        // Without a registered listener the message is simply not forwarded.
        ZRouterLogInterface loggerInterface = Warehouse.getRouterLogInterface();
        if (loggerInterface != null) {
            loggerInterface.onLog(level, msg);
        }
    }

    @Override
    public void debug(String msg) {
        ExceptionLogger.debug(this, msg);
    }

    @Override
    public void error(String msg) {
        ExceptionLogger.error(this, msg);
    }

    @Override
    public void error(String msg, Throwable error) {
        ExceptionLogger.error(this, msg, error);
    }

    @Override
    public String getDefaultTag() {
        // Same text as IRouterLogger.defaultTag.
        return "ZRouter";
    }

    @Override
    public void info(String msg) {
        ExceptionLogger.info(this, msg);
    }

    @Override
    public void warning(String msg) {
        ExceptionLogger.warning(this, msg);
    }
}
