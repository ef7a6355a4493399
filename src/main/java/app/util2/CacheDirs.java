/*
 * Static file helpers that take string paths and treat a null or empty path as absent: checks
 * return false and changes do nothing. Several names are aliases: three existence checks share
 * exists, three directory creators share mkdirs, and three deleters share delete, which removes
 * folders depth-first.
 */
package app.util2;

import android.text.TextUtils;

import java.io.File;

/**
 * File helpers of the hybrid containers: the app's cache directory, existence checks, creating and
 * deleting files and folders.
 */
public class CacheDirs {

    /**
     * The app's cache directory, ending with a separator.
     */
    public static String getCacheDir() {
        // Before AppContext.application is set, the JVM temp directory is used instead. Either way
        // the result ends in a separator, e.g. /x/cache becomes /x/cache/.
        File dir = AppContext.application != null ? AppContext.application.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isExist(String path) {
        return exists(path);
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    public static boolean isFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * A path on this device (absolute or file://), as opposed to a url.
     */
    public static boolean isLocalPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String p = path.startsWith("file://") ? path.substring(7) : path;
        return p.startsWith("/") && new File(p).exists();
    }

    public static boolean isValidPath(String path) {
        // Whitespace-only text is rejected, and nothing is checked on disk.
        return !TextUtils.isEmpty(path) && path.trim().length() > 0;
    }

    public static boolean mkdirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        // Reports true when the path already exists; mkdirs also creates any missing parents.
        return dir.exists() || dir.mkdirs();
    }

    public static boolean createDir(String path) {
        return mkdirs(path);
    }

    public static boolean ensureDir(String path) {
        return mkdirs(path);
    }

    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    public static boolean deletePath(String path) {
        return delete(path);
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are removed first because File.delete fails on a non-empty folder. A child's
        // failure is not reported, only the top entry's result, and when listFiles gives null the
        // method goes straight to that delete.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
