/*
 * Records a silent download's id, time and Wi-Fi flag. toJson writes the record through
 * GsonUtils2, and fromJson rebuilds an instance from that text.
 */
package com.brivitro.framework.upgrade.entity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import app.util2.GsonUtils2;

@Keep
public class SilentTaskInfo {

    /**
     * 下载id
     */
    public long downloadId;

    /**
     * 下载时间
     */
    public long downloadTime;

    /**
     * 是否在wifi下下载
     */
    public boolean downloadWifi;

    public SilentTaskInfo(long downloadId, long downloadTime, boolean downloadWifi) {
        this.downloadId = downloadId;
        this.downloadTime = downloadTime;
        this.downloadWifi = downloadWifi;
    }

    /**
     * Marked nullable, so callers must handle a null result for text that does not parse.
     */
    public static @Nullable SilentTaskInfo fromJson(String json) {
        return GsonUtils2.fromJson(json, SilentTaskInfo.class);
    }

    public @Nullable String toJson() {
        return GsonUtils2.toJson(this);
    }
}
