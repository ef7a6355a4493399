/*
 * Process-wide singleton that stores feed records and trace records, both keyed by request id.
 * Feed records live in a plain HashMap whose accessors hold the instance lock. Trace records live
 * in a ConcurrentHashMap that getNetworkTraceModel and getTraceModelMap reach without the lock.
 * Removing a key or clearing the pool drops both kinds together.
 */
package com.brivitro.framework.zmas.base.net.interceptor.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络请求数据缓存池（调试页面读取）
 */
public class IDataPoolHandleImpl implements IDataPoolHandle {

    private static final IDataPoolHandleImpl INSTANCE = new IDataPoolHandleImpl();

    /**
     * Reassigned by initDataPool, so it cannot be final.
     */
    private HashMap<String, NetworkFeedBean> networkFeedMap;
    private final Map<String, NetworkTraceBean> traceModelMap = new ConcurrentHashMap<>();

    private IDataPoolHandleImpl() {
        initDataPool();
    }

    public static IDataPoolHandleImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void initDataPool() {
        // Runs from the constructor; calling it again discards every feed record but leaves trace
        // records untouched.
        networkFeedMap = new HashMap<>();
    }

    @Override
    public synchronized void addNetworkFeedData(String key, NetworkFeedBean dataBean) {
        // A duplicate key replaces the earlier record.
        networkFeedMap.put(key, dataBean);
    }

    @Override
    public synchronized NetworkFeedBean getNetworkFeedModel(String id) {
        return networkFeedMap.get(id);
    }

    /**
     * 取出 id 对应的轨迹数据，没有时新建
     */
    @Override
    public NetworkTraceBean getNetworkTraceModel(String id) {
        // ConcurrentHashMap rejects null keys, so a null id returns null instead of creating a
        // bean.
        if (id == null) {
            return null;
        }
        NetworkTraceBean bean = traceModelMap.get(id);
        if (bean == null) {
            bean = new NetworkTraceBean();
            bean.setId(id);
            traceModelMap.put(id, bean);
        }
        return bean;
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect the pool.
     */
    public Map<String, NetworkTraceBean> getTraceModelMap() {
        return traceModelMap;
    }

    @Override
    public synchronized HashMap<String, NetworkFeedBean> getNetworkFeedMap() {
        // Returns a shallow copy, so callers can iterate while records keep arriving; the beans
        // inside are the same objects.
        return new HashMap<>(networkFeedMap);
    }

    @Override
    public synchronized void removeNetworkFeedData(String key) {
        networkFeedMap.remove(key);
        traceModelMap.remove(key);
    }

    @Override
    public synchronized void clearDataPool() {
        networkFeedMap.clear();
        traceModelMap.clear();
    }
}
