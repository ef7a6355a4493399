package com.brivitro.framework.zmas.window.api.photo;

/**
 * desc：图片信息bean
 *
 */
public class PhotoInfoBean {

    // 资源类型(image/video)
    public String type;

    // 资源路径
    public String path;

    // 资源大小(字节)
    public long size;

    // 像素高度
    public int pixelHeight;

    // 像素宽度
    public int pixelWidth;

    // 创建时间
    public long creationDate;

    // 修改(更新)时间
    public long modificationDate;
}
