/*
 * Holds four strings fixed at construction; with no setters, moving or resizing the window needs a
 * new instance, and the values are returned as given, without parsing or range checks.
 */
package com.evrovel.hardware.scanner.kuaiShou.been;

/**
 * Where the scan window of the camera scanner is shown: margins right/bottom and size, as the scan
 * app takes them (texts).
 */
public class KSCamareView {
    private String x;
    private String y;
    private String width;
    private String height;

    public KSCamareView(String x, String y, String width, String height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
