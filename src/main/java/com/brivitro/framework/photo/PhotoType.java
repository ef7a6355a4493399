package com.brivitro.framework.photo;

/**
 * @describe：图片选择器的类型区分
 */
public enum PhotoType {
  /**
   * Plain image selection mode.
   */
  SELECT,//图片选择
  /**
   * Avatar mode, which uses its own square or round style.
   */
  HEAD//图片头像，IOS方圆的设计
}
