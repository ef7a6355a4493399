/*
 * Bundles what the posted progress, success and failure tasks need for one download. When listener
 * is null, those tasks fall back to progressView and the manager's dialog.
 * UpgradeManager.startDownload always builds it with a null listener.
 */
package app.upgrade2;

import android.app.Activity;

import com.brivitro.framework.upgrade.dialog.UpgradeProgressView;
import com.brivitro.framework.upgrade.entity.UpgradeBean;

import app.download.DownloadListener2;
import callback.DownloadTarget;

// DownloadHolder 类，实现 DownloadTarget 接口
public class DownloadHolder implements DownloadTarget {
    public final UpgradeManager manager;
    public final DownloadListener2 listener;
    public final UpgradeProgressView progressView;
    public final UpgradeBean bean;
    public final Activity activity;

    public DownloadHolder(UpgradeManager manager, DownloadListener2 listener, UpgradeProgressView progressView, UpgradeBean bean, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.progressView = progressView;
        this.bean = bean;
        this.activity = activity;
    }
}
