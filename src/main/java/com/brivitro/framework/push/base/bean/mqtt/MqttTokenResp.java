/*
 * Read-only carrier of a token response: expiry time, client id, server ip and port, user id,
 * token, a status flag and an error message. Nothing in the class assigns its private fields, so
 * values can only arrive by reflection, such as name-based JSON mapping.
 */
package com.brivitro.framework.push.base.bean.mqtt;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class MqttTokenResp {

    private int expireTime;
    private String clientId;
    private int port;
    private String ip;
    private String userId;
    private String token;
    private boolean status;
    private String errorMsg;

    public String getClientId() {
        return clientId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    @NonNull
    public String toString() {
        return "TokenResp{" +
                "expireTime=" + expireTime +
                ", clientId='" + clientId + '\'' +
                ", port=" + port +
                ", ip='" + ip + '\'' +
                ", userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", status=" + status +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
