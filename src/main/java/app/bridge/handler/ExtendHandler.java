/*
 * Handles extend calls by reading the name and params of ExtendInfo and checking the dispatcher's
 * target. This happens only when callbackHelper is set, and no reply is sent in any case.
 */
package app.bridge.handler;

import androidx.camera.core.impl.utils.futures.ListenerDispatcher;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.bridge.bean.request.ExtendInfo;

import webapp.BridgeCallback;

import java.util.Objects;

/**
 * Js调用此方法，存在扩展dispatcher时校验其持有的WebActivity
 */
public class ExtendHandler extends AbstractBridgeHandler<ExtendInfo, Object> {
    @Override
    public void invoke(Object data, BridgeCallback callback) {
        ExtendInfo extendInfo = (ExtendInfo) data;
        ListenerDispatcher dispatcher = this.callbackHelper;
        if (dispatcher != null) {
            extendInfo.getName();
            extendInfo.getParams();
            // The cast throws ClassCastException if target is another type, and requireNonNull
            // throws NullPointerException if it is null.
            Objects.requireNonNull((WebActivity) dispatcher.target);
        }
    }

    @Override
    public String getName() {
        return "extend";
    }
}
