/*
 * Holds a list of media items for a bridge response under the field name tempFilePaths; the setter
 * stores the given list reference as it is.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

import java.util.List;

import media.MediaItem;

@Keep
public class ChooseImagesBean {
    private List<MediaItem> tempFilePaths;

    public ChooseImagesBean() {
    }

    public List<MediaItem> getTempFilePaths() {
        return tempFilePaths;
    }

    public void setTempFilePaths(List<MediaItem> names) {
        this.tempFilePaths = names;
    }
}
