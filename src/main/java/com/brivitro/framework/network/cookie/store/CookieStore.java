/*
 * The storage contract behind CookieJarImpl: save a response's cookies and return those for a URL.
 */
package com.brivitro.framework.network.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void add(HttpUrl url, List<Cookie> cookies);

    List<Cookie> get(HttpUrl url);
}
