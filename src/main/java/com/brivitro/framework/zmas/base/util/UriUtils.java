package com.brivitro.framework.zmas.base.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;

/**
 * URI工具类
 */
public class UriUtils {

    /**
     * 追加查询参数
     *
     * @param url   地址
     * @param key   参数 key
     * @param value 参数 value
     * @return 增加参数后的地址
     */
    public static String appendQueryParameter(String url, String key, String value) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter(key, value);
        return builder.build().toString();
    }

    /**
     * 获取某个参数的值
     *
     * @param url 地址
     * @param key key
     * @return 查询结果
     */
    @SuppressWarnings("unchecked")
    public static <T> T getQueryParameter(String url, String key) {
        Uri uri = Uri.parse(url);
        // The unchecked cast means T must be String; any other type fails with ClassCastException
        // at the caller.
        return (T) uri.getQueryParameter(key);
    }

    /**
     * 更新查询参数
     *
     * @param oldUrl   已有原地址
     * @param oldKey   查找的参数 key
     * @param newValue 新的值
     * @return 更新后的地址
     */
    public static String updateQueryParameter(String oldUrl, String oldKey, String newValue) {
        if (TextUtils.isEmpty(oldUrl) || TextUtils.isEmpty(oldKey)) {
            return oldUrl;
        }
        // oldKey is inserted into a regex unescaped, and newValue is used literally as the
        // replacement. Every occurrence of key=value is
        // replaced, and a missing key leaves the URL unchanged.
        String newUrl = oldUrl.replaceAll("(?<![^?&])(" + oldKey + "=[^&]*)",
                Matcher.quoteReplacement(oldKey + '=' + newValue));

        return newUrl;
    }

    /**
     * 获取某个参数的值，如果为 null 或空字符串，返回默认值
     *
     * @param url          地址
     * @param key          key
     * @param defaultValue 默认值
     * @return 参数查询结果
     */
    @SuppressWarnings("unchecked")
    public static <T> T getQueryParameter(String url, String key, T defaultValue) {
        Uri uri = Uri.parse(url);
        String value = uri.getQueryParameter(key);
        // Both a missing parameter and an empty value return defaultValue.
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return (T) (value);
    }


}
