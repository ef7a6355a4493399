/*
 * Reports one module's startup time as a Track with metric key Startup and type startup, storing
 * the value under startupTime when call() runs.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class StartUpModuleTask extends BaseTask {

    private static final String TASK_TYPE = "startup";
    private final long startupTime;

    public StartUpModuleTask(String moduleId, long startupTime) {
        super(moduleId, "Startup", TASK_TYPE, null);

        this.startupTime = startupTime;
    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("startupTime", startupTime);

    }
}
