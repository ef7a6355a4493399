/*
 * Caps the upgrade dialog's content view at maxHeight. Once the content reaches that cap, it
 * switches the dialog to a fixed width ratio and re-applies the window layout.
 */
package upgrade;

import android.view.ViewGroup;

import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment;

public class UpgradeHeightAdjuster implements Runnable {

    public final UpgradeDialogFragment dialog;
    public final int maxHeight;

    public UpgradeHeightAdjuster(UpgradeDialogFragment dialog, int maxHeight) {
        this.dialog = dialog;
        this.maxHeight = maxHeight;
    }

    @Override
    public void run() {
        int height = dialog.contentView.getHeight();
        ViewGroup.LayoutParams params = dialog.contentView.getLayoutParams();
        params.height = Math.min(height, maxHeight);
        dialog.contentView.setLayoutParams(params);
        // The inequality check stops repeated runs from re-laying out the window.
        if (height >= maxHeight && dialog.widthRatio != 0.829f) {
            dialog.widthRatio = 0.829f;
            dialog.updateWindowLayout();
        }
    }
}
