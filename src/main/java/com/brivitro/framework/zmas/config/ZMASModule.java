/*
 * Bit flags for SDK modules that lint lets callers combine with |, as in FEEDBACK | CAT equal to
 * 5; source retention means the annotation is gone after compilation.
 */
package com.brivitro.framework.zmas.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(flag = true, value = {ZMASModule.FEEDBACK, ZMASModule.LOG, ZMASModule.CAT, ZMASModule.NETWORK_REPORTER})
@Retention(RetentionPolicy.SOURCE)
public @interface ZMASModule {
    // 反馈
    int FEEDBACK = 1;
    // 日志
    int LOG = 1 << 1;
    // ZCAT 自定义打点
    int CAT = 1 << 2;
    // 网络上报
    int NETWORK_REPORTER = 1 << 3;
}
