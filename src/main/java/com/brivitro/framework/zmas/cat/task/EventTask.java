/*
 * Records a named event as a Track of type event whose metric key is the event name; initData adds
 * eventName and pageName, replacing any params under those keys.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class EventTask extends BaseTask {

    private static final String TASK_TYPE = "event";
    private final String eventName;
    private final String pageName;

    public EventTask(String eventName, String moduleId, String pageName, Map<String, Object> params) {
        super(moduleId, eventName, TASK_TYPE, params);

        this.eventName = eventName;
        this.pageName = pageName;

    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("eventName", eventName);
        data.put("pageName", pageName);
    }
}
