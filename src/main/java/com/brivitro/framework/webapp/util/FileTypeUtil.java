/*
 * An image is any file that FileTypeUtils returns a non-null type for; isImage only delegates.
 */
package com.brivitro.framework.webapp.util;

import com.brivitro.framework.zmas.window.api.util.FileTypeUtils;

/** Whether a local file is an image, judged by its header (jpg, png, gif, tif, bmp). */
public class FileTypeUtil {

    public static boolean isImage(String path) {
        return FileTypeUtils.getFileType(path) != null;
    }
}
