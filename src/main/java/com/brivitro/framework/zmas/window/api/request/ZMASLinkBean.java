/*
 * Request holders for opening a url with a close count and native parameters.
 */
package com.brivitro.framework.zmas.window.api.request;

import java.util.Map;

public class ZMASLinkBean {

    public static class Open{
        public int closeNumber;
        public Map<String, Object> nativeParams;
        public String url;
    }

    /**
     * Has the same three fields as Open; only the class differs.
     */
    public static class OpenWithCallback{
        public int closeNumber;
        public Map<String, Object> nativeParams;
        public String url;
    }
}
