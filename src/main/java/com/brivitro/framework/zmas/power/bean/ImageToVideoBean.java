/*
 * Pairs a numeric id with an image zip URL, both set by the constructor.
 */
package com.brivitro.framework.zmas.power.bean;

import androidx.annotation.Keep;

@Keep
public class ImageToVideoBean {

    public long id;

    public String imageZipUrl;

    public ImageToVideoBean(long id, String imageZipUrl) {
        this.id = id;
        this.imageZipUrl = imageZipUrl;
    }
}
