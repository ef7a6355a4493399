package com.brivitro.framework.photo;

/**
 * @describe：图片选择器关闭的样式，右上角图片或者文字
 */
public enum PhotoCloseType {

  /**
   * The close button at the top right is shown as an icon.
   */
  ICON,//右上角图片
  /**
   * The close button at the top right is shown as text.
   */
  TEXT//右上角文字

}
