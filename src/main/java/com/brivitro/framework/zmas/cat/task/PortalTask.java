/*
 * Reports a portal event as a Track of type portal with the URL as metric key and a null module,
 * so the base default applies. Source and dataType are added only when non-empty.
 */
package com.brivitro.framework.zmas.cat.task;

import android.text.TextUtils;

import java.util.Map;

public class PortalTask extends BaseTask {

    private static final String TASK_TYPE = "portal";
    public static final String SOURCE = "source";
    private final Map<String, Object> portalData;
    public String source = "";
    public String dataType = "";

    public static final String URL = "url";

    public static final String DATATYPE = "dataType";

    public PortalTask(String url, String source, String dataType, Map<String, Object> portalData) {
        super(null, url, TASK_TYPE, portalData);
        this.portalData = portalData;
        this.source = source;
        this.dataType = dataType;
    }

    @Override
    public void initData(Map<String, Object> data) {
        if (!TextUtils.isEmpty(this.source)) {
            data.put(SOURCE, source);
        }

        if (!TextUtils.isEmpty(this.dataType)) {
            data.put(DATATYPE, dataType);
        }

        // portalData was already copied in as params, and this second merge runs last, so its
        // entries replace source, dataType and base keys of the same name.
        if (this.portalData != null) {
            data.putAll(portalData);
        }


    }
}
