/*
 * Writes a bitmap as a JPEG file and returns its absolute path, or null if the file could not be
 * written.
 */
package com.brivitro.framework.zmas.scan.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitMapUtil {


    /**
     * Missing folders in path are created first. On success the bitmap is recycled, so the caller
     * must not draw it afterwards; on an exception it is left as is. The stream is flushed and
     * closed in finally whichever way the try ends.
     */
    public static String saveBitmap(Bitmap bitmap, String path, String bitName) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File fileImage = new File(path, bitName);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileImage);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            String str = fileImage.getAbsolutePath();
            bitmap.recycle();
            return str;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // 文件未能打开时无需关闭
            if (out != null) {
                try {
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
