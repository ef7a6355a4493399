/*
 * Holds one recognised character or text block: its rectangle, text and confidence, which toString
 * formats together for logging.
 */
package com.baidu.vis.ocrexpressreceipt;

import android.graphics.Rect;

/**
 * 文字识别信息
 */
public class RecgWordInfo {
    /**
     * 文字块位置
     */
    public Rect rect;
    /**
     * 识别文字
     */
    public String word;
    /**
     * 文字置信度
     */
    public float prob;

    @Override
    public String toString() {
        return "RecgWordInfo{" +
                "rect=" + rect +
                ", word='" + word + '\'' +
                ", prob=" + prob +
                '}';
    }
}
