/*
 * Defines the Room row that holds one reported metric until it is uploaded, with the reporter's
 * user fields and an upload status and retry counter kept beside the payload. The free-form
 * payload map has no column type of its own, so MapConverter turns it into JSON text on write and
 * back into a map on read, using a Gson built by gson().
 */
package com.brivitro.framework.zmas.cat.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Room needs the getter and setter pairs below because every column field is private.
 */
@Entity
public class Track {

    /**
     * Room assigns this on insert: with autoGenerate on an int key, an id of 0 is treated as
     * unset, so a new Track left at the default gets the next value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String messageId;
    /**
     * 模块Id
     */
    private String moduleId;
    /**
     * 指标类型
     */
    private String type;
    /**
     * 指标key
     */
    private String metricKey;
    /**
     * 上报时间
     */
    private long reportTime;
    /**
     * 上报详细指标数据
     */
    @TypeConverters(MapConverter.class)
    private Map<String, Object> data;

    /**
     * 用户Id
     */
    private String userId;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 用户编码
     */
    private String userCode;

    /**
     * 上传状态
     */
    private int upLoadStatus;

    /**
     * 重试上传次数
     */
    private int reTryCount;

    /**
     * Builds a fresh Gson on every call; HTML escaping is off so characters such as < or = are
     * stored as written rather than as unicode escapes, and lenient mode relaxes what the parser
     * accepts.
     */
    private static Gson gson() {
        return new GsonBuilder()
                .disableHtmlEscaping()
                .setLenient()
                .create();
    }

    public Map<String, Object> getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMetricKey() {
        return metricKey;
    }

    public String getModuleId() {
        return moduleId;
    }

    public int getReTryCount() {
        return reTryCount;
    }

    public long getReportTime() {
        return reportTime;
    }

    public String getType() {
        return type;
    }

    public int getUpLoadStatus() {
        return upLoadStatus;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMetricKey(String metricKey) {
        this.metricKey = metricKey;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setReTryCount(int reTryCount) {
        this.reTryCount = reTryCount;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpLoadStatus(int upLoadStatus) {
        this.upLoadStatus = upLoadStatus;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "Track{" +
                "id=" + id +
                ", messageId='" + messageId + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", type='" + type + '\'' +
                ", metricKey='" + metricKey + '\'' +
                ", reportTime=" + reportTime +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userCode='" + userCode + '\'' +
                ", data=" + data +
                ", upLoadStatus=" + upLoadStatus +
                ", reTryCount=" + reTryCount +
                '}';
    }

    /**
     * Room converter pair for the data column. A null map is written as a null column, but reading
     * null, unparsable or JSON null text yields an empty map, so getData on a loaded row is never
     * null.
     */
    public static class MapConverter {
        @TypeConverter
        public String from(Map<String, Object> params) {
            if (params == null) {
                return null;
            }
            return gson().toJson(params);
        }

        @TypeConverter
        public Map<String, Object> to(String data) {
            if (data == null) {
                return new HashMap<>();
            }
            try {
                // Parsing into the raw Map type lets Gson choose value types, so JSON numbers come
                // back as Double: a stored {"count":3} reads as 3.0.
                Map<String, Object> params = gson().fromJson(data, Map.class);
                return params == null ? new HashMap<>() : params;
            } catch (Exception exception) {
                // Malformed text is absorbed here instead of failing the Room query.
                return new HashMap<>();
            }
        }
    }
}
