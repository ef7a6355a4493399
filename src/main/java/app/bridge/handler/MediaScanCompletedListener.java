/*
 * Runs when the media scanner finishes with a saved file. It broadcasts a media-scan intent for
 * the returned uri, then posts a PairTask to the UI thread. That task is built from the owning
 * SaveImageHandler and the bridge callback.
 */
package app.bridge.handler;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.camera.core.impl.PairTask;

import webapp.BridgeCallback;

/**
 * <p> Description : 多媒体扫描完成后的监听者
 */
public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final SaveImageHandler owner;
    public final BridgeCallback callback;

    public MediaScanCompletedListener(SaveImageHandler owner, BridgeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // 通知系统刷新扫描到的文件
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        // Uses the owner's activity as the context, so the handler must still hold an activity
        // when the scan completes.
        this.owner.activity.sendBroadcast(intent);
        // PairTask is posted to the UI thread rather than run on the scanner's callback thread.
        this.owner.activity.runOnUiThread(new PairTask(this.owner, this.callback));
    }
}
