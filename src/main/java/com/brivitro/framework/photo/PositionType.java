package com.brivitro.framework.photo;

/**
 * @describe：位置类型
 */
public enum PositionType {

  /**
   * The item is placed at the top.
   */
  TOP,//上面的位置
  /**
   * The item is placed at the bottom.
   */
  BOTTOM//下面的位置

}
