/*
 * Lint-checked set of environment codes (0 for development, 1 for testing and 2 for production)
 * that stays available at runtime because of its RUNTIME retention.
 */
package com.brivitro.framework.zmas.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(flag = false, value = {ZMASEnvironmentType.DEV, ZMASEnvironmentType.FAT, ZMASEnvironmentType.PRO})
@Retention(RetentionPolicy.RUNTIME)
public @interface ZMASEnvironmentType {
    // 开发环境
    int DEV = 0;
    // 测试环境
    int FAT = 1;
    // 生产环境
    int PRO = 2;
}
