/*
 * Handles the version report answer. On success it records the current version name so
 * UpgradeManager stops reporting it, resets the first forced-update prompt time, and posts a
 * CacheCleaner to the upgrade thread to empty the download directory. A failure changes nothing,
 * so the report is sent again on the next check.
 */
package app.upgrade;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.AppContext;

import prefs.PrefsUtils;

import upgradenet.UpgradeHttpClient;

import app.upgrade3.PrefsStore;
import app.upgrade3.UpgradeThreads;

/**
 * 版本上报回调
 */
public class UploadVersionCallback implements UpgradeHttpClient.UpgradeCallback {
    public UploadVersionCallback(UpgradeController controller) {
    }

    @Override
    public void onFailure(@Nullable String message) {
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        Boolean bean = (Boolean) result;

        String versionName = AppContext.getVersionName();
        PrefsUtils.putString(PrefsStore.prefs, "UPLOAD_VERSION", versionName);
        // 重置强制更新标示
        PrefsStore.putLong("FRIST_MUSTUPDATE_TIME", -1L);
        // 清空下载文件夹
        UpgradeThreads.instance.handler.post(new CacheCleaner(UploadVersionCallback.this));
    }
}
