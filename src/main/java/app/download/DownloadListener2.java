/*
 * Callback set for a download: the finished file, progress with current and total lengths, or a
 * failure message.
 */
package app.download;

import java.io.File;

public interface DownloadListener2 {
    void onSuccess(File file);

    void onProgress(int progress, long currentLength, long totalLength);

    void onFailure(String msg);
}
