/*
 * Defines the integer codes passed to fail handlers and ScanListener.onFail, from a user cancel to
 * an image that could not be decoded.
 */
package com.brivitro.framework.zmas.scan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScanFailType{

    public static final int CANCEL = 0;//用户取消
    public static final int NULL_CODE = 1;//空白二维码
    public static final int SELECT_PHOTO_NULL = 2; //未选择图片
    public static final int BITMAP_FACTORY_ERROR = 3; //解析图片失败
}
