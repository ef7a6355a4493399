/*
 * A single instance holds the values in a HashMap, and every access is synchronized on that
 * instance. Putting to an existing key replaces its value, and getting a missing key returns null.
 * The ReadableMap is stored exactly as passed; no copy is made here.
 */
package com.brivitro.framework.zrn.utils;

import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide memory store behind the ZRNMemoryStore module: values live until cleared or the
 * process ends.
 */
public class MemoryStore {

    private static final MemoryStore INSTANCE = new MemoryStore();

    private final Map<String, ReadableMap> store = new HashMap<>();

    public static MemoryStore getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, ReadableMap data) {
        store.put(key, data);
    }

    public synchronized ReadableMap get(String key) {
        return store.get(key);
    }

    public synchronized void clear(String key) {
        store.remove(key);
    }
}
