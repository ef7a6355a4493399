/*
 * Lists the editing modes; ImageEditor checks the mode against CLIP and MOSAIC.
 */
package com.brivitro.framework.imageeditor.core;

/**
 * 模式: 剪裁、涂鸦、马赛克、无
 */
public enum IMGMode {
  NONE,
  DOODLE,
  MOSAIC,
  CLIP
}
