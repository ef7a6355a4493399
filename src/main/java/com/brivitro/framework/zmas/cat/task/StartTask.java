/*
 * Builds a start Track with metric key Start and the default module, carrying only the base data
 * and extra params.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class StartTask extends BaseTask {

    private static final String TASK_TYPE = "start";

    public StartTask() {
        super(null, "Start", TASK_TYPE, null);
    }

    @Override
    public void initData(Map<String, Object> data) {

    }
}
