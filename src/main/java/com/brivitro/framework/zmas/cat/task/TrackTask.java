/*
 * Builds a Track whose type and metric key both come from the caller, adding pageName to data when
 * call() runs.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class TrackTask extends BaseTask {


    private final String pageName;

    public TrackTask(String moduleId, String metricKey, String type, String pageName, Map<String, Object> params) {
        super(moduleId, metricKey, type, params);

        this.pageName = pageName;
    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("pageName", pageName);
    }
}
