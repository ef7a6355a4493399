/*
 * Resolves per-app folders under rootDir; both instance and rootDir start null.
 */
package offline;

import java.io.File;

/**
 * Where offline H5 packages live: one folder per app key under rootDir, holding the package's files
 * and its cache.json (a CacheFile).
 */
public class OfflineDirectory {

    public static OfflineDirectory instance;

    public File rootDir;

    /**
     * Answers null while rootDir is unset; appDir("abc") gives rootDir/abc without creating the
     * folder.
     */
    public File appDir(String appKey) {
        return rootDir == null ? null : new File(rootDir, appKey);
    }
}
