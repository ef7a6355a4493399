/*
 * Close button style request holding a single public theme code.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * <p>描述:关闭按钮样式的请求实体</p>
 */
@Keep
public class CloseStyleInfo {
    public int theme; //主题
}
