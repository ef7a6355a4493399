/*
 * Callback that reports a position within a total, plus a completion flag.
 */
package app.download;

public interface ProgressCallback {
    void onProgress(long seek, long total, boolean complete);
}
