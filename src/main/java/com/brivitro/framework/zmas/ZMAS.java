package com.brivitro.framework.zmas;

import android.app.Application;

import androidx.annotation.NonNull;

import com.brivitro.framework.zmas.config.ZMASConfig;
import com.brivitro.framework.zmas.manager.ZMASManager;

/**
 * MAS 入口类
 *
 */
public final class ZMAS {

    /**
     * 单例
     */
    private static ZMAS instance;

    /**
     * Private because the public operations are all static.
     */
    private ZMAS() {
    }

    /**
     * 初始化
     *
     * @param application 全局 Application
     */
    public static void init(Application application, ZMASConfig config) {
        // Every static call forwards to the ZMASManager singleton, so init should run before the
        // other calls.
        ZMASManager.getInstance().init(application, config);
    }

    /**
     * 配置 MAS 模块
     *
     * @param modules MAS 模块
     */
    public static void configModules(int modules) {
        // modules is passed through unchanged as an int.
        ZMASManager.getInstance().configModules(modules);
    }

    /**
     * 配置用户信息
     *
     * @param userId   用户的唯一 ID
     * @param userName 用户名
     * @param mobile   用户手机号
     * @param orgCode  机构编码
     */
    public static void login(@NonNull String userId,
                             @NonNull String userName,
                             @NonNull String mobile,
                             @NonNull String orgCode) {
        // All four values are required by the annotations and are forwarded as given.
        ZMASManager.getInstance().login(userId, userName, mobile, orgCode);
    }

    /**
     * 用户登出
     */
    public static void logout() {
        ZMASManager.getInstance().logout();
    }

    /**
     * 清除缓存
     */
    public static void clearCache() {
        ZMASManager.getInstance().clearCache();
    }

    /**
     * 获取单例
     */
    @Deprecated
    public static ZMAS getInstance() {
        // Lazily created with no locking. The static methods never use this instance.
        if (instance == null) {
            instance = new ZMAS();
        }
        return instance;
    }
}
