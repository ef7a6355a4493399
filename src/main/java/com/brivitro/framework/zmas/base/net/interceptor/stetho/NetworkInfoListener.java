/*
 * Single-method callback that hands one NetWorkInfoBean to onNet for each notification.
 */
package com.brivitro.framework.zmas.base.net.interceptor.stetho;

import com.brivitro.framework.zmas.base.net.interceptor.data.NetWorkInfoBean;

/**
 * 网络请求完成的监听
 */
public interface NetworkInfoListener {

    void onNet(NetWorkInfoBean info);
}
