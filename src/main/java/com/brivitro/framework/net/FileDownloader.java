/*
 * One shared instance owns one OkHttp client, and each download enqueues a GET. The response
 * callback creates missing parent folders, streams the body into the file and reports to the
 * listener. Every listener call happens on OkHttp's callback thread, not the main thread.
 */
package com.brivitro.framework.net;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads one URL to a file on OkHttp's thread, telling the listener the progress ("42%", bytes
 * read, total) and the outcome. The running call is kept in {@link #call} so it can be cancelled.
 */
public final class FileDownloader {
    public static final FileDownloader INSTANCE = new FileDownloader();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Overwritten by each download, so it refers only to the most recent call.
     */
    public Call call;

    private FileDownloader() {
    }

    public interface OnDownloadListener {
        void onDownloading(String progress, long download, long total);

        void onDownloadSuccess(File file);

        void onError(int errorCode, String msg);
    }

    public void download(String url, String path, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).get().build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure, or a cancel before the response arrives, ends here with code
                // -1.
                listener.onError(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // An HTTP error reports the status code itself instead of -1.
                    if (!response.isSuccessful() || response.body() == null) {
                        listener.onError(response.code(), "download failed, code " + response.code());
                        return;
                    }
                    File file = new File(path);
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) parent.mkdirs();
                    // The body is wrapped in ProgressResponseBody along with the listener, and
                    // writeAll pulls the whole source into the file. Both are closed before
                    // success is reported, so the file is complete by then.
                    try (ResponseBody body = new ProgressResponseBody(response.body(), listener);
                         BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        sink.writeAll(body.source());
                    }
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    // Write failures, including a cancel mid-stream, report -1. The partly written
                    // file is left in place.
                    listener.onError(-1, e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }
}
