/*
 * Builds a crash-type Track with the caller's metric key; it adds nothing beyond the base data and
 * params.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class CrashTask extends BaseTask {

    public CrashTask(String moduleId, String metricKey, Map<String, Object> params) {
        super(moduleId, metricKey, "crash", params);
    }

    @Override
    public void initData(Map<String, Object> data) {

    }
}
