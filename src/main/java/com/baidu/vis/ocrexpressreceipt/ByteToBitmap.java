/*
 * Converts raw image bytes into a Bitmap through a native routine, which can also rotate and crop.
 * It also maps an orientation enum to the rotation code the native call takes.
 */
package com.baidu.vis.ocrexpressreceipt;

import android.graphics.Bitmap;

public class ByteToBitmap {
    /**
     * 把原始格式的data[]图片转化为bitmap
     */
    public static Bitmap byteToBitMap(byte[] data, int width, int height, int rotation, int format) {
        // Crops the full frame, from (0, 0) with the source width and height. The native call
        // takes format before rotation, so the arguments are reordered here.
        return nativeByteToBitMap(data, width, height, format, rotation, 0, 0, width, height);
    }

    public static int getRotation(Predictor.UIImageOrientation orientation)
    {
        int rotation;
        // 按方向枚举的序号映射为native层使用的旋转码
        switch (orientation.ordinal()) {
            case 1:
                rotation = 2;
                break;
            case 2:
                rotation = 3;
                break;
            case 3:
                rotation = 1;
                break;
            default:
                rotation = 0;
        }
        return rotation;
    }

    public static Bitmap byteToBitMap(byte[] data, int width, int height, int rotation, int format,
                                      int crop_x, int crop_y, int crop_width, int crop_height) {
        return nativeByteToBitMap(data, width, height, format, rotation, crop_x, crop_y, crop_width, crop_height);
    }

    public static native Bitmap nativeByteToBitMap(byte[] data, int width, int height,
                                                    int format, int rotation,
                                             int crop_x, int crop_y, int crop_width, int crop_height);
}
