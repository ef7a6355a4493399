/*
 * Null is rejected first; isFile is false for directories and for paths that do not exist.
 */
package app.file;

import java.io.File;

/**
 * Path check of the image decoders: a path is decoded only when it names an existing file.
 */
public class PathValidator {

    public static boolean isValid(String path) {
        return path != null && new File(path).isFile();
    }
}
