/*
 * Reports WebSocket data as a Track of type websocket. The caller's map is merged into data when
 * call() runs and replaces base values under the same keys; a null map adds nothing.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class WebSocketTask extends BaseTask {

    private static final String TASK_TYPE = "websocket";

    private final Map<String, Object> wsData;

    public WebSocketTask(String moduleId, String metricKey, Map<String, Object> wsData) {
        super(moduleId, metricKey, TASK_TYPE, null);
        this.wsData = wsData;
    }

    @Override
    public void initData(Map<String, Object> data) {
        if (this.wsData != null) {
            data.putAll(wsData);
        }
    }


}
