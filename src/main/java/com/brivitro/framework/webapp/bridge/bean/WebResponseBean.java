/*
 * Builds the envelope the app returns to the web page. It holds a status flag, an optional
 * ErrorInfo, an optional result and a protocol version. Each success or fail method stamps
 * H5_VERSION_CODE and clears the fields the other outcome uses, so one instance can be reused for
 * a new answer. The on* variants also return the envelope as JSON. The static create* factories
 * call them, drop that string and return the filled-in bean instead.
 */
package com.brivitro.framework.webapp.bridge.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.ErrorInfo;

/**
 * 文件描述：进行App与H5之间的回调消息
 */
@Keep
@NBSInstrumented
public class WebResponseBean<T> {
    /**
     * This is not final. Each stamping call copies the value current at that moment, so changing
     * it affects only responses built afterwards.
     */
    public static int H5_VERSION_CODE = 12;

    private boolean status; //标识处理的结果
    private ErrorInfo error;
    private T res;
    private int versionCode; //h5通信协议版本号

    /**
     * Sets versionCode and status; an answer with no result carries none.
     */
    @Deprecated
    public WebResponseBean success() {
        this.versionCode = H5_VERSION_CODE;
        this.status = true;
        this.res = null;
        this.error = null;
        return this;
    }

    public WebResponseBean success(T res) {
        this.versionCode = H5_VERSION_CODE;
        this.status = true;
        this.res = res;
        this.error = null;
        return this;
    }

    @Deprecated
    public WebResponseBean fail(String errorCode, String errorMsg) {
        this.versionCode = H5_VERSION_CODE;
        this.status = false;
        this.res = null;
        this.error = new ErrorInfo(errorCode, errorMsg);
        return this;
    }

    /**
     * 创建一个错误返回
     *
     * @param errorCode 错误编码
     * @param errorMsg  错误信息
     * @return 返回错误
     */
    public static WebResponseBean createFail(String errorCode, String errorMsg) {
        WebResponseBean responseBean = new WebResponseBean();
        responseBean.onFail(errorCode, errorMsg);
        return responseBean;
    }

    /**
     * Tests error, not status. A bean set to false only through setStatus, with no setError,
     * reports no failure here.
     */
    public boolean hasFail() {
        return error != null;
    }

    /**
     * Stamps the version, marks failure, replaces any earlier answer's error and result and returns
     * the JSON.
     */
    public String onFail(String errorCode, String errorMsg) {
        this.versionCode = H5_VERSION_CODE;
        this.status = false;
        this.res = null;
        this.error = new ErrorInfo(errorCode, errorMsg);
        // Gson skips null fields by default, so this JSON carries no res key.
        return NBSGsonInstrumentation.toJson(new Gson(), this);
    }

    public String onSuccess() {
        this.versionCode = H5_VERSION_CODE;
        this.status = true;
        this.res = null;
        this.error = null;
        return NBSGsonInstrumentation.toJson(new Gson(), this);
    }

    /**
     * 创建一个成功的返回
     *
     * @return 成功的返回
     */
    public static <F> WebResponseBean<F> createSuccess(F responseObj) {
        // Goes through the deprecated onSuccess(T), so responseObj becomes res and error is
        // cleared.
        WebResponseBean<F> responseBean = new WebResponseBean<>();
        responseBean.onSuccess(responseObj);
        return responseBean;
    }

    @Deprecated
    public String onSuccess(T T) {
        this.versionCode = H5_VERSION_CODE;
        this.status = true;
        this.res = T;
        this.error = null;
        return NBSGsonInstrumentation.toJson(new Gson(), this);
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setError(ErrorInfo error) {
        this.error = error;
    }

    public void setRes(T res) {
        this.res = res;
    }

    @Override
    public String toString() {
        // Unlike the on* methods, which use a default Gson, this disables HTML escaping. Text such
        // as "<" or "&" in a message therefore appears literally instead of as a unicode escape.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return NBSGsonInstrumentation.toJson(gson, this);
    }
}
