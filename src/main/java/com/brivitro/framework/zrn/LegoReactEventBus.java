/*
 * Routes events between native code and React Native instances through one eager singleton.
 * Outgoing events pass through sendEvent, either straight to one context with postEvent or as the
 * fixed NotifyEvent to every context registered for a name via addNotify and removeNotify, each
 * context getting its own params copy tagged with __zrnName. notifyReactEventListener hands an
 * event from a given context to every ReactEventListener added with addReactEventListener. Two
 * separate locks guard the two registries, and listener removals made during a dispatch are queued
 * and applied when it ends. The deprecated name-only overloads keep a flat name list and wrap data
 * as {name, params}.
 */
package com.brivitro.framework.zrn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LegoReactEventBus {

    private static final LegoReactEventBus instance = new LegoReactEventBus();
    /**
     * Single JS event name used by every notify post; receivers tell events apart by the payload's
     * __zrnName or, for the deprecated overload, its name field.
     */
    private static final String NotifyEvent = "NotifyEvent";
    /**
     * Maps each event name to the contexts subscribed to it, read and written only under
     * mNotifyEventLock; entries are never dropped, so a list can stay in the map empty.
     */
    private final Map<String, List<ReactContext>> mNotifyEventNameAndContext = new HashMap<>();
    private final Object mNotifyEventLock = new Object();
    @Deprecated
    private final List<String> mNotifyEventNames = new ArrayList<>();
    /**
     * Listeners in the order they were added, which is also dispatch order; guarded by
     * mReactEventLock.
     */
    private final List<ReactEventListener> mReactEventListener = new ArrayList<>();
    private final Object mReactEventLock = new Object();
    /**
     * 遍历时，不允许增删
     */
    private volatile boolean isReactEventListenerIterating = false;
    /**
     * Listeners removed while a dispatch is running; notifyReactEventListener takes them out of
     * mReactEventListener after its loop and then clears this list.
     */
    private final List<ReactEventListener> mPendingDeleteReactEventListener = new ArrayList<>();

    private LegoReactEventBus() {
    }

    public static LegoReactEventBus getInstance() {
        return instance;
    }

    /**
     * Emits on the context's RCTDeviceEventEmitter JS module; any Throwable from the lookup or the
     * emit is printed and swallowed, so callers never see a failed delivery.
     */
    private void sendEvent(@NonNull ReactContext reactContext, @NonNull String eventName,
                           @Nullable Object data) {
        LRNLog.d("LegoReactEventBus, sendEvent eventName=" + eventName + " data=" + (data != null ? data.toString() : ""));
        try {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, data);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * 记录需要转发的事件名
     *
     * @param notifyEventName 事件名
     *                        消费【NotifyEvent】事件应该按照这样的格式: data = {name: "", params: {}}
     *                        name：监听的事件名称
     *                        params：监听的参数 map 格式
     */
    @Deprecated
    public void addNotify(@NonNull String notifyEventName) {
        LRNLog.d("LegoReactEventBus, addNotify name=" + notifyEventName);
        // Duplicate names are ignored, so a single removeNotify(name) is enough to unregister one.
        if (!mNotifyEventNames.contains(notifyEventName)) {
            mNotifyEventNames.add(notifyEventName);
        }
    }

    /**
     * 添加原生事件监听，重复添加无效
     *
     * @param listener listener
     */
    public void addReactEventListener(@NonNull ReactEventListener listener) {
        LRNLog.d("LegoReactEventBus, addReactEventListener listener=" + listener.toString());
        synchronized (mReactEventLock) {
            // contains uses the listener's equals, so an equal listener is not added a second
            // time.
            if (!mReactEventListener.contains(listener)) {
                mReactEventListener.add(listener);
            }
        }
    }

    public void notifyReactEventListener(@NonNull ReactContext reactContext, @NonNull String eventName,
                                         @Nullable ReadableMap param) {
        LRNLog.d("LegoReactEventBus, notifyReactEventListener name=" + eventName + " params=" + ReadableMapUtil.toJson(param));
        // A null ReadableMap passes through as null; otherwise toHashMap converts it into a Map
        // for the listeners.
        notifyReactEventListener(reactContext, eventName, param != null ? param.toHashMap() : null);
    }

    public void notifyReactEventListener(@NonNull ReactContext reactContext, @NonNull String eventName,
                                         @Nullable Map<String, Object> param) {
        // Listeners run while holding the lock. Removals from a listener on the same thread take
        // the deferred path; adding from a listener changes the list, not the snapshot iterated.
        synchronized (mReactEventLock) {
            isReactEventListenerIterating = true;
            // Because the copy is taken before any callback runs, a listener removed during this
            // dispatch still receives the current event.
            Iterator<ReactEventListener> iterator = new ArrayList<>(mReactEventListener).iterator();
            while (iterator.hasNext()) {
                // Each listener's failure is caught, so the remaining listeners still run and the
                // flag below is always reset.
                try {
                    iterator.next().onEventReceived(reactContext, eventName, param);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            isReactEventListenerIterating = false;
            // Deferred removals are applied only after the flag is cleared; e.g. listener A
            // removing itself during dispatch is queued, then removed here before the lock is
            // released.
            if (!mPendingDeleteReactEventListener.isEmpty()) {
                for (ReactEventListener listener : mPendingDeleteReactEventListener) {
                    mReactEventListener.remove(listener);
                }
                mPendingDeleteReactEventListener.clear();
            }
        }
    }

    /**
     * 向指定 RN 实例发送事件
     *
     * @param reactContext context
     * @param eventName    eventName
     * @param data         data
     */
    public void postEvent(@NonNull ReactContext reactContext, @NonNull String eventName,
                          @Nullable WritableMap data) {
        // No registration is checked: the event goes straight to this one context under the
        // caller's own event name.
        LRNLog.d("LegoReactEventBus, postEvent context=" + reactContext.toString() + " eventName=" + eventName + " data=" + ReadableMapUtil.toJson(data));
        sendEvent(reactContext, eventName, data);
    }

    /**
     * 给 js 放下 NotifyEvent，js中需要注册【NotifyEvent】这个 event
     * 因为 event 的 name 进行了固定，所以这里设置 data 字段里的 name 字段对应一个消费的 event.name 然后用于对应处理
     * name：监听的事件名称
     * params：监听的参数 map 格式
     *
     * @param reactContext context
     * @param name         name
     * @param data         data
     */
    @Deprecated
    public void postNotify(@NonNull ReactContext reactContext, @NonNull String name,
                           @Nullable WritableMap data) {
        LRNLog.d("LegoReactEventBus, postNotify name=" + name + " data=" + (data != null ? ReadableMapUtil.toJson(data) : ""));
        // Names never added with the deprecated addNotify are dropped silently; otherwise JS
        // receives NotifyEvent with data {name, params: data}.
        if (mNotifyEventNames.contains(name)) {
            WritableMap reactData = Arguments.createMap();
            reactData.putString("name", name);
            reactData.putMap("params", data);
            sendEvent(reactContext, NotifyEvent, reactData);
        }
    }

    /**
     * 移除 callback 原生类
     *
     * @param listener 原生类
     */
    public void removeReactEventListener(@NonNull ReactEventListener listener) {
        LRNLog.d("LegoReactEventBus, removeReactEventListener listener=" + listener.toString());
        synchronized (mReactEventLock) {
            // The flag is true only while a thread holds this lock inside
            // notifyReactEventListener, and synchronized is reentrant, so this branch serves
            // removals made from inside a listener callback; other threads wait for the lock and
            // remove directly.
            if (isReactEventListenerIterating) {
                if (!mPendingDeleteReactEventListener.contains(listener)) {
                    mPendingDeleteReactEventListener.add(listener);
                }
            } else {
                // Removal matches by equals; a listener that is not registered is a no-op.
                mReactEventListener.remove(listener);
            }
        }
    }

    /**
     * 移除事件名
     *
     * @param notifyEventName 事件名
     */
    @Deprecated
    public void removeNotify(@NonNull String notifyEventName) {
        LRNLog.d("LegoReactEventBus, removeNotify name=" + notifyEventName);
        // Removes the single stored copy, which is enough because addNotify prevents duplicates.
        mNotifyEventNames.remove(notifyEventName);
    }

    /**
     * 移除 rn 页面
     *
     * @param notifyEventName 事件名
     */
    public void removeNotify(@NonNull String notifyEventName, @NonNull ReactContext reactContext) {
        LRNLog.d("LegoReactEventBus, removeNotify name=" + notifyEventName + " reactContext=" + reactContext.toString());
        synchronized (mNotifyEventLock) {
            List<ReactContext> mReactContexts = mNotifyEventNameAndContext.get(notifyEventName);
            // Unknown names are ignored, and the list stays in the map even after it becomes
            // empty.
            if (mReactContexts != null) {
                mReactContexts.remove(reactContext);
            }
        }
    }

    /**
     * 添加 rn 实例，要区分 context
     *
     * @param notifyEventName 事件名
     */
    public void addNotify(@NonNull String notifyEventName, @NonNull ReactContext reactContext) {
        LRNLog.d("LegoReactEventBus, addNotify name=" + notifyEventName + " reactContext=" + reactContext.toString());
        synchronized (mNotifyEventLock) {
            List<ReactContext> mReactContexts = mNotifyEventNameAndContext.get(notifyEventName);
            // The first registration for a name creates its list; a context already present is not
            // added again, so each context gets at most one NotifyEvent per post.
            if (mReactContexts == null) {
                List<ReactContext> newList = new ArrayList<>();
                newList.add(reactContext);
                mNotifyEventNameAndContext.put(notifyEventName, newList);
            } else if (!mReactContexts.contains(reactContext)) {
                mReactContexts.add(reactContext);
            }
        }
    }

    /**
     * 向注册了该事件名的所有 RN 实例发送 NotifyEvent，params 的副本中会附加 __zrnName 字段
     *
     * @param eventName 事件名
     * @param params    params
     */
    public void postNotify(@NonNull String eventName, @Nullable WritableMap params) {
        LRNLog.d("LegoReactEventBus, postNotify name=" + eventName + " data=" + ReadableMapUtil.toJson(params));
        synchronized (mNotifyEventLock) {
            List<ReactContext> mReactContexts = mNotifyEventNameAndContext.get(eventName);
            // A null or empty list is only logged, so posting a name nobody registered for does
            // nothing.
            if (mReactContexts != null && !mReactContexts.isEmpty()) {
                LRNLog.d("LegoReactEventBus, postNotify called and the reactContexts size is " + mReactContexts.size());
                // sendEvent runs while mNotifyEventLock is held, so addNotify or removeNotify
                // calls from other threads wait until every context has been sent to.
                for (ReactContext reactContext : mReactContexts) {
                    if (reactContext != null) {
                        WritableMap data = null;
                        if (params != null) {
                            // Each context gets its own copy, so adding __zrnName never alters the
                            // caller's params or shares one map between contexts; e.g. params {id:
                            // 1} posted as login arrives as {id: 1, __zrnName: login}.
                            data = params.copy();
                        }
                        // With null params there is no map to tag, so NotifyEvent is emitted with
                        // null data and carries no __zrnName.
                        if (data != null) {
                            data.putString("__zrnName", eventName);
                        }
                        sendEvent(reactContext, NotifyEvent, data);
                    }
                }
            } else {
                LRNLog.d("LegoReactEventBus, postNotify called but the reactContexts is empty");
            }
        }
    }

    /**
     * Callback used by notifyReactEventListener; params may be null, and every listener in one
     * dispatch receives the same Map instance.
     */
    public interface ReactEventListener {
        /**
         * @param reactContext 发出事件的 react 实例
         * @param name         事件名称
         * @param params       可能为空
         */
        void onEventReceived(@NonNull ReactContext reactContext, @NonNull String name,
                             @Nullable Map<String, Object> params);
    }

}
