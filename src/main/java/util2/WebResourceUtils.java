package util2;

import android.net.Uri;
import android.text.TextUtils;

import app.util2.CacheDirs;
import app.util2.Md5Utils;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class WebResourceUtils {

    public static Map<String, String> mimeTypes = new HashMap<>();

    static {
        mimeTypes.put(".js", "application/javascript");
        mimeTypes.put(".html", "text/html");
        mimeTypes.put(".htm", "text/html");
        mimeTypes.put(".css", "text/css");
        mimeTypes.put(".png", "image/png");
        mimeTypes.put(".jpg", "image/jpeg");
        mimeTypes.put(".jpeg", "image/jpeg");
        mimeTypes.put(".gif", "image/gif");
        mimeTypes.put(".ico", "image/x-icon");
        mimeTypes.put(".webp", "image/webp");
        mimeTypes.put(".ttf", "image/tiff");
        mimeTypes.put(".tiff", "image/tiff");
    }

    /**
     * 拼出缓存的文件夹路径. 规则为: {@link CacheDirs#getCacheDir()} + dir + File.separator +
     * Md5Utils.md5(url); 并创建该文件夹
     *
     * @return 文件夹路径
     */
    public static String buildCachePath(String dir, String url) {
        // The directory is created as a side effect, so callers can write into the returned path.
        String cachePath = CacheDirs.getCacheDir() + dir + File.separator + Md5Utils.md5(url);
        CacheDirs.mkdirs(cachePath);
        return cachePath;
    }

    /**
     * 拼出缓存文资源件路径, 格式为
     * {@link CacheDirs#getCacheDir()} + dir + File.separator + Md5Utils.md5(url)/basename
     *
     * @param dir 指定cache的子文件夹
     * @param url webview发起的资源加载url, 不能为空, 否则抛出NullPointException
     * @return url被缓存的路径
     */
    public static String buildCachedUrl(String dir, String url) {
        String cachePath = CacheDirs.getCacheDir() + dir + File.separator + Md5Utils.md5(url);
        CacheDirs.mkdirs(cachePath);
        // Appends the last slash and everything after it: a URL ending in /js/app.js yields
        // cachePath + "/app.js". A URL with no '/' makes lastIndexOf return -1, and substring
        // throws.
        return cachePath + url.substring(url.lastIndexOf("/"));
    }

    /**
     * 取出以http://127.0.0.1/开头的url路径的首个节点
     *
     * @param url 请求的资源url
     * @return 路径的首个节点; 非本地url或解析失败则null
     */
    public static String getFirstPathSegment(String url) {
        if (url != null && url.startsWith("http://127.0.0.1/")) {
            Uri uri = Uri.parse(url);
            try {
                String path = uri.getPath();
                return path.substring(1, path.indexOf("/", 1));
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return null;
    }

    public static String getMimeType(String url) {
        if (TextUtils.isEmpty(url) || !url.contains(".")) return null;
        String mimeType = null;
        // This is checked before the extension lookup because such URLs end in a route rather than
        // a file extension.
        if (url.contains("/index.html#/")) { // 是否是自定义/index.html#/格式的url
            return "text/html";
        }
        // The extension is taken from the last dot, so any query or fragment after it makes the
        // table lookup miss and fall through.
        String extension = url.substring(url.lastIndexOf("."));
        if (mimeTypes.containsKey(extension)) {
            mimeType = mimeTypes.get(extension);
        } else if (url.contains(".html")) {
            mimeType = "text/html";
        } else {
            mimeType = URLConnection.guessContentTypeFromName(url);
        }
        return mimeType;
    }

    /**
     * 去掉绝地路径的首个节点
     *
     * @param url 绝对路径
     * @return 去掉首节点的绝对路径
     */
    public static String removeFirstPathSegment(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        // For /site/a/ the trailing slash is trimmed to /site/a, firstPath is "site", and replace
        // then yields /a.
        String firstPath = path.substring(1, path.indexOf("/", 1));
        return path.replace("/" + firstPath, "");
    }
}
