/*
 * Fills the shared Warehouse.apis map at startup by loading registrar classes by name and having
 * each add its api entries. init first clears registerByPlugin. If the flag is still false, init
 * gathers class names: it scans the package in the app's dex for debug builds or a new app version
 * and caches the list in SharedPreferences, and otherwise reads the cached list. Each name with
 * the registrar prefix is built through its no-arg constructor and asked to add its entries.
 * registerWindowApi sets registerByPlugin, the flag init checks after loadMapByPlugin to decide
 * whether to scan.
 */
package com.brivitro.framework.zmas.window.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitro.framework.zmas.window.ZMASWindow;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.util.ClassUtil;
import com.brivitro.framework.zmas.window.util.FileVersionUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * api加载调控
 */
public class LogisticsCenter {

    /**
     * Is the plug-in run
     */
    private static boolean registerByPlugin;

    /**
     * api加载
     */
    public static synchronized void init(@NonNull Context context) throws RuntimeException {
        // Any failure below is rethrown as a RuntimeException that carries only the original
        // message and drops the cause. This includes a class that cannot be loaded or cast.
        try {
            long startInit = System.currentTimeMillis();

            // Resets registerByPlugin to false, so each init call checks a freshly cleared flag.
            loadMapByPlugin();

            if (registerByPlugin) {
                ZMASWindow.logger.info("Load api map by plugin.");
            } else {
                Set<String> classFileNames;
                // Debug 模式或者新的版本下需要从dex中重新扫描注解并将结果缓存
                if (ZMASWindow.debuggable() || FileVersionUtil.isNewVersion(context)) {
                    ZMASWindow.logger.info("Run with debug mode or new install, rebuild api map.");
                    classFileNames = ClassUtil.getFileNameByPackageName(context, "com.brivitro.zmas.window");
                    // An empty scan result is not written, so any previously cached set stays in
                    // place.
                    if (!classFileNames.isEmpty()) {
                        context.getSharedPreferences("SP_ZTO_WINDOW_CACHE", Context.MODE_PRIVATE)
                                .edit()
                                .putStringSet("ZTO_WINDOW_MAP", classFileNames)
                                .apply();
                    }
                    // Stores the version state that FileVersionUtil.isNewVersion compares against
                    // on later launches.
                    FileVersionUtil.updateVersion(context);
                } else {
                    ZMASWindow.logger.info("Load api map from cache.");
                    // The set returned by getStringSet must not be modified, so it is copied into
                    // a new HashSet. The empty default covers a missing key.
                    classFileNames = new HashSet<>(context.getSharedPreferences("SP_ZTO_WINDOW_CACHE", Context.MODE_PRIVATE)
                            .getStringSet("ZTO_WINDOW_MAP", new HashSet<String>()));
                }

                ZMASWindow.logger.info("Find api map finished, map size = " + classFileNames.size() + ", cost " + (System.currentTimeMillis() - startInit) + " ms.");
                // Restarts the timer so the next log line measures only class loading.
                startInit = System.currentTimeMillis();

                for (String className : classFileNames) {
                    // Names without this prefix are skipped. A matching class that does not
                    // implement IZMASWindowApi fails the cast and aborts init.
                    if (className.startsWith("com.brivitro.zmas.window.ZWindow$$")) {
                        ((IZMASWindowApi) (Class.forName(className).getConstructor().newInstance()))
                                .addApi(Warehouse.apis);
                    }
                }
            }

            ZMASWindow.logger.info("Load root element finished, cost " + (System.currentTimeMillis() - startInit) + " ms.");

            // An empty map is only logged, not treated as an error.
            if (Warehouse.apis.size() == 0) {
                ZMASWindow.logger.info("No mapping files were found, check your configuration please!");
            }
        } catch (Exception e) {
            throw new RuntimeException("init logistics center exception! [" + e.getMessage() + "]");
        }
    }

    /**
     * load by plugin.
     */
    private static void loadMapByPlugin() {
        registerByPlugin = false;
    }

    /**
     * mark by plugin.
     */
    private static void markRegisteredByPlugin() {
        if (!registerByPlugin) {
            registerByPlugin = true;
        }
    }

    /**
     * register.
     *
     * @param className className
     */
    private static void register(String className) {
        // Null or empty names are ignored.
        if (!TextUtils.isEmpty(className)) {
            try {
                Class<?> lClass = Class.forName(className);
                Object instance = lClass.getConstructor().newInstance();
                // An instance that is not an IZMASWindowApi is created but then discarded.
                if (instance instanceof IZMASWindowApi) {
                    registerWindowApi((IZMASWindowApi) instance);
                }
            } catch (Exception e) {
                // Failures are printed and swallowed, so the caller sees no error.
                e.printStackTrace();
            }
        }
    }

    /**
     * register.
     *
     * @param loader loader
     */
    private static void registerWindowApi(IZMASWindowApi loader) {
        // The flag is set before the null check, so even a null loader marks registration as done
        // by plugin.
        markRegisteredByPlugin();
        if (loader != null) {
            loader.addApi(Warehouse.apis);
        }
    }
}
