/*
 * A singleton that starts the framework modules by reflection and keeps the settings they share.
 * init walks MODULES in order, creates each class it finds through its public no-argument
 * constructor, calls that module's init, and keeps the modules that start in originals. The config
 * and the user, environment and network adapters are plain fields, read and replaced through
 * getters and setters without locking. getUserMap builds a map of the current user from
 * ZMASManager.
 */
package com.brivitro.framework.original.core;

import com.brivitro.framework.original.core.adapter.ZOriginalEnvAdapter;
import com.brivitro.framework.original.core.adapter.ZOriginalNetWorkAdapter;
import com.brivitro.framework.original.core.adapter.ZOriginalUserAdapter;
import com.brivitro.framework.original.core.config.ZOriginConfig;
import com.brivitro.framework.zmas.manager.ZMASManager;

import android.app.Application;
import android.util.Log;

import androidx.camera.core.CallbackDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the framework modules (router, mini-app windows and their API, web app, React Native, ZMAS: those the
 * build holds) and holds what the host app hands them: the config and the user, environment and
 * network adapters.
 */
public class ZOriginalManager {
    /**
     * volatile, so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile ZOriginalManager instance;
    /** The module entry classes, in start order; a module the build does not hold is skipped. */
    static final String[] MODULES = {
            "com.brivitro.router.original.ZRouterOriginal",
            "com.brivitro.framework.zmas.original.ZMASOriginal",
            "com.brivitro.framework.zmas.window.original.ZMASWindowOriginal",
            "com.brivitro.framework.zmas.window.api.original.ZMASWindowApiOriginal",
            "com.brivitro.framework.webapp.original.WebAppOriginal",
            "com.brivitro.framework.zrn.ZRNOriginal",
    };
    /**
     * Only modules whose init returned normally are added, so the list holds the started modules
     * in MODULES order.
     */
    private final List<IOriginal> originals = new ArrayList<>();

    /**
     * Starts as a default config; setConfig ignores null, so getConfig never returns null.
     */
    private ZOriginConfig config = new ZOriginConfig();
    private ZOriginalUserAdapter userAdapter;
    private ZOriginalEnvAdapter envAdapter;
    private ZOriginalNetWorkAdapter netWorkAdapter;

    public static ZOriginalManager getInstance() {
        if (instance == null) {
            synchronized (ZOriginalManager.class) {
                // The second check inside the lock stops two racing threads from each creating a
                // manager.
                if (instance == null) instance = new ZOriginalManager();
            }
        }
        return instance;
    }

    /**
     * Creates and starts each module once; a module that fails to start is logged and left out.
     *
     * @param environment one of {@link com.brivitro.framework.original.core.config.ZOriginalEnvironmentType}
     */
    public synchronized void init(Application application, String appKey, int environment) {
        // Once any module has started, repeat calls return at once. If none started, a later call
        // tries every module again.
        if (!originals.isEmpty()) return;
        // the app's user adapter: pages, mini apps and React Native read the logged-in user through it
        setUserAdapter(new CallbackDispatcher(this));
        for (String name : MODULES) {
            try {
                // A class without a public no-argument constructor, or one that is not an
                // IOriginal, ends in the Throwable catch and is logged.
                IOriginal original = (IOriginal) Class.forName(name).getConstructor().newInstance();
                // A module whose init throws is not added, even though its constructor ran.
                original.init(application, appKey, environment);
                originals.add(original);
            } catch (ClassNotFoundException absent) {
                // module not in this build
            } catch (Throwable e) {
                // Any Throwable is caught here, errors included, so one failing module does not
                // stop the ones after it.
                Log.e("ZOriginalManager", "init " + name + " failed", e);
            }
        }
    }

    /**
     * The app's user adapter's answer (CallbackDispatcher): the logged-in user as the app hands it to ZMAS at login,
     * under {@link com.brivitro.framework.original.core.bean.ZOriginalUserInfo}'s names; empty while no one is logged in.
     */
    public static Map<String, Object> getUserMap(ZOriginalManager manager) {
        // The manager argument is never read; all values come from ZMASManager.
        ZMASManager zmas = ZMASManager.getInstance();
        Map<String, Object> map = new HashMap<>();
        // userId alone decides. With no id the map is empty; with an id all four keys are present,
        // and the other three may hold null.
        if (zmas.getUserId() != null) {
            map.put("userId", zmas.getUserId());
            map.put("userCode", zmas.getUserCode());
            map.put("userName", zmas.getUserName());
            map.put("siteCode", zmas.getSiteCode());
        }
        return map;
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

    /**
     * Replaces the adapter that init set; unlike setConfig, it accepts null.
     */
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
