/*
 * Which media the picker scans: photos, videos, or both kinds.
 */
package com.brivitro.framework.photo.type;

/**
 * 选择媒体类型
 */
public enum MediaSelectType {
    PHOTO, VIDEO, ALL
}
