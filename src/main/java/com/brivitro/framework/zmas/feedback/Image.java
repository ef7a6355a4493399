package com.brivitro.framework.zmas.feedback;

/**
 * Pairs a media id with its file path.
 */
public class Image {
    public long id;
    public String path;

    public Image(long id, String path) {
        this.id = id;
        this.path = path;
    }
}
