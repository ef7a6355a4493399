package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

import java.util.List;

import picker.ExceptionLogger;

/**
 * Plain holder; the setter keeps the given list reference itself, null included.
 */
@Keep
public class ChooseImagesBean {
    private List<ExceptionLogger> tempFilePaths;

    public ChooseImagesBean() {
    }

    public List<ExceptionLogger> getTempFilePaths() {
        return tempFilePaths;
    }

    public void setTempFilePaths(List<ExceptionLogger> names) {
        this.tempFilePaths = names;
    }
}
