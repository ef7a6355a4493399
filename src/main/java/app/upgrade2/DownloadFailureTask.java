/*
 * Runs on the main thread after DownloadCallback reports an error. It shows a try-again toast and
 * then hands the error to the holder's listener, or closes the manager's progress dialog.
 */
package app.upgrade2;

import android.app.Activity;

import com.brivitro.framework.upgrade.R;

import app.upgrade3.ToastUtils2;

// 下载失败任务
public class DownloadFailureTask implements Runnable {
    public final DownloadHolder holder;
    public final String message;

    public DownloadFailureTask(DownloadHolder holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        Activity activity = holder.activity;
        String msg = activity.getString(R.string.try_again);

        ToastUtils2.showToast(activity, msg);

        // The listener takes precedence, so the dialog is dismissed here only when no listener is
        // set.
        if(holder.listener!=null){
            holder.listener.onFailure(message);
        }else if(holder.manager.dialog!=null) {
            holder.manager.dialog.dismiss();
        }
    }
}
