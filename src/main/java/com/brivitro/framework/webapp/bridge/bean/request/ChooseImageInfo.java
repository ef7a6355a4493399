/*
 * Single-image request. The helpers test raw codes: sourceType 1 means camera and sizeType 1 means
 * compress, and any other value, including the default 0, gives false.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * <p>描述:选择图片的请求实体</p>
 */
@Keep
public class ChooseImageInfo {

    private int count;
    private int sizeType;
    private int sourceType;

    public int getSourceType() {
        return sourceType;
    }

    public boolean isCamera() {
        return sourceType == 1;
    }

    public boolean isCompress() {
        return sizeType == 1;
    }

    public int getSizeType() {
        return sizeType;
    }

    public int getCount() {
        return count;
    }
}
