/*
 * Resolves a viewer video address to a playable local file path and reports through
 * VideoLoadCallback. A local address is checked and answered at once on the caller's thread. A
 * remote address is handled on one background thread: the download is streamed through read and
 * copy into a .part file, which is then renamed to its cache name, and progress, success or
 * failure are posted to the main thread. ImageLoader2 also uses read and copy, but collects the
 * bytes in memory instead of writing a file.
 */
package loader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.ViewerConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gets the viewer's videos as local files: a file path is played where it is, an http(s) address
 * is downloaded once into the cache folder (progress 0..1), then played from there.
 */
public class VideoLoader {
    public static final VideoLoader instance = new VideoLoader();

    /**
     * One OkHttp client is shared by every download, from both loaders.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * A single thread runs downloads in order, so a second load of the same address waits for the
     * first and then finds its file already cached.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void load(String url, VideoLoadCallback callback) {
        callback.onStart();
        // A local file is answered synchronously on the caller's thread, unlike a remote one,
        // which is answered on the main thread.
        if (!isRemote(url)) {
            // A file: address becomes a plain path; any other address that is not remote is taken
            // as a path as it stands.
            String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url;
            if (path != null && new File(path).isFile()) {
                callback.onSuccess(path);
            } else {
                callback.onFail("no such file: " + url);
            }
            return;
        }
        executor.execute(() -> {
            try {
                // The cache name comes from the address's hash, so the same address maps to the
                // same file on every load and is downloaded only once.
                File file = new File(cacheDir(), "viewer_" + Integer.toHexString(url.hashCode()) + ".mp4");
                if (!file.isFile()) {
                    // Downloading into a separate .part file means a download that is cut short
                    // never leaves a file under the final name, which the isFile check above would
                    // accept as complete.
                    File part = new File(file.getPath() + ".part");
                    try (FileOutputStream out = new FileOutputStream(part)) {
                        read(url, progress -> main.post(() -> callback.onProgress(progress)), out);
                    }
                    // renameTo reports failure only by returning false, so the failure is turned
                    // into an exception that reaches onFail.
                    if (!part.renameTo(file)) {
                        throw new IOException("can't keep " + file);
                    }
                }
                main.post(() -> callback.onSuccess(file.getPath()));
            } catch (Exception e) {
                main.post(() -> callback.onFail(String.valueOf(e.getMessage())));
            }
        });
    }

    private static boolean isRemote(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    private static File cacheDir() {
        // Falls back to the JVM temp folder while ViewerConfig holds no activity.
        Context context = ViewerConfig.getInstance().activity;
        return context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
    }

    /** The bytes at a file path, file:// or http(s) address; progress as they arrive where the size is known. */
    static byte[] read(String url, ProgressSink progress) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        read(url, progress, out);
        return out.toByteArray();
    }

    /** Writes those bytes straight into out, so a large video is never held in memory whole. */
    private static void read(String url, ProgressSink progress, OutputStream out) throws IOException {
        // A local path, plain or file:, is streamed from disk with the file's length as the
        // progress total.
        if (!isRemote(url)) {
            String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url;
            try (InputStream in = new FileInputStream(path)) {
                copy(in, new File(path).length(), progress, out);
                return;
            }
        }
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a missing body becomes an IOException, which callers report
            // through onFail.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // contentLength is -1 when the server sends no length, and in that case copy reports
            // no progress.
            copy(response.body().byteStream(), response.body().contentLength(), progress, out);
        }
    }

    private static void copy(InputStream in, long total, ProgressSink progress, OutputStream out) throws IOException {
        byte[] buffer = new byte[16 * 1024];
        long done = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            done += n;
            // Progress is reported after each chunk of up to 16 KiB, and only when the total is
            // known. For example, with a total of 102400 bytes, three full chunks give 49152 /
            // 102400 = 0.48. min caps the value at 1 if more bytes arrive than were announced.
            if (total > 0) {
                progress.onProgress(Math.min(1f, done / (float) total));
            }
        }
    }

    interface ProgressSink {
        void onProgress(float progress);
    }

    public interface VideoLoadCallback {
        void onStart();

        void onProgress(float progress);

        void onSuccess(String path);

        void onFail(String error);
    }
}
