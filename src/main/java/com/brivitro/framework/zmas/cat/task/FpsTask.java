/*
 * Reports a frame-rate reading as a Track whose metric key and type are both fps, storing the
 * value under metricValue when call() runs.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class FpsTask extends BaseTask {
    private final float fpsValue;

    public FpsTask(String moduleId, float fpsValue, Map<String, Object> params) {
        super(moduleId, "fps", "fps", params);

        this.fpsValue = fpsValue;
    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("metricValue", fpsValue);
    }
}
