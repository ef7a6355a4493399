/*
 * Carries one metric record in the shape sent to the server: TrackNetHelper serializes a list of
 * these to JSON as the request body. It holds the same report fields as the Track row minus its
 * row id, upload status and retry count, so those stay in the database.
 */
package com.brivitro.framework.zmas.cat.net.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Map;

@Keep
public class UploadBean implements Serializable {

    /**
     * 消息ID
     */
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
     * 详细参数
     */
    private Map<String, Object> data;
    /**
     * 用户ID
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
     * Returned as held, not copied, so changes through the result alter this bean.
     */
    public Map<String, Object> getData() {
        return data;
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

    public long getReportTime() {
        return reportTime;
    }

    public String getType() {
        return type;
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

    /**
     * Stores the caller's map itself rather than a copy.
     */
    public void setData(Map<String, Object> data) {
        this.data = data;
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

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setType(String type) {
        this.type = type;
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
        return "UploadBean{" +
                "messageId='" + messageId + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", type='" + type + '\'' +
                ", metricKey='" + metricKey + '\'' +
                ", reportTime=" + reportTime +
                ", data=" + data +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userCode='" + userCode + '\'' +
                '}';
    }
}
