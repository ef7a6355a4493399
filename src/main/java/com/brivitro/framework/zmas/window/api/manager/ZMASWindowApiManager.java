/*
 * Acts as the process-wide entry point: a lazily created singleton whose init sets up the store,
 * lifecycle, notify, link and navigation managers once, against the given Application. Beyond that
 * it holds shared state for the rest of the framework, namely user info, environment values, a
 * pluggable network adapter, and two registries of navigation and cat-window listeners keyed by
 * observer id. The notify methods and onRouterCallBack hold no state of their own and only forward
 * to the ZMASNotifyManager and ZMASLinkManager singletons. Call init before using the forwarded
 * features, since those managers hook into the Application there.
 */
package com.brivitro.framework.zmas.window.api.manager;

import android.app.Application;

import com.brivitro.framework.zmas.window.api.cat.ApplicationActivitySelfManager;
import com.brivitro.framework.zmas.window.api.cat.WindowCatListener;
import com.brivitro.framework.zmas.window.api.lifecycle.LifeCycleManager;
import com.brivitro.framework.zmas.window.api.link.ZMASLinkManager;
import com.brivitro.framework.zmas.window.api.navigation.NavigationListener;
import com.brivitro.framework.zmas.window.api.navigation.ZMASNavigationManager;
import com.brivitro.framework.zmas.window.api.network.ZMASWindowNetWorkAdapter;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;
import com.brivitro.framework.zmas.window.api.store.DiskStoreManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 本类必须先被初始化，才可以拿到其他一些API能力
 */
public class ZMASWindowApiManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ZMASWindowApiManager mInstance;
    /**
     * Set only after all six init calls return; if any of them throws, the flag stays false and
     * the next init call runs the whole sequence again.
     */
    private static volatile boolean hasInit = false;
    /**
     * Starts as an empty map and is replaced wholesale by setUserInfo; it is never merged.
     */
    private Map<String, Object> mUserInfo = new HashMap<>();
    private Map<String, Object> mEnv = new HashMap<>();
    /**
     * Stays null until setNetWorkAdapter is called, so getNetWorkAdapter returns null before that.
     */
    private ZMASWindowNetWorkAdapter zmasWindowNetWorkAdapter;

    /**
     * Plain HashMap with one listener per key; putting the same key again replaces the earlier
     * listener.
     */
    public final Map<Object, NavigationListener> navigationListenerMap = new HashMap<>();
    public final Map<Object, WindowCatListener> windowCatListenerMap = new HashMap<>();

    public static ZMASWindowApiManager getInstance() {
        if (mInstance == null) {
            synchronized (ZMASWindowApiManager.class) {
                if (mInstance == null) {
                    mInstance = new ZMASWindowApiManager();
                }
            }
        }
        return mInstance;
    }

    private ZMASWindowApiManager() {
    }

    /**
     * 初始化各API管理器（只执行一次）
     *
     * @param application Application
     */
    public void init(Application application) {
        // ApplicationActivitySelfManager is initialised first, and navigation last; all of them
        // receive the same Application.
        if (!hasInit) {
            ApplicationActivitySelfManager.getInstance().init(application);
            // 初始化 DiskStoreManager
            DiskStoreManager.getInstance().init(application);
            // 初始化 生命周期 管理API
            LifeCycleManager.getInstance().init(application);
            // 初始化 事件中心管理API
            ZMASNotifyManager.getInstance().init(application);
            // 初始化 外链管理API
            ZMASLinkManager.getInstance().init(application);
            // 初始化 导航栏管理API
            ZMASNavigationManager.getInstance().init(application);
            hasInit = true;
        }
    }

    /**
     * 网络适配器；网络框架任意选
     */
    public void setNetWorkAdapter(ZMASWindowNetWorkAdapter zmasWindowNetWorkAdapter) {
        this.zmasWindowNetWorkAdapter = zmasWindowNetWorkAdapter;
    }

    /**
     * 获取网络适配器
     *
     * @return ZMASWindowNetWorkAdapter
     */
    public ZMASWindowNetWorkAdapter getNetWorkAdapter() {
        return zmasWindowNetWorkAdapter;
    }

    /**
     * 存储用户信息
     *
     * @param mUserInfo 用户信息
     */
    public void setUserInfo(Map<String, Object> mUserInfo) {
        // Keeps the caller's map itself, not a copy, so later changes the caller makes to it show
        // through getUserInfo.
        this.mUserInfo = mUserInfo;
    }

    /**
     * 获取用户信息
     *
     * @return Map （用户自定义）
     */
    public Map<String, Object> getUserInfo() {
        return mUserInfo;
    }

    /**
     * 存储环境参数
     *
     * @param mEnv 环境参数
     */
    public void setEnv(Map<String, Object> mEnv) {
        // Like setUserInfo, this stores the given reference, and a null argument makes getEnv
        // return null.
        this.mEnv = mEnv;
    }

    /**
     * 获取环境参数
     *
     * @return Map （用户自定义）
     */
    public Map<String, Object> getEnv() {
        return mEnv;
    }

    /**
     * 添加导航内容监听
     *
     * @param key              observerId
     * @param navigationEvents 导航监听
     */
    public void addNavigationListener(Object key, NavigationListener navigationEvents) {
        // A second listener under the same key overwrites the first; getNavigationListener returns
        // null for unknown keys.
        navigationListenerMap.put(key, navigationEvents);
    }

    /**
     * @param key observerId
     * @return NavigationListener
     */
    public NavigationListener getNavigationListener(Object key) {
        return navigationListenerMap.get(key);
    }

    /**
     * 删除导航监听
     *
     * @param key observerId 监听ID
     */
    public void removeNavigationListener(Object key) {
        navigationListenerMap.remove(key);
    }

    /**
     * 注册Notify监听
     *
     * @param name           监听Name
     * @param notifyListener 监听Listener
     */
    public void addNotifyListener(Object observerId, String name, ZMASNotifyManager.NotifyListener notifyListener) {
        // The listener fires only for posts whose name equals this name; registering it twice
        // makes it fire twice per post.
        ZMASNotifyManager.getInstance().add(observerId, name, notifyListener);
    }

    /**
     * 注册Notify发布监听
     *
     * @param notifyPostListener 发布监听
     */
    public void addPostNotifyListener(Object observerId, ZMASNotifyManager.NotifyPostListener notifyPostListener) {
        // One post listener per observer id: it receives every post regardless of name, and a new
        // one replaces the old.
        ZMASNotifyManager.getInstance().addPostListener(observerId, notifyPostListener);
    }

    /**
     * 删除注册的Notify-Post监听
     *
     * @param observerId 监听ID
     */
    public void removePostNotifyListener(Object observerId) {
        ZMASNotifyManager.getInstance().removePostListener(observerId);
    }

    /**
     * 发布Notify
     *
     * @param name Name
     * @param map Map
     */
    public void postNotify(String name, Map<String, Object> map) {
        // Returns at once; listeners run later on the main thread.
        ZMASNotifyManager.getInstance().post(name, map);
    }

    /**
     * 删除注册的Notify监听
     *
     * @param name Name
     */
    public void removeNotifyListener(Object observerId, String name) {
        ZMASNotifyManager.getInstance().remove(observerId, name);
    }

    /**
     * @param observerId           监听ID
     * @param webLogNotifyListener 监听回调
     */
    public void addWindowCatListener(Object observerId, WindowCatListener webLogNotifyListener) {
        // Same replace-on-same-key rule as the navigation registry.
        windowCatListenerMap.put(observerId, webLogNotifyListener);
    }

    /**
     * 删除注册的WindowCatListener监听
     *
     * @param observerId 监听id
     */
    public void removeWindowCatListener(Object observerId) {
        windowCatListenerMap.remove(observerId);
    }

    /**
     * 获取注册的WindowCatListener监听
     *
     * @param observerId 监听id
     */
    public WindowCatListener getWindowCatListener(Object observerId) {
        return windowCatListenerMap.get(observerId);
    }

    /**
     * 回调处理
     *
     * @param observerId 监听id
     * @param data       回调数据
     */
    public void onRouterCallBack(Object observerId, Object data) {
        // Passes the id and data straight to ZMASLinkManager.onCall with no lookup here.
        ZMASLinkManager.getInstance().onCall(observerId, data);
    }
}
