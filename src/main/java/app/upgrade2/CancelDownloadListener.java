/*
 * Handles the cancel button of the download progress dialog. It closes the dialog, stops both the
 * system download-manager task and the in-app network call of the shared UpgradeManager, and then
 * clears the pending upgrade on the global controller.
 */
package app.upgrade2;

import androidx.annotation.NonNull;

import com.brivitro.framework.net.FileDownloader;
import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment;

import core.UpgradeClient;
import app.upgrade.UpgradeController;

import okhttp3.Call;

// 取消下载监听器
public class CancelDownloadListener implements UpgradeDialogFragment.ButtonClickListener {
    public CancelDownloadListener(UpgradeManager manager) {}

    @Override
    public void onClick2(@NonNull UpgradeDialogFragment fragment) {
        fragment.dismiss();

        // The manager comes from the UpgradeClient singleton, not from the constructor argument.
        UpgradeController controller = UpgradeClient.INSTANCE.controller;

        // 取消下载并清理资源
        UpgradeManager upgradeManager = controller.downloader;

        if (upgradeManager != null) {
            upgradeManager.cancelDownload();

            // 取消网络下载
            FileDownloader downloader = upgradeManager.downloader;

            if (downloader != null) {
                Call call = downloader.call;

                if (call != null) {
                    call.cancel();
                    // Clearing the field means a later cancel finds no call and does nothing.
                    downloader.call = null;
                }
            }
        }

        // This runs even when no manager exists, so the pending upgrade is always reset.
        controller.resetPendingUpgrade();
    }
}
