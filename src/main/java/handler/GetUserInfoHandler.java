package handler;

import com.brivitro.framework.original.core.ZOriginalManager;

import java.util.Map;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call getUserInfo.
 */
public class GetUserInfoHandler extends AbstractBridgeHandler<Object, Object> {
    @Override
    public void invoke(Object data, BridgeCallback callback) {
        Map<String, Object> user = ZOriginalManager.getUserMap(ZOriginalManager.getInstance());
        if (user == null || user.isEmpty()) {
            callback.respond(response.onFail("1005", "未登录"));
        } else {
            callback.respond(response.onSuccess(user));
        }
    }

    @Override
    public String getName() {
        return "getUserInfo";
    }
}
