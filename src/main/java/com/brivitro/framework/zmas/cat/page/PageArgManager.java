/*
 * Keeps extra page arguments keyed by the page object, so code holding only the page instance can
 * look up what was attached to it.
 */
package com.brivitro.framework.zmas.cat.page;

import java.util.HashMap;
import java.util.Map;

public class PageArgManager {

    /**
     * Keys match by equals and hashCode and stay referenced until remove.
     */
    private final Map<Object, Map<String, Object>> argMap = new HashMap<>();
    private static PageArgManager mInstance;

    private PageArgManager() {
    }

    public static PageArgManager getInstance() {
        if (mInstance == null) {
            mInstance = new PageArgManager();
        }
        return mInstance;
    }

    @SuppressWarnings("all")
    public Map<String, Object> get(Object target) {
        // A fresh map is returned, so callers may edit it; a null or unknown target gives an empty
        // map.
        Map<String, Object> result = new HashMap<>();
        if (target != null) {
            if (argMap.containsKey(target)) {
                Map<String, Object> temp = argMap.get(target);
                if (temp != null) {
                    result.putAll(temp);
                }
            }
        }
        return result;
    }

    @SuppressWarnings("all")
    public void put(Object target, Map<String, Object> pageArgs) {
        if (target != null && pageArgs != null) {
            // The caller's map itself replaces any earlier entry.
            argMap.put(target, pageArgs);
        }
    }

    @SuppressWarnings("all")
    public void remove(Object target) {
        if (target != null) {
            argMap.remove(target);
        }
    }
}
