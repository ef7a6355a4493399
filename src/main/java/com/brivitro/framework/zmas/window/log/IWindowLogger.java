/*
 * Logging contract with a shared tag, a switch that enables output, and three log levels.
 */
package com.brivitro.framework.zmas.window.log;

public interface IWindowLogger {
    String defaultTag = "ZWindow";
    void showLog(boolean showLog);

    void debug(String message);

    void info(String message);

    void error(String message);
}
