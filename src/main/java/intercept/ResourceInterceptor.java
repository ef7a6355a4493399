package intercept;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import offline.OfflineDirectory;

/**
 * Serves http://127.0.0.1/&lt;appKey&gt;/&lt;path&gt; from the app's offline copy when it holds the file;
 * everything else goes to the network.
 */
public final class ResourceInterceptor {

    private ResourceInterceptor() {
    }

    public static WebResourceResponse intercept(Uri uri, String proxyUrl) {
        // Any other host, an explicit port, or an offline directory that is not set yet all return
        // null.
        if (uri == null || !"127.0.0.1".equals(uri.getHost()) || uri.getPort() != -1 || OfflineDirectory.instance == null) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        // At least two segments are needed, the appKey and a file, as in /shop/index.html.
        if (segments.size() < 2) {
            return null;
        }
        File file = new File(OfflineDirectory.instance.rootDir, uri.getPath());
        try {
            // Canonical paths resolve "..", so a URL that ends up outside rootDir returns null.
            String root = new File(OfflineDirectory.instance.rootDir, "").getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(root)) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        if (!file.isFile()) {
            return null;
        }
        // An unknown or missing extension falls back to text/html. The stream opened here goes to
        // the response unread.
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        try {
            return new WebResourceResponse(mime == null ? "text/html" : mime, "UTF-8", new FileInputStream(file));
        } catch (Exception e) {
            return null;
        }
    }
}
