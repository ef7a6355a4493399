/*
 * Logging contract for the router: every level has a message-only and a tag-taking overload, and
 * two switches turn console output and caller details on or off.
 */
package com.brivitro.router.log;

public interface IRouterLogger {

    String defaultTag = "ZRouter";

    String getDefaultTag();

    void debug(String msg);

    void debug(String tag, String msg);

    void error(String msg);

    void error(String tag, String msg);

    void info(String msg);

    void info(String tag, String msg);

    void warning(String msg);

    void warning(String tag, String msg);

    void error(String msg, Throwable error);

    void error(String tag, String msg, Throwable error);

    void showLog(boolean isShow);

    void showStackTrace(boolean isShow);
}
