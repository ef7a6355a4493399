/*
 * Restyles the back button of the host WebActivity's navigation bar and installs a click listener
 * built from this handler and the request. The bar is reached by casting the fragment's
 * hostCallback to WebActivity.ActivityHolderImpl. When there is no host callback nothing on screen
 * changes, but success is still reported.
 */
package app.bridge.handler;

import android.graphics.Color;

import com.welretro.jointdist.role_manage.fragment.ItemClickListener;
import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.SetLeftInfo;

import webapp.BridgeCallback;

/**
 * @description 设置 返回按钮
 */
public class SetLeftHandler extends AbstractBridgeHandler<SetLeftInfo, WebResponseBean> {
    @Override
    public void handleTyped(SetLeftInfo d, BridgeCallback callback) {
        SetLeftInfo info = d;
        final WebFragment fragment = this.fragment;
        final String leftText = info.getLeftText();
        final float textSize = info.getTextSize();
        final String textColor = info.getTextColor();
        final String url = info.getUrl();
        // 点击回调
        final ItemClickListener clickListener = new ItemClickListener(this, info);
        // 设置左按钮样式和事件
        if (fragment.hostCallback != null) {
            ((WebActivity.ActivityHolderImpl) fragment.hostCallback).activity.navigationBar.setBackText(leftText);
            // A size of 0 or less keeps the current back-text size.
            if (textSize > 0) {
                ((WebActivity.ActivityHolderImpl) fragment.hostCallback).activity.navigationBar.setBackTextSize(textSize);
            }
            // A missing or unparseable colour throws inside Color.parseColor and skips only the
            // colour; the image and the click listener are still applied.
            try {
                ((WebActivity.ActivityHolderImpl) fragment.hostCallback).activity.navigationBar.setBackTextColor(Color.parseColor(textColor));
            } catch (Exception e) {
                e.getMessage();
            }
            // 设置左按钮图片
            ((WebActivity.ActivityHolderImpl) fragment.hostCallback).activity.navigationBar.setBackImage(url);
            ((WebActivity.ActivityHolderImpl) fragment.hostCallback).activity.navigationBar.setBackClickListener(clickListener);
        }
        callback.onResult(response.onSuccess());
    }

    @Override
    public String getName() {
        return "setLeft";
    }
}
