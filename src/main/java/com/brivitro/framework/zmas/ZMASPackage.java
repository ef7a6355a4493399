package com.brivitro.framework.zmas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.zmas.zpackage.PackageManager;
import com.brivitro.framework.zmas.zpackage.download.PackageLoadFileCallback;
import com.brivitro.framework.zmas.zpackage.net.PackageCallBack;
import com.brivitro.framework.zmas.zpackage.observer.Observer;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Response;

/**
 * crab框架对外接口类
 *
 */
public class ZMASPackage {

    /**
     * 添加监听事件
     *
     * @param observer 需要添加的监听对象
     */
    public static <T> void addObserver(@NonNull Observer<T> observer) {
        // Static facade over the PackageManager singleton.
        PackageManager.getInstance().addObserver(observer);
    }

    /**
     * 删除监听事件
     *
     * @param observer 需要删除的监听对象
     */
    public static <T> void removeObserver(@NonNull Observer<T> observer) {
        PackageManager.getInstance().removeObserver(observer);
    }

    /**
     * 根据包名查询服务器是否需要更新
     *
     * @param appName  包名
     * @param callBack 回调
     */
    public static void queryPackageVersion(@NonNull String appName, @Nullable PackageCallBack callBack) {
        // The query is asynchronous, and callBack may be null when the caller does not need the
        // result.
        PackageManager.getInstance().queryPackageVersion(appName, callBack);
    }

    /**
     * 同步查询服务器版本号
     *
     * @param appName 包名
     */
    public static Response syncQueryPackageVersion(String appName) throws IOException {
        // This call blocks and may throw IOException, so it should not run on the main thread. The
        // caller owns the returned Response.
        return PackageManager.getInstance().syncQueryPackageVersion(appName);
    }

    /**
     * 异步加载文件
     *
     * @param version  版本号
     * @param callback 加载完回调
     */
    public static void loadFile(@NonNull String appName, String version, PackageLoadFileCallback callback) {
        // This overload always passes forceLoad true, so an existing file of the same version is
        // loaded again.
        PackageManager.getInstance().loadFile(appName, version, true, callback);
    }

    /**
     * 刷新数据
     */
    public static void refresh() {
        PackageManager.getInstance().refreshData();
    }

    /**
     * 获取包下载版本
     *
     * @param appName 包名
     */
    public static Map<String, Object> getAppVersion(String appName) {
        return PackageManager.getInstance().getAppVersion(appName);
    }

    /**
     * 获取对应版本文件加载后的本地存放文件路径
     *
     * @param appName 包名
     * @param version 包版本号
     */
    public static File getLoadFile(String appName, String version) {
        // Gives the local path for the version; use isLoadFileExists to check whether the file is
        // actually there.
        return PackageManager.getInstance().getLoadFile(appName, version);
    }

    /**
     * 判断本地包是否存在，用于重复加载文件方法
     *
     * @param appName 包名
     * @param version 包版本号
     */
    public static boolean isLoadFileExists(String appName, String version) {
        return PackageManager.getInstance().isLoadFileExists(appName, version);
    }

    /**
     * 异步加载包下载版本
     *
     * @param appName   包名
     * @param forceLoad 是否重新加载同版本的已存在文件
     */
    public static void loadFile(@NonNull String appName, String version, boolean forceLoad, PackageLoadFileCallback callback) {
        // With forceLoad false, an existing file of the same version can be reused.
        PackageManager.getInstance().loadFile(appName, version, forceLoad, callback);
    }

    /**
     * 获取包的附带参数
     *
     * @param appName  包名
     * @param key      附加属性 key
     * @param callBack 返回结果
     */
    public static <T> T getValue(@NonNull String appName,
                                 @NonNull String key,
                                 @Nullable T callBack) {
        // callBack's type decides the return type T.
        return PackageManager.getInstance().getAppValue(appName, key, callBack);
    }

    /**
     * 设置全局附带参数
     *
     * @param extraMap 全局参数
     */
    public static void setExtraParams(@Nullable Map<String, Object> extraMap) {
        // A null map is allowed by the annotation.
        PackageManager.getInstance().setExtraMap(extraMap);
    }

}
