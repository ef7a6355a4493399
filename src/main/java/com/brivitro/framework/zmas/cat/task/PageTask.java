/*
 * Reports a page visit as a Track of type page whose metric key is the URL, also stored as
 * pageName. The three constructors differ only in whether they set the data type and load time.
 * initData adds portTime and the data type when non-empty. It fills type and loadTime only if the
 * params left them absent.
 */
package com.brivitro.framework.zmas.cat.task;

import android.text.TextUtils;

import java.util.Map;

public class PageTask extends BaseTask {

    private static final String TASK_TYPE = "page";
    public static final String URL = "url";
    public static final String LOAD_TIME = "loadTime";
    public static final String IS_WHITE = "isWhite";
    public static final String PAGE_TYPE = "type";
    public static final String PAGE_ISFAILURE = "isFailure";
    public static final String PAGE_FAILURE_REASON = "failureReason ";
    public static final String PAGE_DATA_TYPE = "pageDataType";
    private final long portTime;
    /**
     * Public and mutable, so it can still be changed after construction until call() runs; an
     * empty value means no pageDataType entry.
     */
    public String mPageDataType = "";
    /**
     * Stays 0 unless the six-argument constructor sets it.
     */
    private long loadTime;


    public PageTask(String moduleId, String url, long portTime, Map<String, Object> params) {
        super(moduleId, url, TASK_TYPE, params);

        this.portTime = portTime;
    }


    @Override
    public void initData(Map<String, Object> data) {
        data.put("portTime", portTime);
        data.put("pageName", metricKey);
        if (!TextUtils.isEmpty(mPageDataType)) {
            data.put(PAGE_DATA_TYPE, mPageDataType);
        }
        // A caller-supplied type param survives; otherwise the page is marked NATIVE.
        if (!data.containsKey(PAGE_TYPE)) {
            data.put(PAGE_TYPE, "NATIVE");
        }
        if (!data.containsKey(LOAD_TIME)) {
            data.put(LOAD_TIME, loadTime);
        }
    }


    public PageTask(String moduleId, String url, long portTime, String pageDataType, Map<String, Object> params) {
        super(moduleId, url, TASK_TYPE, params);

        this.portTime = portTime;
        this.mPageDataType = pageDataType;
    }

    public PageTask(String moduleId, String url, long portTime, long loadTime, String pageDataType, Map<String, Object> params) {
        super(moduleId, url, TASK_TYPE, params);

        this.portTime = portTime;
        this.loadTime = loadTime;
        this.mPageDataType = pageDataType;
    }

}
