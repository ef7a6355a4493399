/*
 * Fills the shared route table in Warehouse at startup. init first clears the plugin flag, and
 * while it stays false, gathers generated class names. In debug builds or after a version change
 * it scans the generated package and caches the names in shared preferences; otherwise it reads
 * that cache. Each name with the expected prefix is then instantiated as an IRouter and adds its
 * entries. The register path sets the flag and adds one named IRouter, printing and skipping any
 * failure. Any exception inside init is rethrown as a RuntimeException carrying only its message.
 */
package com.brivitro.router.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitro.router.IRouter;
import com.brivitro.router.ZRouter;
import com.brivitro.router.annotation.RouterConstant;
import com.brivitro.router.util.ClassUtil;
import com.brivitro.router.util.FileVersionUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 此类专门用于管理路由的匹配和对接
 */
public class LogisticsCenter {


    /**
     * {@link ZRouter}是否使用插件注册，如果插件已启用，此值为true，如果插件没有启用，那么值为false
     */
    private static boolean registerByPlugin;

    /**
     * 初始化方案，提供对每个路由的注册
     *
     * @param context 程序初始化的上下文，一般的app都是在application初始化的
     * @throws RuntimeException 当程序路由方案初始化失败时抛出异常
     */
    public synchronized static void init(@NonNull Context context) throws RuntimeException {
        try {
            long startInit = System.currentTimeMillis();

            // Called at the start of init and only clears the flag. Within this class, the flag is
            // set only through registerReactJavaModule.
            loadMapByPlugin();

            if (registerByPlugin) {
                ZRouter.logger.info( "Load router map by plugin.");
            } else {
                Set<String> routerMap;

                // 如果是调试工作，或者App处于新版本更新过程中
                // 那么直接模糊寻找包下面所有符合条件的类
                if (ZRouter.debuggable() || FileVersionUtil.isNewVersion(context)) {
                    ZRouter.logger.info( "Run with debug mode or new install, rebuild router map.");
                    routerMap = ClassUtil.getFileNameByPackageName(context, RouterConstant.GENERATE_FILE_PACKAGE);
                    // An empty scan result is not written, so an earlier cached set stays. The
                    // version is still updated, so the next cold start reads that earlier cache.
                    if (!routerMap.isEmpty()) {
                        context.getSharedPreferences("SP_ZTO_ROUTER_CACHE", Context.MODE_PRIVATE).edit().putStringSet("ZTO_ROUTER_MAP", routerMap).apply();
                    }
                    FileVersionUtil.updateVersion(context);
                } else {
                    // The returned set is copied because a set from getStringSet should not be
                    // modified. A missing key yields an empty set, and then no routers load.
                    ZRouter.logger.info( "Load router map from cache.");
                    // 如果是已经缓存过了的App，那么应该直接从本地读取缓存
                    routerMap = new HashSet<>(context.getSharedPreferences("SP_ZTO_ROUTER_CACHE", Context.MODE_PRIVATE).getStringSet("ZTO_ROUTER_MAP", new HashSet<>()));
                }

                ZRouter.logger.info("Find router map finished, map size = " + routerMap.size() + ", cost " + (System.currentTimeMillis() - startInit) + " ms.");
                // Restarting the clock makes the later "Load root element" time cover only
                // instantiation. On the plugin branch that later time counts from the start of
                // init instead.
                startInit = System.currentTimeMillis();

                //这里命中包地址后继续循环判断，直到找到符合的路由表
                for (String className : routerMap) {
                    // Only classes named like "com.brivitro.zmas.router.ZRouter$$..." are instantiated;
                    // each must have a public no-arg constructor and implement IRouter.
                    if (className.startsWith(RouterConstant.GENERATE_FILE_PACKAGE + "." + "ZRouter$$")) {
                        ((IRouter) (Class.forName(className).getConstructor().newInstance())).addRouter(Warehouse.getRouters());
                    }
                }
            }
            ZRouter.logger.info( "Load root element finished, cost " + (System.currentTimeMillis() - startInit) + " ms.");
            // This only logs, because an empty table is not treated as a failure.
            if (Warehouse.getRouters().size() == 0) {
                ZRouter.logger.info( "No mapping files were found, check your configuration please!");
            }
        } catch (Exception e) {
            // The caught exception is not attached as the cause, only its message. This also wraps
            // class-loading, constructor and cast failures from a generated class.
            throw new RuntimeException("init logistics center exception! [" + e.getMessage() + "]");
        }
    }

    /**
     * 重置插件加载标记
     */
    private static void loadMapByPlugin() {
        registerByPlugin = false;
    }

    /**
     * 标记为通过插件方式实现路由的收集
     */
    private static void markRegisteredByPlugin() {
        if (!registerByPlugin) {
            registerByPlugin = true;
        }
    }

    /**
     * 注册使用反射方式
     */
    private static void register(String className) {
        // Empty or null names are ignored. A class that loads but is not an IRouter is dropped
        // without notice, and load or construction failures are printed and swallowed.
        if (!TextUtils.isEmpty(className)) {
            try {
                Class<?> clazz = Class.forName(className);
                Object instance = clazz.getConstructor().newInstance();
                if (instance instanceof IRouter) {
                    registerReactJavaModule((IRouter) instance);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册导航对象
     *
     * @param routerLoader 路由适配器
     */
    private static void registerReactJavaModule(IRouter routerLoader) {
        // Marks plugin registration even when routerLoader is null.
        markRegisteredByPlugin();
        if (null != routerLoader) {
            routerLoader.addRouter(Warehouse.getRouters());
        }
    }

}
