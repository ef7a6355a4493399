/*
 * Finds an app's offline index file through OfflineDirectory, reads it as UTF-8 text and parses it
 * with GsonUtils2 into a CacheFile; loadLocalCache passes that result on.
 */
package cache;

import com.brivitro.framework.webapp.bridge.bean.h5cache.CacheFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import app.util2.GsonUtils2;
import client.CacheResultCallback;
import offline.OfflineDirectory;

/**
 * The offline copy of an H5 app (files/zmas/webapp/offline/&lt;appKey&gt;/cache.json and its
 * files), looked up before a page of that app loads.
 */
public class H5CacheManager {

    public static final H5CacheManager instance = new H5CacheManager();

    public CacheFile getCacheFile(String appKey) {
        OfflineDirectory dir = OfflineDirectory.instance;
        // The index is null when OfflineDirectory has no instance or gives no folder for the key.
        File index = dir == null || dir.appDir(appKey) == null ? null : new File(dir.appDir(appKey), "cache.json");
        // A missing index, or a folder where the index should be, means there is no offline copy.
        if (index == null || !index.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(index), StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[2048];
            int n;
            while ((n = reader.read(buf)) > 0) {
                sb.append(buf, 0, n);
            }
            return GsonUtils2.fromJson(sb.toString(), CacheFile.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Hands the app's offline copy (or null when there is none) to the callback, which loads the
     * page.
     */
    public void loadLocalCache(String appKey, CacheResultCallback callback) {
        // The callback runs on the caller's thread, before this method returns.
        callback.onResult(getCacheFile(appKey));
    }
}
