/*
 * Attaches a headless ZMASPermissionFragment to an Activity and routes check and request calls
 * through it, so permission results and the return from the settings screen reach that fragment.
 * Build it with the Activity, then call check or request.
 */
package com.brivitro.framework.zmas.window.api.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.annotation.NonNull;

/**
 * @description 权限管理入口类
 */
public class ZMASPermission {
    private static final String TAG = "ZMASPermission";

    private final ZMASPermissionFragment mPermissionFragment;

    /**
     * Activity中构建ZMASPermission上下文参数
     */
    public ZMASPermission(@NonNull Activity activity) {
        mPermissionFragment = getPermissionFragment(activity);
    }

    private ZMASPermissionFragment findPermissionsFragment(Activity activity) {
        return (ZMASPermissionFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * Replaces any fragment already registered under TAG, so one Activity holds a single
     * permission fragment. executePendingTransactions runs the commit at once, so the fragment is
     * attached and has its Activity before check or request is called.
     */
    private ZMASPermissionFragment getPermissionFragment(Activity activity) {
        ZMASPermissionFragment permissionFragment = new ZMASPermissionFragment();
        FragmentManager fragmentManager = activity.getFragmentManager();

        // 移除已存在的权限碎片
        ZMASPermissionFragment existedFragment = findPermissionsFragment(activity);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (existedFragment != null) {
            transaction.remove(existedFragment);
        }

        // commitAllowingStateLoss lets the add go through even after the Activity has saved its
        // state.
        transaction.add(permissionFragment, TAG).commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        return permissionFragment;
    }

    /**
     * 是否有权限
     */
    public boolean check(@NonNull String... permissions) {
        return mPermissionFragment.check(permissions);
    }

    /**
     * 权限申请
     *
     * @param permissions 权限字符串
     * @param callback    申请结果回调
     */
    public void request(
            @NonNull String[] permissions,
            @NonNull PermissionListener callback) {
        mPermissionFragment.request(permissions, callback);
    }

}
