/*
 * Reports a CPU reading as a Track whose metric key and type are both cpu, storing the value under
 * metricValue when call() runs.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class CpuTask extends BaseTask {
    private final float cpuValue;

    public CpuTask(String moduleId, float cpuValue, Map<String, Object> params) {
        super(moduleId, "cpu", "cpu", params);

        this.cpuValue = cpuValue;
    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("metricValue", cpuValue);
    }
}
