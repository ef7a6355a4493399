package com.brivitro.framework.zmas.window.api.network;

import java.util.Map;

/**
 * 网络请求适配器
 */
public interface ZMASWindowNetWorkAdapter {
    /**
     * @param method           method 请求方法： GET / POST / FORM
     * @param url              url 请求地址
     * @param timeOut          超时时间
     * @param header           header 请求头
     * @param dataMap          data 入参
     * @param callback         请求回调
     */
    void onRequest(String method, String url, int timeOut, Map<String, Object> header, Map<String, Object> dataMap, ZMASWindowNetWorkCallback callback);
}
