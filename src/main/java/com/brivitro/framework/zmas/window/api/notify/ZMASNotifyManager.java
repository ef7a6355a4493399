/*
 * Implements a name-based publish/subscribe hub with two registries keyed by observer id: named
 * listeners that fire only for matching post names, and post listeners that see every post. post
 * hands every callback to the main-thread Handler, so delivery happens after post returns and each
 * callback runs in its own try/catch. init hooks Activity destruction so that entries keyed by a
 * destroyed Activity are dropped from both registries. Any other kind of key stays until remove or
 * removePostListener is called.
 */
package com.brivitro.framework.zmas.window.api.notify;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitro.framework.original.core.app.life.ActivityLifeCallbacks;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZMASNotifyManager {
    //注册数据池
    private final Map<Object, List<NotifyEvent>> mNotifyMap = new ConcurrentHashMap<>();
    //发布监听
    private final Map<Object, NotifyPostListener> mNotifyListenerMap = new ConcurrentHashMap<>();

    /**
     * Bound to the main Looper, so every listener runs on the UI thread whichever thread calls
     * post.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ZMASNotifyManager() {
    }

    private static ZMASNotifyManager mInstance;

    /**
     * Creates the instance on first call; the private constructor keeps it the only one.
     */
    public static ZMASNotifyManager getInstance() {
        if (mInstance == null) {
            mInstance = new ZMASNotifyManager();
        }
        return mInstance;
    }

    public void init(Application application) {
        AppActivityLifeCycleListener.getInstance().init(application);
        // Cleanup uses the Activity object itself as the key, so it applies only to observers that
        // registered with that Activity as their id.
        AppActivityLifeCycleListener.getInstance().addListener(new ActivityLifeCallbacks() {
            @Override
            public void onDestroy(@NonNull Activity activity) {
                // 页面销毁时移除其注册的监听
                mNotifyMap.remove(activity);
                mNotifyListenerMap.remove(activity);
            }
        });
    }


    /**
     * 发布消息
     *
     * @param name Name
     * @param map  Map
     */
    public void post(String name, Map<String, Object> map) {
        //1.触发全局监听
        for (NotifyPostListener notifyPostListener : mNotifyListenerMap.values()) {
            if (notifyPostListener != null) {
                // Post listeners are queued before any named listener for the same post, so they
                // run first; the same map object is passed on, and changes made to it before the
                // task runs will be seen.
                mMainHandler.post(() -> postSafely(notifyPostListener, name, map));
            }
        }
        // Iterating a ConcurrentHashMap key set does not fail if observers are added or removed
        // meanwhile.
        for (Object id : mNotifyMap.keySet()) {
            //2.触发主窗体监听
            List<NotifyEvent> notifyEvents = mNotifyMap.get(id);
            if (notifyEvents == null) continue;
            for (NotifyEvent notifyEvent : notifyEvents) {
                // TextUtils.equals treats two nulls as equal, so a listener registered with a null
                // name receives posts with a null name.
                if (TextUtils.equals(notifyEvent.name, name)) {
                    if (notifyEvent.notifyListener != null) {
                        mMainHandler.post(() -> {
                            try {
                                notifyEvent.notifyListener.onNotify(map);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 删除 Notify 监听
     *
     * @param observerId Object
     * @param name       监听名
     */
    public void remove(Object observerId, String name) {
        // Removes every event with that name for the observer, and the entry itself once its list
        // is empty, so no empty lists stay in the map.
        List<NotifyEvent> notifyEvents = mNotifyMap.get(observerId);
        if (notifyEvents == null) {
            return;
        }
        Iterator<NotifyEvent> iterator = notifyEvents.iterator();
        while (iterator.hasNext()) {
            NotifyEvent notifyEvent = iterator.next();
            if (TextUtils.equals(notifyEvent.name, name)) iterator.remove();

        }
        if (notifyEvents.isEmpty()) {
            mNotifyMap.remove(observerId);
        }
    }

    /**
     * 添加 Notify 监听
     *
     * @param observerId     Object
     * @param name           监听名
     * @param notifyListener 监听回调
     */
    public void add(Object observerId, String name, NotifyListener notifyListener) {
        // Duplicates are kept: adding the same name twice stores two events. Because
        // ConcurrentHashMap rejects null keys, observerId must not be null.
        List<NotifyEvent> notifyEvents = mNotifyMap.get(observerId);
        if (notifyEvents == null) {
            notifyEvents = new ArrayList<>();
        }
        NotifyEvent notifyEvent = new NotifyEvent();
        notifyEvent.name = name;
        notifyEvent.notifyListener = notifyListener;
        notifyEvents.add(notifyEvent);
        mNotifyMap.put(observerId, notifyEvents);
    }

    /**
     * 发布监听
     *
     * @param notifyListener 回调
     */
    public void addPostListener(Object observerId, NotifyPostListener notifyListener) {
        // Replaces any earlier post listener for this id; both the id and the listener must be
        // non-null for ConcurrentHashMap.
        mNotifyListenerMap.put(observerId, notifyListener);
    }

    /**
     * 删除发布监听
     *
     * @param observerId 移除监听Id
     */
    public void removePostListener(Object observerId) {
        mNotifyListenerMap.remove(observerId);
    }


    /**
     * Catches any Throwable so one failing listener does not stop the other queued tasks.
     */
    private static void postSafely(NotifyPostListener notifyListener, String name, Map<String, Object> map) {
        try {
            notifyListener.onPost(name, map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Its constructor is private, so only the manager creates events, through add.
     */
    public static class NotifyEvent {
        public String name;
        public NotifyListener notifyListener;

        private NotifyEvent() {
        }
    }

    public interface NotifyListener {
        void onNotify(Map<String, Object> map);
    }

    public interface NotifyPostListener {
        void onPost(String name, Map<String, Object> map);
    }

}
