/*
 * Result of a camera call: type, size, image or video path and duration.
 */
package com.brivitro.framework.zmas.window.api.response;

public class ZMASCameraResult {
    public String type; /* image/video */
    public long size;
    public String imagePath;
    public String videoPath;
    public int duration;
}
