/*
 * Runs on the main thread after a download finishes. A forced update opens the install dialog; any
 * other update notifies the holder's listener or, if there is none, dismisses the manager's
 * progress dialog.
 */
package app.upgrade2;

import android.app.Activity;

import com.brivitro.framework.upgrade.entity.UpgradeBean;

import app.upgrade3.ToastUtils2;

import java.io.File;

// 下载成功任务
public class DownloadSuccessTask implements Runnable {
    public final DownloadHolder holder;
    public final File file;

    public DownloadSuccessTask(DownloadHolder holder, File file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void run() {
        // 处理强制更新逻辑
        if (holder.bean.isMustUpdate()) {
            Activity activity = holder.activity;
            UpgradeBean bean = holder.bean;
            ToastUtils2.showInstallDialog(activity, bean, file.getAbsolutePath(), holder.manager.appTag, null);
        } else {
            // 立即通知监听器或关闭对话框
            if (holder.listener != null) {
                holder.listener.onSuccess(file);
            } else if (holder.manager.dialog != null) {
                holder.manager.dialog.dismiss();
            }
        }
    }
}
