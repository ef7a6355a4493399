/*
 * Reports a memory reading as a Track whose metric key and type are both memory, storing the value
 * under metricValue when call() runs.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class MemoryTask extends BaseTask {
    private final float memoryValue;

    public MemoryTask(String moduleId, float memoryValue, Map<String, Object> params) {
        super(moduleId, "memory", "memory", params);

        this.memoryValue = memoryValue;
    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("metricValue", memoryValue);
    }
}
