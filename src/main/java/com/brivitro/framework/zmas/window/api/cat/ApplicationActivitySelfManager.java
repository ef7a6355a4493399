/*
 * Times how long each activity stays resumed and reports that duration through ZMASCat.page,
 * together with a page name and arguments. init registers the singleton for lifecycle callbacks.
 * After that, each resume stores a timestamp, and each pause computes the elapsed time if
 * putPageInfo has stored info under that same activity object. The pause then drops the timestamp,
 * and destruction drops the page info. Both maps are plain HashMaps shared by the callbacks and
 * putPageInfo.
 */
package com.brivitro.framework.zmas.window.api.cat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.zmas.ZMASCat;
import com.brivitro.framework.zmas.base.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class ApplicationActivitySelfManager implements Application.ActivityLifecycleCallbacks {

    private final static String NAME = "_name";
    private final static String ARGS = "_args";

    private ApplicationActivitySelfManager() {

    }

    private static ApplicationActivitySelfManager mInstance;

    /**
     * Creates the single instance lazily on first call, and every later call returns that same
     * object.
     */
    public static ApplicationActivitySelfManager getInstance() {
        if (mInstance == null) {
            synchronized (ApplicationActivitySelfManager.class) {
                if (mInstance == null) {
                    mInstance = new ApplicationActivitySelfManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Maps an activity to the System.currentTimeMillis value taken when it was last resumed.
     */
    private final Map<Object, Long> mActivityMap = new HashMap<>();
    /**
     * Maps a key to a small map holding the page name under NAME and the arguments under ARGS.
     */
    private final Map<Object, Map<String, Object>> mPageInfoMap = new HashMap<>();

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Page info survives pause and resume, so every resume/pause cycle of the activity reports
        // again until it is destroyed.
        mPageInfoMap.remove(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        //获取页面信息
        Map<String, Object> map = mPageInfoMap.get(activity);
        if (map != null) {
            Object nameObj = map.get(NAME);
            // A missing name is reported as an empty string.
            String name = nameObj == null ? "" : (String) nameObj;
            Map<String, Object> argsMap = null;
            Object argsObject = map.get(ARGS);
            if (argsObject != null) {
                // The arguments are converted to a Map by serializing them to JSON and parsing the
                // result back.
                String json = GsonUtil.toJson(argsObject);
                argsMap = GsonUtil.parse(json, Map.class);
            }
            Object startStamp = mActivityMap.get(activity);
            if (startStamp != null) {
                // For example, a resume stamped at 1000 and a pause at 4500 give a duration of
                // 3500 ms.
                long start = Long.parseLong(startStamp.toString());
                long duration = System.currentTimeMillis() - start;
                ZMASCat.page(activity, "", name, duration, argsMap);
            }
        }
        // The timestamp is removed even when no page info exists, so the next resume always starts
        // a fresh interval.
        mActivityMap.remove(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mActivityMap.put(activity, System.currentTimeMillis());
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    /**
     * The key must be the activity instance itself for onActivityPaused to find the info. A second
     * call with the same key replaces the earlier name and arguments.
     */
    public void putPageInfo(Object key, String name, Map<String, Object> args) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NAME, name);
        map.put(ARGS, args);
        mPageInfoMap.put(key, map);
    }

}
