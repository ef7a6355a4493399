/*
 * Styles the close button in the host WebActivity's navigation bar from the request: text,
 * optional size, colour and image. It reaches the bar by casting the fragment's hostCallback to
 * WebActivity.ActivityHolderImpl. When the fragment has no host callback nothing is changed, but
 * success is still sent.
 */
package app.bridge.handler;

import android.graphics.Color;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.SetCloseInfo;

import webapp.BridgeCallback;

/**
 * @description 设置 关闭按钮
 */
public class SetCloseHandler extends AbstractBridgeHandler<SetCloseInfo, WebResponseBean> {
    @Override
    public void handleTyped(SetCloseInfo d, BridgeCallback callback) {
        SetCloseInfo info = d;
        final WebFragment fragment = this.fragment;
        final String text = info.getText();
        final float textSize = info.getTextSize();
        final String textColor = info.getTextColor();
        final String url = info.getUrl();
        // 设置关闭按钮样式
        if (fragment.hostCallback != null) {
            ((WebActivity.ActivityHolderImpl) fragment.hostCallback).activity.navigationBar.setCloseText(text);
            // A size of 0 or less keeps the bar's current text size.
            if (textSize > 0) {
                ((WebActivity.ActivityHolderImpl) fragment.hostCallback).activity.navigationBar.setCloseTextSize(textSize);
            }
            // Color.parseColor throws on a missing or unrecognised colour string, and the catch
            // skips only the colour, so the image below is still set.
            try {
                ((WebActivity.ActivityHolderImpl) fragment.hostCallback).activity.navigationBar.setCloseTextColor(Color.parseColor(textColor));
            } catch (Exception e) {
                e.getMessage();
            }
            // 设置关闭按钮图片
            ((WebActivity.ActivityHolderImpl) fragment.hostCallback).activity.navigationBar.setCloseImage(url);
        }
        callback.onResult(response.onSuccess());
    }

    @Override
    public String getName() {
        return "setClose";
    }
}
