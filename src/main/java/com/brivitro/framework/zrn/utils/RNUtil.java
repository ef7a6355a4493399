/*
 * Static helpers for the React Native container that append, read and test query parameters, build
 * download and route urls around a bundle address, and read facts about local media, image, asset
 * and gzip files. The url helpers chain together: convertUrlForBaoHe asks the adapter for a
 * download address, and convertUrl tags it with _type=diff through addQueryParameterWithDiff.
 * createStandardRouteUrl then embeds the encoded result as the url parameter of the standard route
 * prefix, which isStandardRouteUrl matches and whose url parameter isDebugMode reads. Most helpers
 * swallow failures and return the input, null, zero or a default. The media and image readers
 * block, so they are meant for a worker thread.
 */
package com.brivitro.framework.zrn.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.LegoReactAdapter;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import app.util2.AppContext;
import app.util2.CacheDirs;

@NBSInstrumented
public class RNUtil {

    /**
     * Returns url untouched when it is null or empty or key is null. Otherwise the value first
     * goes through encodeUrl, so a null value is appended as an empty string, and the builder adds
     * the pair after any existing parameters.
     */
    @Nullable
    public static String addQueryParameter(@Nullable String url, @Nullable String key, String value) {
        if (TextUtils.isEmpty(url) || key == null) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter(key, encodeUrl(value))
                .build().toString();
    }

    /**
     * Tags a url with _type=diff, and null or empty input comes back as is. isDebugMode treats an
     * http(s) bundle url that carries _type as non-debug.
     */
    @Nullable
    public static String addQueryParameterWithDiff(@Nullable String url) {
        return addQueryParameter(url, "_type", "diff");
    }

    /**
     * Appends every entry whose value is non-null, in the map's key iteration order, using
     * String.valueOf for the value. Keys and values both pass through encodeUrl first. With null
     * or empty params the url is returned unchanged, even when it is null.
     */
    @Nullable
    public static String addQueryParameter(@Nullable String url, @Nullable Map<String, Object> params) {
        if (params != null && !params.isEmpty()) {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            final Set<String> keys = params.keySet();
            Object object;
            for (String key : keys) {
                if ((object = params.get(key)) != null) {
                    uriBuilder.appendQueryParameter(encodeUrl(key), encodeUrl(String.valueOf(object)));
                }
            }

            url = uriBuilder.build().toString();
        }

        return url;
    }

    /**
     * True only when uri and a non-empty key are given and key is among the uri's query parameter
     * names, whatever its value is.
     */
    public static boolean containQueryParameter(@Nullable Uri uri, @Nullable String key) {
        boolean result = false;
        if (uri != null && !TextUtils.isEmpty(key)) {
            final Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null && queryParameterNames.contains(key)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * With no download url, an error is logged and the original url is kept. Otherwise the
     * download url gets _type=diff and is wrapped by createStandardRouteUrl, and the original url
     * plays no part in the result.
     */
    public static String convertUrl(@NonNull String url, @Nullable String downloadUrl, @Nullable String params) {
        if (downloadUrl == null) {
            LRNLog.e("RNUtil, convertUrl downloadUrl is null");
            return url;
        }
        downloadUrl = addQueryParameterWithDiff(downloadUrl);

        if (downloadUrl != null) {
            url = createStandardRouteUrl(downloadUrl, params);
        }

        return url;
    }

    /**
     * Lets the registered url adapter map url to its download address. Without an adapter, or when
     * the adapter yields null, url is returned unchanged; otherwise the work is handed to
     * convertUrl.
     */
    public static String convertUrlForBaoHe(@NonNull String url, @Nullable String params) {
        String downloadUrl = null;
        if (LegoReactAdapter.getInstance().getRnUrlAdapter() != null) {
            downloadUrl = LegoReactAdapter.getInstance().getRnUrlAdapter().url(url);
        }
        if (downloadUrl == null) {
            LRNLog.e("RNUtil, convertUrlForBaoHe call RnUrlAdapter#url() return null");
            return url;
        }

        return convertUrl(url, downloadUrl, params);
    }

    /**
     * Builds a diff download url. _type=diff is always appended, and appKey and version are added
     * only when non-empty, each value passed through encodeUrl before the builder adds it.
     */
    public static String createDownloadUrl(String url, String appKey, String version) {
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter("_type", "diff");

        if (!TextUtils.isEmpty(appKey)) {
            uriBuilder.appendQueryParameter("appKey", encodeUrl(appKey));
        }
        if (!TextUtils.isEmpty(version)) {
            uriBuilder.appendQueryParameter("version", encodeUrl(version));
        }

        return uriBuilder.build().toString();
    }

    /**
     * The bundle url is form-encoded into the url parameter of the fixed route prefix. params is
     * appended after '&' verbatim, so it must already be a valid query string; a null params
     * appends the text null.
     */
    public static String createStandardRouteUrl(@NonNull String url, @Nullable String params) {
        return "https://route.example/rn/index.htm?url=" + encodeUrl(url) + "&" + params;
    }

    /**
     * Form-encodes with UTF-8, so spaces become '+'. null maps to an empty string, which is why
     * callers never get null back.
     */
    @NonNull
    public static String encodeUrl(String url) {
        try {
            if (url != null) {
                url = URLEncoder.encode(url, "UTF-8");
            } else {
                url = "";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * The app key is the first path segment. For the path /demo/index.html the second slash is at
     * index 5, and substring(1, 5) gives demo.
     */
    public static String getAppKey(Uri uri) {
        try {
            final String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                final int nameIndex = path.indexOf("/", 1);
                // With no second slash, indexOf gives -1 and substring throws, and the catch turns
                // that into a null result. A null uri ends the same way.
                return path.substring(1, nameIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 为文件名补上assets://前缀
     *
     * @param name 文件名
     * @return 以assets表示的包路径
     */
    public static String getAssetUrl(String name) {
        // Names that already carry the prefix pass through, so applying this twice gives the same
        // result.
        if (!name.startsWith("assets://")) {
            return "assets://" + name;
        }

        return name;
    }

    /**
     * Reads the duration in milliseconds from the file's metadata. An invalid path, a failed read
     * or missing duration metadata yields 0, because parseLong of null throws and the catch leaves
     * duration at 0.
     */
    @WorkerThread
    public static long getDuration(@Nullable String path) {
        if (!CacheDirs.isValidPath(path)) {
            return 0;
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long duration = 0;

        try {
            retriever.setDataSource(path);
            final String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Long.parseLong(time);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in every case so the retriever's native resources are freed even when
                // reading failed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return duration;
    }

    /**
     * Size in bytes, or 0 for an empty path or a file that does not exist.
     */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        final File file = new File(path);
        if (!file.exists()) {
            return 0;
        }

        return file.length();
    }

    /**
     * Uri decodes the value it returns. An empty url gives null without being parsed.
     */
    @Nullable
    public static String getQueryParameter(@Nullable String url, @NonNull String key) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        return getQueryParameter(Uri.parse(url), key);
    }

    @Nullable
    public static String getQueryParameter(@Nullable Uri uri, @Nullable String key) {
        if (uri != null && key != null) {
            return uri.getQueryParameter(key);
        }

        return null;
    }

    /**
     * Cuts everything from the first '?', so a/b.js?v=2 becomes a/b.js. A url without '?', or a
     * null url, is returned as is.
     */
    @Nullable
    public static String getRealUrl(@Nullable String url) {
        if (url != null && url.contains("?")) {
            return url.substring(0, url.indexOf("?"));
        }

        return url;
    }

    /**
     * Returns a frame of the video as a bitmap, or null for an invalid path or a runtime failure.
     * The retriever is released on every path.
     */
    @Nullable
    public static Bitmap getVideoThumb(@Nullable String path) {
        if (!CacheDirs.isValidPath(path)) {
            return null;
        }

        Bitmap result = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(path);
            // With no frame or an unreadable file, null is returned; runtime failures of the
            // retriever are caught here.
            result = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * inJustDecodeBounds makes the decoder read only the image header, so no pixel memory is
     * allocated.
     */
    @WorkerThread
    public static int[] getPictureSize(@NonNull String path) {
        int[] size = new int[2];
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeFile(path, options);
            //获取图片的原始宽高
            final int height = options.outHeight;
            final int width = options.outWidth;
            // The array is ordered height first, then width. If decoding throws, both entries stay
            // 0.
            size[0] = height;
            size[1] = width;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    public static boolean isAssetFileExist(String name) {
        try {
            AssetManager am = AppContext.application.getResources().getAssets();
            final List<String> list = Arrays.asList(am.list("rn"));
            return list.contains(name);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * debug模式是指，地址中不存在url参数，或url为http(s)地址但不带_type参数
     *
     * @param url url
     * @return 是否属于debug模式
     */
    public static boolean isDebugMode(String url) {
        // With no url parameter the page counts as debug. A url parameter that is not http(s),
        // such as an asset path, is not debug. An http(s) url is debug only when it lacks _type,
        // which convertUrl always adds.
        String initUrl = getQueryParameter(url, "url");
        if (initUrl == null) {
            return true;
        }

        if (!isValidUrl(initUrl)) {
            return false;
        }

        return getQueryParameter(initUrl, "_type") == null;
    }

    public static boolean isGZipped(File file) {
        int magic = 0;
        if (file != null) {
            try {
                RandomAccessFile raf = new RandomAccessFile(file, "r");
                // The first two bytes are combined low byte first, so a gzip file starting 0x1f
                // 0x8b gives 0x8b1f, the GZIP_MAGIC value. A missing byte reads as -1 and fills
                // its half with 0xff, and a failed open leaves 0; neither can match.
                magic = raf.read() & 0xff | ((raf.read() << 8) & 0xff00);
                raf.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return magic == GZIPInputStream.GZIP_MAGIC;
    }

    public static boolean isRouteUrl(@Nullable String url) {
        if (url != null) {
            // the RN portal the app's pages are linked on (home tiles: https://rn-portal.example/<appKey>/index.html?moduleName=...)
            return url.startsWith("https://route.example/rn/index.htm?url=") || url.startsWith("https://rn-bundle.example/")
                    || url.startsWith("https://rn-portal.example/");
        }

        return false;
    }

    /**
     * Matches only the prefix that createStandardRouteUrl writes, while isRouteUrl also accepts
     * two further hosts.
     */
    public static boolean isStandardRouteUrl(@Nullable String url) {
        if (url != null) {
            return url.startsWith("https://route.example/rn/index.htm?url=");
        }

        return false;
    }

    /**
     * A case-sensitive prefix test, and null gives false.
     */
    public static boolean isValidUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * Accepts only an exact, case-sensitive true, yes or 1. Anything else, null included, is
     * false.
     */
    public static boolean parseBoolean(String value) {
        return TextUtils.equals(value, "true") || TextUtils.equals(value, "yes") || TextUtils.equals(value, "1");
    }

    public static float parseFloat(String number, float def) {
        if (TextUtils.isEmpty(number)) {
            return def;
        }
        try {
            // def is overwritten only when parsing succeeds, so unparsable text such as 1.2.3
            // returns the default.
            def = Float.parseFloat(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return def;
    }

    /**
     * Empty, non-numeric or out-of-range text returns def, so parseInt("12a", 5) and
     * parseInt("3000000000", 5) both give 5.
     */
    public static int parseInt(String number, int def) {
        if (TextUtils.isEmpty(number)) {
            return def;
        }
        try {
            def = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return def;
    }
}
