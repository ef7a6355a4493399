/*
 * Reports one module's duration as a Track with metric key Duration and type duration, with no
 * caller params; the value is stored under durationTime.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class DurationModuleTask extends BaseTask {

    private static final String TASK_TYPE = "duration";
    private final long durationTime;

    public DurationModuleTask(String moduleId, long durationTime) {
        super(moduleId, "Duration", TASK_TYPE, null);

        this.durationTime = durationTime;

    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("durationTime", durationTime);
    }
}
