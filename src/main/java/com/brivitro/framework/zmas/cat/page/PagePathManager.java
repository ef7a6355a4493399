/*
 * Records where the user has been in two forms: a rolling list of the last ten page names, read
 * back as one arrow-joined path, and a log of Activity lifecycle events with class name, time and
 * action, read back as JSON. Callers feed addPath and the onActivity methods; getPath and
 * getLifyCycleList only read.
 */
package com.brivitro.framework.zmas.cat.page;

import android.app.Activity;
import android.util.Log;

import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.feedback.util.TimeUtil;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PagePathManager {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance without
     * locking on every call.
     */
    private static volatile PagePathManager instance;
    private final static int MAX_PAGE = 10;
    private final static String JOINT = " ===> ";
    private final List<String> pathList;

    private List<Map<String, Object>> lifyCycleList = new ArrayList<>();

    private final String NAME_KEY = "page";
    private final String TIME_KEY = "time";
    private final String ACTION_KEY = "action";

    private final String LIFRCYCLE_ONCREATED = "onCreated";
    private final String LIFRCYCLE_ONRESUMED = "onResumed";
    private final String LIFRCYCLE_ONPAUSED = "onPaused";
    private final String LIFRCYCLE_ONDESTROYED = "onDestroyed";


    private PagePathManager() {
        pathList = new ArrayList<>();
    }


    public static PagePathManager getInstance() {
        if (instance == null) {
            synchronized (PagePathManager.class) {
                if (instance == null) {
                    instance = new PagePathManager();
                }
            }
        }
        return instance;
    }

    public void addPath(String name) {
        // Dropping the oldest entry first keeps the list at MAX_PAGE at most: after eleven adds it
        // holds pages two to eleven.
        if (pathList.size() == MAX_PAGE) {
            pathList.remove(0);
        }
        pathList.add(name);
    }


    public String getLifyCycleList() {
        // A null log is replaced by an empty list so the result is "[]"; reading does not clear
        // recorded events.
        if (lifyCycleList == null || lifyCycleList.size() == 0) {
            lifyCycleList = new ArrayList<>();
        }
        return GsonUtil.toJson(lifyCycleList);
    }


    public String getPath() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (String str : pathList) {
                stringBuilder.append(JOINT).append(str);
            }
        } catch (ConcurrentModificationException e) {
            LogPrintUtil.e("Lego_ZMAS_ZCat", "PagePathManager:ConcurrentModificationException");
        }
        // Every name is prefixed with the separator, so the first one is stripped: pages A, B, C
        // give "A ===> B ===> C", and no pages give an empty string.
        return stringBuilder.toString().replaceFirst(JOINT, "");
    }

    private void addLifeCycleAction(String className, String action) {
        // Each event becomes one map with the page, time and action keys, serialized as one JSON
        // object.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put(NAME_KEY, className);
        paramMap.put(TIME_KEY, TimeUtil.getCurrentTime());
        paramMap.put(ACTION_KEY, action);
        lifyCycleList.add(paramMap);
    }


    public void onActivityCreated(Activity activity) {
        addLifeCycleAction(activity.getClass().getName(), LIFRCYCLE_ONCREATED);
        Log.d("smzq", "onActivityCreated--:" + GsonUtil.toJson(lifyCycleList));

    }

    public void onActivityDestroyed(Activity activity) {
        addLifeCycleAction(activity.getClass().getName(), LIFRCYCLE_ONDESTROYED);
        Log.d("smzq", "onActivityDestroyed--:" + GsonUtil.toJson(lifyCycleList));
    }

    public void onActivityPaused(Activity activity) {
        addLifeCycleAction(activity.getClass().getName(), LIFRCYCLE_ONPAUSED);
        Log.d("smzq", "onActivityPaused--:" + GsonUtil.toJson(lifyCycleList));
    }

    public void onActivityResumed(Activity activity) {
        addLifeCycleAction(activity.getClass().getName(), LIFRCYCLE_ONRESUMED);
        Log.d("smzq", "onActivityResumed--:" + GsonUtil.toJson(lifyCycleList));

    }
}
