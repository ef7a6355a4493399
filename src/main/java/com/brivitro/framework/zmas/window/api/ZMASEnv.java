/*
 * Answers the ZMEnv info call directly with an environment map. It prefers the ZOriginalManager
 * env adapter when one is registered and otherwise falls back to the map held by
 * ZMASWindowApiManager.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.adapter.ZOriginalEnvAdapter;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.Map;

@ZMASWindowApi(name = "ZMEnv")
public class ZMASEnv {

    @ZMASWindowMethod(name = "info")
    public Map<String, Object> envInfo(ZMASWindowRequest<Object> request) {
        ZOriginalEnvAdapter adapter = ZOriginalManager.getInstance().getEnvAdapter();
        // A registered adapter fully replaces the manager's map; the two are not merged.
        if (adapter != null) {
            return adapter.onAdapter();
        }
        return ZMASWindowApiManager.getInstance().getEnv();
    }
}
