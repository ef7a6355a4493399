/*
 * Writes a bitmap as a full-quality JPEG into a ZMAS folder under the external Pictures directory
 * and returns the target file.
 */
package com.brivitro.framework.zmas.window.api.util;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Built once when the class loads, from the external storage root.
     */
    private static final String SAVE_PATH = Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "ZMAS";

    public static File saveImage(@NonNull Bitmap bitmap, @Nullable String fileName) {
        File appDir = new File(SAVE_PATH);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // A millisecond timestamp keeps names distinct: with fileName "cover" at time 1234 the
        // file is "cover_1234.jpg", and without a fileName it is "1234.jpg".
        String saveFileName = System.currentTimeMillis() + ".jpg";
        if (fileName != null) {
            saveFileName = fileName + "_" + saveFileName;
        }

        File file = new File(appDir, saveFileName);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Flush and close have separate try blocks, so the stream is still closed if flushing
            // fails.
            if (fos != null) {
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return file;
    }
}
