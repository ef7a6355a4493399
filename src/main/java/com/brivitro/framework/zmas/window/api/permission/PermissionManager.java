/*
 * Lazily created singleton that checks runtime permissions silently through ContextCompat. It
 * requests permissions through PermissionHelper and passes each emitted result to a
 * PermissionListener via notifyRequestResult. Unlike ZMASPermissionFragment, it shows no dialog
 * when a permission is denied for good.
 */
package com.brivitro.framework.zmas.window.api.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import permission.Permission;
import permission.PermissionHelper;

/**
 * @description 基于permission的权限管理类(单例)
 *
 */
public class PermissionManager {

    private static PermissionManager mInstance;

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        // Double-checked locking: the synchronized block is entered only while no instance exists,
        // and the second test stops two racing threads from both creating one.
        if (mInstance == null) {
            synchronized (PermissionManager.class) {
                if (mInstance == null) {
                    mInstance = new PermissionManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Calls the listener with true on a grant and with false only when shouldShowRationale is
     * false. A denial where it is true produces no callback at all, and a null listener drops the
     * result.
     */
    public static void notifyRequestResult(PermissionListener permissionListener,
                                            Permission permission) throws Exception {
        if (permissionListener != null) {
            if (permission.granted) {//同意获取权限
                permissionListener.accept(true);
            } else {
                // permission.shouldShowRationale为false表示拒绝后不再询问，permission.shouldShowRationale为true表示用户点击了拒绝
                if (!permission.shouldShowRationale) {
                    permissionListener.accept(false);
                }
            }
        }
    }

    /**
     * 校验是否含有指定权限
     * (静默检查)
     * @param activity Activity
     * @param permissions 权限，传入权限列表，校验结果为，多个权限是否都被授权
     */
    public boolean check(Activity activity, @NonNull String... permissions) {
        // Returns on the first permission not granted; an empty list leaves the loop unrun and
        // yields true.
        for (String permission : permissions) {
            boolean isGranted = (ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED);

            if (!isGranted) {
                return false;
            }
        }

        return true;
    }

    /**
     * permission调用的涉及权限申请的方法
     * @param activity  Activity
     * @param permissionListener 权限申请结果回调
     * @param permission 权限，可多个权限
     */
    @SuppressLint("CheckResult")
    public void request(Activity activity, PermissionListener permissionListener, @NonNull String... permission) {
        new PermissionHelper(activity)
                .request(permission)
                .subscribe(result -> notifyRequestResult(permissionListener, result));
    }
}
