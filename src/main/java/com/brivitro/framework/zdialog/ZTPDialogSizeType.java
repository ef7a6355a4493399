package com.brivitro.framework.zdialog;

/**
 * How a dialog dimension is computed from ZTPDialogParams.
 */
public enum ZTPDialogSizeType {
    PRRCENTAGE,//占屏幕百分比
    WRAP_CONTENT,//包裹内容
    MATCH_PARENT//填充父布局
}
