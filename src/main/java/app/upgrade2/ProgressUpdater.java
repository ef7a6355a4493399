/*
 * Runs on the main thread to show download progress. If the holder has a listener, the raw percent
 * and byte counts go to it. Otherwise the progress bar is set to the percent, and the text shows
 * the downloaded and total sizes in mebibytes with two decimals.
 */
package app.upgrade2;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivitro.framework.upgrade.dialog.UpgradeProgressView;

import java.text.DecimalFormat;

// 进度更新器
public class ProgressUpdater implements Runnable {
    public final DownloadHolder holder;
    public final int percent;
    public final long downloadedBytes;
    public final long totalBytes;

    public ProgressUpdater(DownloadHolder holder, int percent, long downloadedBytes, long totalBytes) {
        this.holder = holder;
        this.percent = percent;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        if (holder.listener != null) {
            holder.listener.onProgress(percent, downloadedBytes, totalBytes);
        }   else if (holder.progressView != null) {
            // 1048576 is 1024 × 1024, so bytes become MiB. For example, 5242880 of 20971520 bytes
            // becomes the text "5.00/20.00".
            float downloadedMB = downloadedBytes / 1048576.0f;
            float totalMB = totalBytes / 1048576.0f;
            DecimalFormat sizeFormat = UpgradeManager.sizeFormat;
            StringBuilder sizeSB = new StringBuilder();
            String downloadSizeText = sizeSB
                    .append(sizeFormat.format(downloadedMB))
                    .append("")
                    .append("/")
                    .append(sizeFormat.format(totalMB))
                    .append("")
                    .toString();
            UpgradeProgressView progressView = holder.progressView;
            // 进度限制在 0~100 之间
            int clampedPercent = percent < 0 ? 0 : Math.min(percent, 100);
            ProgressBar progressBar = progressView.progressBar;
            // Each view part is checked separately, so a progress view missing its bar or its text
            // still updates the other.
            if (progressBar != null) {
                progressBar.setProgress(clampedPercent);
            }
            TextView progressText = progressView.progressText;
            if (progressText != null) {
                progressText.setText(downloadSizeText);
            }
        }
    }
}
