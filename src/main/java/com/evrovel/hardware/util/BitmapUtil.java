/*
 * Reads only the picture's size first, then decodes it with the largest power-of-two sample that
 * keeps both sides at or above the asked size.
 */
package com.evrovel.hardware.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Loads a picture scaled down (by powers of two) to about the asked size; null when it cannot be read.
 */
public class BitmapUtil {

    public static Bitmap getBitmapFromFile(File file, int width, int height) {
        if (file == null || !file.exists()) return null;
        return getBitmapFromPath(file.getPath(), width, height);
    }

    public static Bitmap getBitmapFromPath(String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // Example: 4000x3000 asked at 1000x1000 doubles the sample to 2 (2000x1500), then stops,
        // since 3000/4 is below 1000.
        while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}
