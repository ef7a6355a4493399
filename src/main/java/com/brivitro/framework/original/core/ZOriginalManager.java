package com.brivitro.framework.original.core;

import com.brivitro.framework.original.core.adapter.ZOriginalEnvAdapter;
import com.brivitro.framework.original.core.adapter.ZOriginalNetWorkAdapter;
import com.brivitro.framework.original.core.adapter.ZOriginalUserAdapter;
import com.brivitro.framework.original.core.config.ZOriginConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds what the host app hands the framework modules: the config and the user, environment and
 * network adapters.
 */
public class ZOriginalManager {
    private static volatile ZOriginalManager instance;

    private ZOriginConfig config = new ZOriginConfig();
    private ZOriginalUserAdapter userAdapter;
    private ZOriginalEnvAdapter envAdapter;
    private ZOriginalNetWorkAdapter netWorkAdapter;

    public static ZOriginalManager getInstance() {
        if (instance == null) {
            synchronized (ZOriginalManager.class) {
                if (instance == null) instance = new ZOriginalManager();
            }
        }
        return instance;
    }

    /** The user values of the host app, empty while it has handed no user adapter. */
    public static Map<String, Object> getUserMap(ZOriginalManager manager) {
        ZOriginalUserAdapter adapter = manager.getUserAdapter();
        Map<String, Object> map = adapter != null ? adapter.onAdapter() : null;
        return map != null ? map : new HashMap<>();
    }

    public ZOriginConfig getConfig() {
        return config;
    }

    public void setConfig(ZOriginConfig config) {
        if (config != null) this.config = config;
    }

    public ZOriginalUserAdapter getUserAdapter() {
        return userAdapter;
    }

    public void setUserAdapter(ZOriginalUserAdapter userAdapter) {
        this.userAdapter = userAdapter;
    }

    public ZOriginalEnvAdapter getEnvAdapter() {
        return envAdapter;
    }

    public void setEnvAdapter(ZOriginalEnvAdapter envAdapter) {
        this.envAdapter = envAdapter;
    }

    public ZOriginalNetWorkAdapter getNetWorkAdapter() {
        return netWorkAdapter;
    }

    public void setNetWorkAdapter(ZOriginalNetWorkAdapter netWorkAdapter) {
        this.netWorkAdapter = netWorkAdapter;
    }
}
