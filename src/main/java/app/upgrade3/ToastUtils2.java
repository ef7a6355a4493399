/*
 * Helper routines for the in-app upgrade flow: finding a download directory in the cache, showing
 * the install prompt, launching the system package installer for a downloaded APK, and showing
 * toasts. showInstallDialog builds an UpgradeDialogFragment. Its install button calls installApk
 * and its cancel button cancels the controller's download. For a mandatory update the cancel label
 * is empty and the install button leaves the dialog open. Several of these calls read the shared
 * UpgradeManager.INSTANCE.
 */
package app.upgrade3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.framework.upgrade.R;
import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment;
import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment.ButtonClickListener;
import com.brivitro.framework.upgrade.entity.UpgradeBean;

import java.io.File;
import java.util.Objects;

import app.download.ErrorListener;
import app.upgrade.UpgradeManager;
import app.util2.AppContext;

public class ToastUtils2 {

    public static void installApk(Context context, String apkFilePath, String authority, ErrorListener errorListener) {
        // Only paths ending in .apk are handled; anything else returns without reporting an error.
        if (!apkFilePath.endsWith(".apk")) {
            return;
        }

        try {
            File file = new File(apkFilePath);
            Intent intent = new Intent("android.intent.action.VIEW");
            // From Android N on, a raw file Uri may not be passed to another app, so the file is
            // shared through a FileProvider under the given authority and the installer gets
            // temporary read permission. Older versions use the plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uriForFile = FileProvider.getUriForFile(context, authority, file);
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                // NEW_TASK lets startActivity work even when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(3, e.getMessage());
            }
        }
    }

    /**
     * Gives the same result as getDownloadDir.
     */
    public static String getDownloadDirPath(Context context) {
        return getDownloadDir(context);
    }

    public static String getDownloadDir(Context context) {
        String absolutePath;
        // Falls back to the internal cache when the external cache is unavailable;
        // getExternalCacheDir can return null, and the exception that follows is caught here.
        try {
            absolutePath = context.getExternalCacheDir().getPath();
        } catch (Throwable e) {
            absolutePath = context.getCacheDir().getPath();
        }
        File file = new File(absolutePath + File.separator + "appUpgrade");
        // mkdir creates only the appUpgrade level under the cache directory; the path is returned
        // whether or not the directory existed before.
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    public static void showInstallDialog(
            Activity activity,
            UpgradeBean upgradeBean,
            String apkFilePath,
            String authority,
            ErrorListener errorListener) {
        Objects.requireNonNull(UpgradeManager.INSTANCE);
        // Puts the version into the find_new_version string resource, which must hold a format
        // placeholder for it.
        String format = String.format(activity.getString(R.string.find_new_version), upgradeBean.getVersion());
        String versionDesc = upgradeBean.getVersionDesc();

        // A mandatory update gets an empty cancel label, and the dialog is also made
        // non-cancelable below.
        String negativeText = !upgradeBean.isMustUpdate() ? activity.getString(R.string.tip_cancel) : "";

        UpgradeDialogFragment upgradeDialogFragment = new UpgradeDialogFragment();
        upgradeDialogFragment.title = format;
        upgradeDialogFragment.message = versionDesc;
        upgradeDialogFragment.negativeText = negativeText;
        upgradeDialogFragment.negativeListener = new ButtonClickListener() {
            @Override
            public void onClick2(@NonNull UpgradeDialogFragment dialogFragment) {
                dialogFragment.dismiss();
                UpgradeManager.INSTANCE.controller.cancelDownload();
            }
        };
        upgradeDialogFragment.positiveText = AppContext.getStringById(R.string.install);
        upgradeDialogFragment.positiveListener = new ButtonClickListener() {
            @Override
            public void onClick2(@NonNull UpgradeDialogFragment dialogFragment) {
                // For a mandatory update the dialog stays up after install is tapped, so the
                // prompt is still there if the user leaves the installer without installing. No
                // listener is passed, so install failures are only printed.
                if (!upgradeBean.isMustUpdate()) {
                    dialogFragment.dismiss();
                }
                installApk(activity, apkFilePath, authority, (ErrorListener) null);
            }
        };
        // Neither a touch outside the dialog nor the back key can close it, so only the buttons
        // end it.
        upgradeDialogFragment.setCancelOnTouchOutside(false);
        upgradeDialogFragment.setCancelable(false);
        // Only a FragmentActivity can host the fragment; any other Activity gets no dialog and no
        // error.
        if (activity instanceof FragmentActivity) {
            upgradeDialogFragment.showSafely(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    public static void showToast(Context context, String msg) {
        UpgradeManager manager = UpgradeManager.INSTANCE;
        // Toasts are suppressed while the manager's enabled flag is off.
        if (!manager.enabled) {
            return;
        }
        Objects.requireNonNull(manager);
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
