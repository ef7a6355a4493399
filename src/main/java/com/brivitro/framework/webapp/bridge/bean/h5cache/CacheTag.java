/*
 * site is copied from the static siteValue when each instance is created, so siteValue must be set
 * beforehand.
 */
package com.brivitro.framework.webapp.bridge.bean.h5cache;

import androidx.annotation.Keep;

/**
 * <p>描述：tag:支持定向文件更新，将字段加入到app请求中</p>
 * 包含：site,platform
 */
@Keep
public class CacheTag {
    public static String siteValue;
    private String site = siteValue;
    private String platform = "Android";
}
