/*
 * Keeps cookies in memory only: responses append to one list, and each request prunes expired
 * cookies and receives those matching its URL.
 */
package com.welretro.lib_base.network.config

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class LocalCookieJar : CookieJar {

    private val cache: MutableList<Cookie> = ArrayList();

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Appends without replacing, so a resent cookie sits beside the old one.
        cache.addAll(cookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val invalid = ArrayList<Cookie>()
        val validCookies = ArrayList<Cookie>();
        cache.forEach {
            if (it.expiresAt < System.currentTimeMillis()) {
                invalid.add(it)
            }else if(it.matches(url)) {
                validCookies.add(it)
            }
        }
        // Removal happens after the loop, since changing the list while forEach walks it would
        // fail.
        cache.removeAll(invalid)
        return validCookies
    }
}
