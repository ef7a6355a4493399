/*
 * Request data for a network call: method, url, headers, params and timeout, plus a nested File
 * descriptor.
 */
package com.brivitro.framework.zmas.window.api.request;

import java.util.Map;

public class ZMASNetWorkBean {
    public String method;
    public String url;
    public Map<String, Object> headers;
    public Map<String, Object> params;
    public int timeoutInterval;

    /**
     * Describes one file by path, name, mime type and file name.
     */
    public static class File{
        public String path;
        public String name;
        public String mimeType;
        public String fileName;
    }
}
