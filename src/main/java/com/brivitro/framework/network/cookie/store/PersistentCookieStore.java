/*
 * Each host's cookies are one string set in a private preferences file, stored as cookie strings
 * and parsed back against the request URL. Both methods lock the store, and add reads the current
 * set through get before writing.
 */
package com.brivitro.framework.network.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept per host in SharedPreferences, so they outlive the process; expired ones are dropped.
 */
public class PersistentCookieStore implements CookieStore {
    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = new ArrayList<>();
        // An old cookie is dropped when a new one has the same name and path. A new cookie that
        // has already expired is not stored, so it deletes its old namesake.
        for (Cookie old : get(url)) {
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                if (cookie.name().equals(old.name()) && cookie.path().equals(old.path())) replaced = true;
            }
            if (!replaced) kept.add(old);
        }
        Set<String> values = new HashSet<>();
        for (Cookie cookie : kept) values.add(cookie.toString());
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() > System.currentTimeMillis()) values.add(cookie.toString());
        }
        // The whole set for the host is replaced, and apply writes it in the background.
        prefs.edit().putStringSet(url.host(), values).apply();
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String value : prefs.getStringSet(url.host(), new HashSet<>())) {
            Cookie cookie = Cookie.parse(url, value);
            // Expired, unparsable or non-matching stored cookies are skipped on read. They stay in
            // preferences until the next add for that host rewrites the set.
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
