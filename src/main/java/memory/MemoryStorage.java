/*
 * Process-wide singleton that maps each app id to its own key/value map, created the first time
 * that id is requested.
 */
package memory;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory storage of the bridge (storage calls with memory=true): one map per mini app, kept for
 * the life of the process.
 */
public class MemoryStorage {

    private static final MemoryStorage INSTANCE = new MemoryStorage();

    public final Map<String, Map<String, Object>> storageMap = new HashMap<>();

    public static MemoryStorage getInstance() {
        return INSTANCE;
    }

    /**
     * The bucket is created on the first request; synchronized means two threads asking for a new
     * app id get the same map. A null appId is filed under the empty-string key.
     */
    public synchronized Map<String, Object> getStorage(String appId) {
        String key = appId == null ? "" : appId;
        Map<String, Object> bucket = storageMap.get(key);
        if (bucket == null) {
            bucket = new HashMap<>();
            storageMap.put(key, bucket);
        }
        return bucket;
    }

    /**
     * Same result as getStorage, under another name.
     */
    public Map<String, Object> getBucket(String appId) {
        return getStorage(appId);
    }
}
