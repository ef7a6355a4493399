/*
 * Reports one network request as a Track of type network whose metric key is the URL; the caller's
 * map is merged into data when call() runs.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class NetWorkTask extends BaseTask {

    public static final String METHOD = "method ";
    public static final String DOMAIN = "domain";
    public static final String RESPONSE_TIME = "responseTime";
    public static final String DNS_TIME = "dnsTime";
    public static final String SSL_TIME = "sslTime";
    public static final String FP_TIME = "fpTime";
    public static final String TCP_TIME = "tcpTime";
    public static final String TOTAL_TIME = "totalTime";
    public static final String CLIENT_TIME = "clientTime";
    public static final String SUCCESS = "success";

    private final Map<String, Object> netData;

    public NetWorkTask(String moduleId, String url, Map<String, Object> netData) {
        super(moduleId, url, "network", null);

        this.netData = netData;
    }

    @Override
    public void initData(Map<String, Object> data) {

        // Merged after the base fields, so a netData entry replaces any base value under the same
        // key; a null map adds nothing.
        if (this.netData != null) {
            data.putAll(netData);
        }
    }
}
