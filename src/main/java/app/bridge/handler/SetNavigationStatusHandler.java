/*
 * Hides the host WebActivity's navigation bar, which it reaches through the fragment's
 * hostCallback. The request is checked only for null and none of its fields are read, so any
 * status hides the bar. Success is sent even when there is no host.
 */
package app.bridge.handler;

import android.view.View;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;

import java.util.Objects;

import navigation.NavigationStatusBean;
import webapp.BridgeCallback;

/**
 * @description 设置 标题栏状态
 */
public class SetNavigationStatusHandler extends AbstractBridgeHandler<NavigationStatusBean, WebResponseBean> {

    @Override
    public void handleTyped(NavigationStatusBean d, BridgeCallback callback) {
        NavigationStatusBean info = d;

        final WebFragment fragment = this.fragment;
        // A null request throws NullPointerException here, before the bar is touched or any reply
        // is sent.
        Objects.requireNonNull(info);
        // 隐藏标题栏
        if (fragment.hostCallback != null) {
            ((WebActivity.ActivityHolderImpl) fragment.hostCallback).activity.navigationBar.setVisibility(View.GONE);
        }
        callback.onResult(response.onSuccess());
    }

    @Override
    public String getName() {
        return "setNavigationStatus";
    }
}
