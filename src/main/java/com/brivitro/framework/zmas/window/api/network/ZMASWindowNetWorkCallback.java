package com.brivitro.framework.zmas.window.api.network;

/**
 * 网络回调
 */
public interface ZMASWindowNetWorkCallback {
    /**
     *
     * @param object 返回结果
     */
    void onSuccess(Object object);

    /**
     * @param object 错误消息
     */
    void onFail(String object);
}
