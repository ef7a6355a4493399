/*
 * Request holders keyed by a notification name; only Post adds a params map.
 */
package com.brivitro.framework.zmas.window.api.request;

import java.util.Map;

public class ZMASNotifyBean {

    public static class Add{
        public String name;
    }

    public static class Remove{
        public String name;
    }

    public static class Post{
        public String name;
        public Map<String, Object> params;
    }
}
