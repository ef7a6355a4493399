/*
 * Orders camera preview sizes by pixel area from smallest to largest, for
 * chooseOptimalPreviewSize. The CameraPreview passed to the constructor is not stored. Equal areas
 * compare as -1.
 */
package com.brivitro.framework.fastscan;

import android.hardware.Camera;

import java.util.Comparator;

public class PreviewSizeComparator implements Comparator {
    public PreviewSizeComparator(CameraPreview preview) {
    }

    @Override
    public int compare(Object o, Object o1) {
        Camera.Size size1 = (Camera.Size) o;
        Camera.Size size2 = (Camera.Size) o1;
        int totalPixels1 = size1.width * size1.height;
        int totalPixels2 = size2.width * size2.height;
        return totalPixels1 > totalPixels2 ? 1 : -1;
    }
}
