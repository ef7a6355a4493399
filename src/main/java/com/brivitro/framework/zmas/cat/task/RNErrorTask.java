/*
 * Reports an RN error as a Track of type rnerror. The caller's error map is merged into data when
 * call() runs. Then the instance's error level, when non-null, is stored as its string under
 * errorLevel.
 */
package com.brivitro.framework.zmas.cat.task;

import com.brivitro.framework.zmas.cat.constants.ErrorLevelEnum;

import java.util.Map;

public class RNErrorTask extends BaseTask {
    public static final String ERROR_DATA = "errorData";
    public static final String FILENAME = "fileName";
    public static final String LINE = "line";
    public static final String CODE = "code";
    public static final String COLUMN = "column";
    public static final String METHOD = "method";
    public static final String ERROR_MSG = "errorMsg";
    public static final String STACK = "stack";
    public static final String URL = "url";
    public static final String CURRENTURL = "currentUrl";
    public static final String ERROR_LEVEL = "errorLevel";
    private static final String TASK_TYPE = "rnerror";
    /**
     * This field is static, so it holds the level of the most recently constructed instance; each
     * instance keeps its own level for initData.
     */
    public static ErrorLevelEnum levelEnum;
    private final ErrorLevelEnum errorLevel;
    private final Map<String, Object> errorData;


    public RNErrorTask(String moduleId, String metricKey, ErrorLevelEnum errorLevelEnum, Map<String, Object> data) {
        // With null params, data starts with only the extra params and base fields; the error map
        // is applied later, so its entries replace base keys such as path or userId.
        super(moduleId, metricKey, TASK_TYPE, null);
        this.errorData = data;
        levelEnum = errorLevelEnum;
        this.errorLevel = errorLevelEnum;

    }

    @Override
    public void initData(Map<String, Object> data) {
        if (this.errorData != null) {
            data.putAll(errorData);
        }
        // This is put after the error map, so this level wins over any errorLevel entry the map
        // carried; a null level leaves that entry as it was.
        if (errorLevel != null) {
            data.put(ERROR_LEVEL, errorLevel.toString());
        }
    }


}
