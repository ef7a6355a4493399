package com.brivitro.framework.zmas.base.net.interceptor.stetho;

/**
 * 响应体读取结果的回调
 */
public interface ResponseHandler {
}
