/*
 * Holds the parameters used to start an RN page: identifying strings, an optional OpenOption,
 * callback method names and an extra Bundle of string arguments. The typed helpers read only from
 * that Bundle, except getCloseNumber, which parses the closeNumber field.
 */
package com.brivitro.framework.zrn.bean;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Locale;

/**
 * 启动 RN 的参数
 */
@Keep
public class LaunchOption {
    /**
     * RN 应用的唯一标识
     */
    public static final String APP_KEY = "appKey";

    /**
     * url 方式传递的 RN 模块名
     */
    public static final String MODULE_NAME = "moduleName";
    /**
     * url 方式传递的 RN的版本号
     */
    public static final String VERSION = "version";
    /**
     * Key under which a close count is passed in the URL; its parsed value comes from
     * getCloseNumber.
     */
    public static final String CLOSE_NUMBER = "closeNumber";
    /**
     * url 方式传递的 RN 的下载地址
     */
    public static final String DOWNLOAD_URL = "url";

    /**
     * RN 应用的唯一标识，用于设置缓存策略
     */
    public String appKey = "";
    /**
     * RN 应用的加载地址
     */
    public String loadUrl = "";
    /**
     * 如果是采用模块加载的方式，则这里是模块的名称，否则为空
     */
    public String moduleName = "";
    /**
     * 如果是采用模块加载的方式，则这里是下载地址，否则为空
     */
    public String downloadUrl = "";

    public String version = "";
    /**
     * Kept as text and read as a number only through getCloseNumber.
     */
    public String closeNumber = "";

    /**
     * 打开 RN 页面的选项
     */
    @Nullable
    public OpenOption openOption;
    /**
     * 注册 RN 回调方法的名称数组
     */
    @Nullable
    public String[] callbackMethods;
    /**
     * 额外的参数
     */
    @NonNull
    public final Bundle bundle = new Bundle();

    /**
     * 以 boolean 型获取启动参数，如果该参数不存在，则返回 defaultValue
     *
     * @param key          键
     * @param defaultValue 当不存在时的默认值
     * @return 获取到的键对应的值
     */
    public boolean getBoolean(@Nullable String key, boolean defaultValue) {
        String v = bundle.getString(key);
        // Only a missing key falls back to defaultValue; a present but unrecognised value such as
        // "no" or "" yields false.
        if (v == null) {
            return defaultValue;
        }
        // With case folded, "YES", "True" and "1" all give true; any other text gives false.
        v = v.toLowerCase(Locale.ROOT);
        return !TextUtils.isEmpty(v) && ("true".equalsIgnoreCase(v) ||
                "yes".equalsIgnoreCase(v) ||
                "1".equalsIgnoreCase(v));
    }

    /**
     * 获取传递过来的参数，作为字符串返回
     *
     * @param key          键
     * @param defaultValue 默认值，当没有找到该key对应的值时返回该值
     * @return 返回key对应的值，没找到返回defaultValue
     */
    public String getString(@Nullable String key, String defaultValue) {
        return bundle.getString(key, defaultValue);
    }


    /**
     * Parses closeNumber as an int: empty text gives 0, "3" gives 3, and non-numeric text such as
     * "x" prints the stack trace and also gives 0.
     */
    public int getCloseNumber() {
        int returnNumber = 0;
        if (!TextUtils.isEmpty(closeNumber)) {
            try {
                returnNumber = Integer.parseInt(closeNumber);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return returnNumber;
    }

    /**
     * Lists every field, with callbackMethods expanded by Arrays.toString so a null array prints
     * as "null".
     */
    @NonNull
    @Override
    public String toString() {
        return "LaunchOption{" +
                "appKey='" + appKey + '\'' +
                ", loadUrl='" + loadUrl + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", version='" + version + '\'' +
                ", closeNumber='" + closeNumber + '\'' +
                ", openOption=" + openOption +
                ", methods=" + Arrays.toString(callbackMethods) +
                ", bundle=" + bundle +
                '}';
    }
}
