/*
 * Gives an activity a permission helper: the constructor installs a headless
 * ZMASPermissionFragment under one fixed tag, and check and request pass straight through to it,
 * so every result comes back from the fragment through PermissionListener.
 */
package com.brivitro.framework.zmas.scan.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.annotation.NonNull;

public class ZMASPermission {

    private static final String TAG = "ZMASPermission";

    private final ZMASPermissionFragment mPermissionFragment;

    public ZMASPermission(@NonNull Activity activity) {
        mPermissionFragment = getPermissionFragment(activity);
    }

    private ZMASPermissionFragment findPermissionsFragment(Activity activity) {
        return (ZMASPermissionFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * Any fragment already under TAG is removed in the same transaction, so only one exists per
     * activity and a newer ZMASPermission replaces an older one's fragment.
     * executePendingTransactions runs the commit at once, so the fragment is attached before check
     * or request can call getActivity on it.
     */
    private ZMASPermissionFragment getPermissionFragment(Activity activity) {
        ZMASPermissionFragment fragment = new ZMASPermissionFragment();
        FragmentManager fragmentManager = activity.getFragmentManager();
        ZMASPermissionFragment mPermissionFragment = findPermissionsFragment(activity);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (mPermissionFragment != null) {
            fragmentTransaction.remove(mPermissionFragment);
        }
        fragmentTransaction.add(fragment, TAG).commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        return fragment;
    }

    /**
     * 校验是否授权
     * @param permissions 权限列表
     * @return true：所有权限都已授权
     */
    public boolean check(String... permissions) {
        return mPermissionFragment.check(permissions);
    }

    /**
     * 发起授权
     * @param permissions 权限列表
     * @param permissionListener 授权回调
     */
    public void request(String[] permissions, PermissionListener permissionListener) {
        mPermissionFragment.request(permissions, permissionListener);
    }

}
