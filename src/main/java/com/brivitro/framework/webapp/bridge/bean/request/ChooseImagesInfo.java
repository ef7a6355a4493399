/*
 * Settings for choosing several images: a selection limit, the images per row, a source code and
 * an asset type. The int fields default to 0 when absent.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * Desc:图片选择的请求类
 */
@Keep
public class ChooseImagesInfo {
    private int maxSelectCount;//最多可选择的图片张数
    private int rowCount;//一行几张图片
    private int sourceType;//图片来源
    private int assetType;//指定获取资源类型
    /**
     * Both flags are Boolean wrappers, so their getters return null when unset. Assigning that
     * result straight to a boolean would throw NullPointerException on unboxing, so callers should
     * check for null first.
     */
    private Boolean canPreviewImage;// 是否需要允许预览
    private Boolean showGetOriginalImage;// 是否显示获取原图选项

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getAssetType() {
        return assetType;
    }

    public void setAssetType(int assetType) {
        this.assetType = assetType;
    }

    public Boolean isCanPreviewImage() {
        return canPreviewImage;
    }

    public void setCanPreviewImage(Boolean canPreviewImage) {
        this.canPreviewImage = canPreviewImage;
    }

    public Boolean isShowGetOriginalImage() {
        return showGetOriginalImage;
    }

    public void setShowGetOriginalImage(Boolean showGetOriginalImage) {
        this.showGetOriginalImage = showGetOriginalImage;
    }
}
