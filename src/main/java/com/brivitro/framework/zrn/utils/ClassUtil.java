/*
 * Passes the call straight to ARouter's ClassUtils; any exception from the scan reaches the
 * caller.
 */
package com.brivitro.framework.zrn.utils;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import java.util.Set;

/**
 * Names of the app's classes under a package, read from its dex files (ARouter's scanner does
 * the reading).
 */
public class ClassUtil {

    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        return ClassUtils.getFileNameByPackageName(context, packageName);
    }
}
