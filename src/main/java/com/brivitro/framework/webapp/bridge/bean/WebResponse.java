/*
 * Status and message wrapper for a web response. The int constructor turns the code into text by
 * concatenation, so 200 becomes "200".
 */
package com.brivitro.framework.webapp.bridge.bean;

import androidx.annotation.Keep;

/**
 * 文件描述：H5响应数据的统一外壳
 */
@Keep
public class WebResponse {
    private String status;  //状态
    private String message; //信息

    public WebResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public WebResponse(int status, String message) {
        this.status = status + "";
        this.message = message;
    }
}
