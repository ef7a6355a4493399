/*
 * Headless fragment that requests runtime permissions through PermissionHelper and reports each
 * outcome to a PermissionListener. When a permission is denied with no further prompts, it builds
 * a dialog whose positive button opens the app's system settings page and stores the pending
 * permissions and listener. onResume then rechecks them when the user comes back and, if all are
 * granted, dismisses the dialog and reports success.
 */
package com.brivitro.framework.zmas.window.api.permission;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zdialog.ZTPDialogInterface;
import com.brivitro.framework.zmas.window.api.R;

import permission.PermissionHelper;

/**
 * desc：权限申请fragment
 *
 */
@SuppressLint("ValidFragment")
public class ZMASPermissionFragment extends Fragment {

    /**
     * Bound to the main looper, so the delayed success callback runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by the dialog's positive button and cleared after a successful recheck; together
     * with mPermissionListener and mZtpDialog it marks a pending return from settings.
     */
    private String[] mPermissions;
    private PermissionListener mPermissionListener;
    private ZTPDialog mZtpDialog;

    /**
     * 传入权限，校验结果为，多个权限是否都被授权
     */
    public boolean check(@NonNull String... permissions) {
        // A fresh PermissionHelper is made for each permission; the first missing one returns
        // false, and an empty list returns true.
        for (String permission : permissions) {
            PermissionHelper permissionHelper = new PermissionHelper(getActivity());
            boolean isGranted = permissionHelper.isGranted(permission);

            if (!isGranted) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the pending permissions, listener and dialog across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // All three fields are set only after the positive button was tapped, so a resume with
        // nothing pending does nothing. If some permission is still missing, the dialog stays and
        // no result is sent.
        if (mPermissions != null && mPermissionListener != null && mZtpDialog != null) {
            boolean hasGranted = check(mPermissions);

            // 如果权限均已授予
            if (hasGranted) {
                // 延时300ms
                handler.postDelayed(() -> {
                    // 关闭对话框
                    mZtpDialog.dismiss();

                    mPermissionListener.accept(true);

                    // Clearing the state keeps a later resume from reporting success a second
                    // time.
                    mPermissions = null;
                    mZtpDialog = null;
                    mPermissionListener = null;
                }, 300);

            }
        }
    }

    @SuppressLint("CheckResult")
    public void request(@NonNull String[] permissions, @NonNull PermissionListener permissionListener) {
        new PermissionHelper(getActivity())
                .request(permissions)
                .subscribe(permission -> {
                    if (permissionListener != null) {

                        // A plain denial reports false at once. A never-ask-again denial gives no
                        // immediate callback and goes through the settings dialog, whose cancel
                        // button reports false.
                        if (permission.granted) {//同意获取权限
                            permissionListener.accept(true);
                        } else {
                            // permission.shouldShowRationale为false表示拒绝后不再询问，permission.shouldShowRationale为true表示用户点击了拒绝
                            if (!permission.shouldShowRationale) {

                                // 弹出对话框提示
                                ZTPDialog.Builder dlgBuilder = new ZTPDialog.Builder(getActivity());
                                dlgBuilder.setTitle(getString(R.string.str_zmas_tip))
                                        .setMessage(getString(R.string.str_zmas_permission_message))
                                        .setCancelable(false)
                                        .setCanceledOnTouchOutside(false)
                                        .setNegativeButton(getString(R.string.str_zmas_cancel), (dialog) -> dismissAndRefuse(permissionListener, dialog))
                                        .setPositiveButton(getString(R.string.str_zmas_permission_apply), (dialog) -> {
                                            // Storing the request here arms onResume to recheck
                                            // once the user returns from the settings page.
                                            mPermissions = permissions;
                                            mPermissionListener = permissionListener;

                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        });

                                mZtpDialog = dlgBuilder.create();

                            } else {
                                permissionListener.accept(false);
                            }
                        }
                    }
                });
    }


    /** Refusal path of the settings dialog (also named by the compiled dispatcher ListenerDispatcher). */
    public static void dismissAndRefuse(PermissionListener permissionListener, ZTPDialogInterface dialog) {
        dialog.dismiss();
        permissionListener.accept(false);
    }
}
