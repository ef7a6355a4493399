/*
 * Gson target for the token service's result: nonce, timeStamp and uploadToken are signed by
 * Utilities.makeSignature and, with appId, sent in the upload form. FileUpLoadManager logs expires
 * and signs with its own computed value rather than the signature field.
 */
package com.brivitro.framework.zmas.upload;

import androidx.annotation.Keep;

@Keep
public class FileUploadTokenBean {

    // 文件服务返回的签名参数
    public String nonce;

    public String timeStamp;

    public int expires;

    public String appId;

    public String uploadToken;

    public String signature;

    @Override
    public String toString() {
        return "FileUploadTokenBean{" +
                "nonce='" + nonce + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", expires=" + expires +
                ", appId='" + appId + '\'' +
                ", uploadToken='" + uploadToken + '\'' +
                ", signature='" + signature + '\'' +
                '}';
    }
}
