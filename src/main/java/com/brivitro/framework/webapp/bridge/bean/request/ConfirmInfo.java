/*
 * Read-only settings for a confirm dialog. showCancel defaults to false, and the text fields are
 * null when not supplied, so callers must supply their own fallback text.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

@Keep
public class ConfirmInfo {
    private String title;//提示的标题
    private String content;//提示的内容
    private boolean showCancel;//是否显示取消按钮
    private String cancelText;//取消按钮的文字
    private String confirmText;//确定按钮的文字

    public String getCancelText() {
        return cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowCancel() {
        return showCancel;
    }
}
