/*
 * Parses a URL string with OkHttp's HttpUrl to get its host or its encoded path. A URL that cannot
 * be parsed gives null for the host and an empty string for the path.
 */
package com.brivitro.framework.zmas.base.net.interceptor.stetho;

import okhttp3.HttpUrl;

/**
 * URL 拆分工具
 */
public class StethoUtils {

    /**
     * @return URL 的域名，无法解析时返回null
     */
    public static String getDomain(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        return httpUrl == null ? null : httpUrl.host();
    }

    /**
     * @return URL 的路径，无法解析时返回空串
     */
    public static String getPath(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        return httpUrl == null ? "" : httpUrl.encodedPath();
    }
}
