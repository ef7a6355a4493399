/*
 * Builds the static list of React Java module entries at startup. init first lets a plugin path
 * claim registration; if none did, it either rescans the module package or reads the class-name
 * set cached in shared preferences, depending on debug mode and whether the app version changed.
 * Each name matching the generated-class prefix is instantiated and asked to add its entries to
 * reactJavaModules. Any exception aborts init as a RuntimeException.
 */
package com.brivitro.framework.zrn.react;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.LegoReactManager;
import com.brivitro.framework.zrn.annotation.template.IReactJavaModule;
import com.brivitro.framework.zrn.utils.ClassUtil;
import com.brivitro.framework.zrn.utils.PackageUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@Keep
public class LegoReactProcessor {

    /**
     * Set only by markRegisteredByPlugin; when true, init skips both the scan and the cache.
     */
    private static boolean registerByPlugin;

    /**
     * init never clears this list, so calling init again appends the same entries a second time.
     */
    public static final ArrayList<String> reactJavaModules = new ArrayList<>();

    public synchronized static void init(@NonNull Context context) throws RuntimeException {
        try {
            long montage = System.currentTimeMillis();
            // Resets the plugin flag to false, so the scan-or-cache branch below runs unless
            // registerReactJavaModule sets the flag.
            loadMapByPlugin();
            if (registerByPlugin) {
                LRNLog.d("LegoReactProcessor, Load map by com.brivitro.framework.zrn plugin.");
            } else {
                Set<String> set;
                // A scan happens in debug mode or after a version change; otherwise the cached set
                // from an earlier scan is reused.
                if (LegoReactManager.getInstance().debuggable() || PackageUtil.isNewVersion(context)) {
                    LRNLog.d("LegoReactProcessor, Run with debug mode or new install, rebuild map.");
                    set = ClassUtil.getFileNameByPackageName(context, Consts.REACT_ROOT_PACKAGE);
                    // An empty scan result is not written, so an earlier cached set stays in
                    // place.
                    if (!set.isEmpty()) {
                        context.getSharedPreferences(Consts.ZRN_SP_CACHE_NAME, Context.MODE_PRIVATE).edit().putStringSet(Consts.REACT_MAP, set).apply();
                    }
                    // Records the current version so the next launch of the same version reads the
                    // cache instead of scanning.
                    PackageUtil.updateVersion(context);
                } else {
                    LRNLog.d("LegoReactProcessor, Load map from cache.");
                    // The stored set is copied into a new HashSet, and a missing key yields an
                    // empty set, so the loop below then does nothing.
                    set = new HashSet<>(context.getSharedPreferences(Consts.ZRN_SP_CACHE_NAME, Context.MODE_PRIVATE).getStringSet(Consts.REACT_MAP, new HashSet<String>()));
                }
                LRNLog.d("LegoReactProcessor, Find map finished, map size = " + set.size() + ", cost " + (System.currentTimeMillis() - montage) + " ms.");
                montage = System.currentTimeMillis();
                for (String className : set) {
                    // Only names starting with the module package, a dot, CLASS_NAME and "$$" are
                    // loaded; other classes found in the package are ignored.
                    if (className.startsWith(Consts.REACT_ROOT_PACKAGE + Consts.DOT + Consts.CLASS_NAME + Consts.SEPARATOR)) {
                        // Requires a public no-argument constructor; a missing constructor or a
                        // failed cast ends init through the catch below.
                        IReactJavaModule reactJavaModule = (IReactJavaModule) (Class.forName(className).getConstructor().newInstance());
                        reactJavaModule.loadInto(reactJavaModules);
                    }

                }
            }
            // In the plugin branch montage still holds the start time, so this cost covers the
            // whole of init.
            LRNLog.d("LegoReactProcessor, LoadInto list finished, cost " + (System.currentTimeMillis() - montage) + " ms.");

            if (0 == reactJavaModules.size()) {
                LRNLog.d("LegoReactProcessor, No mapping files were found, check your configuration please!");
            }
        } catch (Exception e) {
            // Only the message is kept; the original exception is not attached as the cause.
            throw new RuntimeException("LegoReactProcessor init exception! [" + e.getMessage() + "]");
        }
    }

    private static void loadMapByPlugin() {
        registerByPlugin = false;
    }


    private static void markRegisteredByPlugin() {
        if (!registerByPlugin) {
            registerByPlugin = true;
        }
    }


    /**
     * Failures are logged and swallowed, and an empty or null name is skipped.
     */
    private static void register(String className) {
        if (!TextUtils.isEmpty(className)) {
            try {
                Class<?> clazz = Class.forName(className);

                Object instance = clazz.getConstructor().newInstance();
                if (instance instanceof IReactJavaModule) {
                    LegoReactProcessor.registerReactJavaModule((IReactJavaModule) instance);
                } else {
                    LRNLog.d("LegoReactProcessor, register failed class=" + className + " should implements IReactJavaModule");
                }
            } catch (Exception e) {
                LRNLog.e("LegoReactProcessor, register error class=" + className);
            }
        }
    }

    /**
     * 注册react_java模块组件
     */
    private static void registerReactJavaModule(IReactJavaModule reactJavaModule) {
        // Marks plugin registration even when reactJavaModule is null.
        markRegisteredByPlugin();

        if (reactJavaModule != null) {
            reactJavaModule.loadInto(reactJavaModules);
        }
    }

}
