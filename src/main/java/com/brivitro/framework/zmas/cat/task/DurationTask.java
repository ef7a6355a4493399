/*
 * Reports a duration with a null moduleId, so the base default module applies; metric key is
 * Duration and the value is stored under durationTime.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class DurationTask extends BaseTask {

    private static final String TASK_TYPE = "duration";
    private final long durationTime;

    public DurationTask(long durationTime) {
        super(null, "Duration", TASK_TYPE, null);

        this.durationTime = durationTime;

    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("durationTime", durationTime);
    }
}
