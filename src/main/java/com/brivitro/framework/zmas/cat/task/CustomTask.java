/*
 * Builds a Track of type custom with the caller's metric key and params, adding pageName to data
 * when call() runs and replacing any param of that name.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class CustomTask extends BaseTask {

    private static final String TASK_TYPE = "custom";
    private final String pageName;

    public CustomTask(String moduleId, String metricKey, String pageName, Map<String, Object> params) {
        super(moduleId, metricKey, TASK_TYPE, params);

        this.pageName = pageName;
    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("pageName", pageName);
    }
}
