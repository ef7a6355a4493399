/*
 * Bridge handler that answers getUserInfo with the map built by the framework's user adapter,
 * passed on unchanged as the success payload.
 */
package handler;

import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.adapter.ZOriginalUserAdapter;

import java.util.Map;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call getUserInfo.
 */
public class GetUserInfoHandler extends AbstractBridgeHandler<Object, Object> {
    @Override
    public void invoke(Object data, BridgeCallback callback) {
        ZOriginalUserAdapter adapter = ZOriginalManager.getInstance().getUserAdapter();
        Map<String, Object> user = adapter != null ? adapter.onAdapter() : null;
        // No adapter, a null map and an empty map all fail the same way, with code 1005.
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
