/*
 * Receives a load's outcome: the loaded path on success, otherwise the failure.
 */
package com.brivitro.framework.zmas.zpackage.download;

/**
 * 包资源文件加载过程结果回调
 */
public interface PackageLoadFileCallback {
    void onSuccess(String cacheFilePath);

    void onError(Exception e);
}
