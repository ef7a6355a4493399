/*
 * Answers the window-API user info call by returning a map directly, not through a callback.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.adapter.ZOriginalUserAdapter;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.Map;

@ZMASWindowApi(name = "ZMUser")
public class ZMASUser {

    @ZMASWindowMethod(name = "info")
    public Map<String, Object> userInfo(ZMASWindowRequest<Object> request) {
        // When ZOriginalManager supplies a user adapter, its map is returned. Only a null adapter
        // falls back to ZMASWindowApiManager's user info, and the request itself is never read.
        ZOriginalUserAdapter adapter = ZOriginalManager.getInstance().getUserAdapter();
        if (adapter != null) {
            return adapter.onAdapter();
        } else {
            return ZMASWindowApiManager.getInstance().getUserInfo();
        }
    }

}
