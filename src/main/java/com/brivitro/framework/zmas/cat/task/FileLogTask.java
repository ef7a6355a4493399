/*
 * Reports a log file as a Track of type logfile with metric key 0. It carries the file's creation
 * time, its URL passed through UriUtils.appendQueryParameter with fileSize, its origin, and a key
 * joining user id, user name and device id.
 */
package com.brivitro.framework.zmas.cat.task;

import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.base.util.UriUtils;

import java.util.Map;

public class FileLogTask extends BaseTask {
    public static final String TYPE = "logfile";
    private final String origin;
    private final String logUrl;
    private final long createTime;

    public FileLogTask(String userId, String userName, long createTime, String logUrl, long fileSize, String origin) {
        super(null, "0", TYPE, null);
        this.createTime = createTime;
        this.logUrl = UriUtils.appendQueryParameter(logUrl, "fileSize", String.valueOf(fileSize));
        this.origin = origin;
        // The base constructor already filled data's userId, userName and userCode from
        // ZMASManager; these assignments change only the Track fields and the combined key built
        // in initData.
        this.userId = userId;
        this.userName = userName;
        this.userCode = "";
    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("createTime", createTime);
        data.put("logUrl", logUrl);
        data.put("origin", origin);
        data.put("userId_userName_deviceId", userId + "_" + userName + "_" + DeviceUtil.getDeviceId());
    }
}
