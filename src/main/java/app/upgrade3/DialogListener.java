/*
 * Button handler that dismisses the upgrade dialog and starts downloading the controller's pending
 * UpgradeBean with false as the third startDownload argument. It mirrors
 * BackgroundDownloadListener, which passes true.
 */
package app.upgrade3;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment;
import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment.ButtonClickListener;
import com.brivitro.framework.upgrade.entity.UpgradeBean;

import app.upgrade.UpgradeController;
import app.upgrade.UpgradeManager;

public final class DialogListener implements ButtonClickListener {

    public final Activity activity;

    public DialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick2(@NonNull UpgradeDialogFragment dialogFragment) {
        dialogFragment.dismiss();

        UpgradeManager manager = UpgradeManager.INSTANCE;
        Activity activity = this.activity;

        UpgradeController controller = manager.controller;
        UpgradeBean upgradeBean = controller.upgradeBean;
        // A null UpgradeBean skips the download, leaving only the dismissal.
        if (upgradeBean != null) {
            controller.downloader.startDownload(activity, upgradeBean, false);
        }
    }
}
