/*
 * Reports startup time with a null moduleId, so the base default module applies; the value is
 * stored under startupTime.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class StartUpTask extends BaseTask {

    private static final String TASK_TYPE = "startup";
    private final long startupTime;

    public StartUpTask(long startupTime) {
        super(null, "Startup", TASK_TYPE, null);

        this.startupTime = startupTime;
    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("startupTime", startupTime);
    }
}
