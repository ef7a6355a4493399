/*
 * Request holders for store calls, each keyed by key with an isMemory flag.
 */
package com.brivitro.framework.zmas.window.api.request;

public class ZMASStoreBean {

    /**
     * Only Set carries a value, which may be any object.
     */
    public static class Set{
        public String key;
        public Object value;
        public boolean isMemory;
    }

    public static class Get{
        public String key;
        public boolean isMemory;
    }

    public static class Remove{
        public String key;
        public boolean isMemory;
    }

}
