/*
 * Headless fragment that checks and requests runtime permissions and reports each outcome to a
 * PermissionListener. A grant reports true and a denial with rationale reports false; a denial
 * without rationale builds a dialog that either refuses or sends the user to the app's system
 * settings page. On the settings path the permissions and listener are stored in fields, and
 * onResume checks them again and, once all are granted, finishes the flow through
 * completeSettingsPass.
 */
package com.brivitro.framework.zmas.scan.permission;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zdialog.ZTPDialogInterface;
import com.brivitro.framework.zmas.scan.R;

import permission.Permission;
import permission.PermissionHelper;

@SuppressLint("ValidFragment")
public class ZMASPermissionFragment extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PermissionListener mPermissionListener;
    private String[] mPermissions;
    private ZTPDialog mZtpDialog;

    public ZMASPermissionFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the stored permissions, listener and dialog across a
        // configuration change while the user is in settings.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permissions and listener are set only in openAppSettings, so this fires only on a
        // return from the settings path; if anything is still denied nothing happens and the
        // stored state is kept. The 300 ms delay runs completion on the main looper.
        if (mPermissions != null && mPermissionListener != null && mZtpDialog != null && check(mPermissions)) {
            handler.postDelayed(() -> completeSettingsPass(), 300);
        }
    }

    /**
     * 校验是否授权
     * @param permissions 权限列表
     * @return true：所有权限都已授权
     */
    public boolean check(String... permissions) {
        // A new PermissionHelper is built for each permission; the first denied one returns false,
        // and an empty list returns true.
        for (String permission : permissions) {
            if (!new PermissionHelper(getActivity()).isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 发起授权
     * @param permissions 权限列表
     * @param permissionListener 授权回调
     */
    @SuppressLint("CheckResult")
    public void request(String[] permissions, PermissionListener permissionListener) {
        // onPermissionResult runs for every Permission the helper emits, each time with the same
        // listener and array.
        new PermissionHelper(getActivity())
                .request(permissions)
                .subscribe(permission -> onPermissionResult(permissionListener, permissions, permission));
    }

    /**
     * 授权结果汇总解析，如不是授权用户决策操作结果类型逻辑需要拓展都在此
     *
     * @param permissionListener 权限回调
     * @param permissions        权限列表
     * @param permission         用户决策结果
     * @throws Exception Exception
     */
    private void onPermissionResult(PermissionListener permissionListener, String[] permissions, Permission permission) throws Exception {
        if (permissionListener != null) {
            if (permission.granted) {
                permissionListener.accept(true);
            } else {
                // With shouldShowRationale set the caller just gets false; without it a
                // non-cancelable dialog offers refusal or the settings page.
                if (permission.shouldShowRationale) {
                    permissionListener.accept(false);
                } else {
                    ZTPDialog.Builder builder = new ZTPDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.str_zscan_tip));
                    builder.setMessage(getString(R.string.str_zscan_permission_message));
                    builder.setCancelable(false);
                    builder.setCanceledOnTouchOutside(false);
                    builder.setNegativeButton(getString(R.string.str_zscan_cancel), dialog -> dismissAndRefuse(permissionListener, dialog));
                    builder.setPositiveButton(getString(R.string.str_zscan_permission_apply), dialog -> openAppSettings(permissions, permissionListener, dialog));
                    mZtpDialog = builder.create();
                }
            }
        }
    }

    /**
     * 出现多次拒接授权场景打开权限控制页面
     *
     * @param permissions        权限列表
     * @param permissionListener 授权回调
     * @param dialog             提示框
     */
    private void openAppSettings(String[] permissions, PermissionListener permissionListener, ZTPDialogInterface dialog) {
        mPermissions = permissions;
        mPermissionListener = permissionListener;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(intent);
        permissionListener.toSetting();
    }

    /**
     * 用户前往授权页面制作授权操作后返回相关处理逻辑
     */
    private void completeSettingsPass() {
        // The dialog is dismissed here rather than when settings opened, so it remains until the
        // permissions are confirmed granted; the fields are cleared last so later resumes do not
        // report again.
        mZtpDialog.dismiss();
        mPermissionListener.accept(true);
        mPermissionListener.settingPass();
        mPermissions = null;
        mPermissionListener = null;
        mZtpDialog = null;
    }

    public static void dismissAndRefuse(PermissionListener permissionListener, ZTPDialogInterface dialog) {
        dialog.dismiss();
        permissionListener.accept(false);
    }

}
