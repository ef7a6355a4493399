/*
 * Turns a log line into a Track of type log with a null metric key and the caller's timestamp. It
 * adds log type, the LogLevel.Value entry for the level, the log page path, the top page and the
 * message to data.
 */
package com.brivitro.framework.zmas.cat.task;

import com.brivitro.framework.zmas.log.LogLevel;
import com.brivitro.framework.zmas.log.LogPagePathManager;

import java.util.Map;

public class LogTask extends BaseTask {

    public static final String TYPE = "log";

    private final int logLevel;
    private final String logType;
    private final String logMsg;

    public LogTask(String moduleId, String logType, int logLevel, String logMsg, long time) {
        super(moduleId, null, TYPE, null);

        this.logType = logType;
        this.logLevel = logLevel;
        this.logMsg = logMsg;
        // Replaces the construction time, so reportTime and the messageId hour bucket follow the
        // log's own time.
        this.time = time;
    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("logType", logType);
        data.put("logLevel", LogLevel.Value.get(logLevel));
        // Overwrites the path that the base constructor took from PagePathManager.
        data.put("path", LogPagePathManager.getInstance().getPath());
        data.put("page", LogPagePathManager.getInstance().getTop());
        data.put("content", logMsg);
    }
}
