/*
 * Builds the parameters of a token request from PushManager state. create() reads the static appId
 * and takes the user and register ids from PushManager.instance, so that instance must already
 * exist. The flags start with notGenerateClientId true and usePartnerUserId false, and the setters
 * can change them afterwards.
 */
package com.brivitro.framework.push.base.bean.mqtt;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.brivitro.framework.push.PushManager;

@Keep
public class RequestToken {

    private String appKey;
    private String partnerUserId;
    private boolean notGenerateClientId;
    private boolean usePartnerUserId;

    private String clientId;

    /**
     * partnerUserId is copied exactly as returned, even if null. clientId is set only when the
     * register id is non-empty, so a null or empty id leaves it null rather than empty.
     */
    public static RequestToken create() {
        RequestToken generalParam = new RequestToken();
        generalParam.appKey = PushManager.appId;
        PushManager pushManager = PushManager.instance;
        generalParam.partnerUserId = pushManager.getUserId();
        generalParam.notGenerateClientId = true;
        generalParam.usePartnerUserId = false;
        if (!TextUtils.isEmpty(pushManager.getRegisterId())) {
            generalParam.clientId = pushManager.getRegisterId();
        }
        return generalParam;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public boolean isNotGenerateClientId() {
        return notGenerateClientId;
    }

    public boolean isUsePartnerUserId() {
        return usePartnerUserId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setNotGenerateClientId(boolean notGenerateClientId) {
        this.notGenerateClientId = notGenerateClientId;
    }

    public void setUsePartnerUserId(boolean usePartnerUserId) {
        this.usePartnerUserId = usePartnerUserId;
    }

    @Override
    @NonNull
    public String toString() {
        return "RequestToken{" +
                "appKey='" + appKey + '\'' +
                ", partnerUserId='" + partnerUserId + '\'' +
                ", usePartnerUserId=" + usePartnerUserId +
                ", clientId='" + clientId + '\'' +
                ", notGenerateClientId=" + notGenerateClientId +
                '}';
    }
}
