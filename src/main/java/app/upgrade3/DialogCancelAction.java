/*
 * Button handler that dismisses the upgrade dialog first, then asks the controller held by the
 * UpgradeManager singleton to cancel any download.
 */
package app.upgrade3;

import androidx.annotation.NonNull;

import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment;
import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment.ButtonClickListener;

import app.upgrade.UpgradeManager;

public final class DialogCancelAction implements ButtonClickListener {

    @Override
    public void onClick2(@NonNull UpgradeDialogFragment dialogFragment) {
        dialogFragment.dismiss();
        UpgradeManager.INSTANCE.controller.cancelDownload();
    }
}
