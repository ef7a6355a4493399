/*
 * Receives an API's result, optionally with an auto-close flag for pass-through returns, or its
 * error.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.data.ZMASError;

public interface ZMASWindowApiCallBack<T> {

    void onCall(T param);

    /**
     * 处理返回穿透流程
     */
    void onCall(T param, boolean autoClose);

    /**
     * 处理错误
     */
    void onError(ZMASError error);
}
