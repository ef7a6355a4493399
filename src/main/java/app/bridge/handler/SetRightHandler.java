/*
 * Hides the "more" button in the host WebActivity's navigation bar through the fragment's
 * hostCallback. The request is checked only for null and none of its fields are read. Success is
 * sent whether or not a host exists.
 */
package app.bridge.handler;

import android.view.View;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;

import java.util.Objects;

import rightmenu.RightMenuInfo;
import webapp.BridgeCallback;

/**
 * @description 设置 右按钮
 */
public class SetRightHandler extends AbstractBridgeHandler<RightMenuInfo, WebResponseBean> {

    @Override
    public void handleTyped(RightMenuInfo d, BridgeCallback callback) {
        RightMenuInfo info = d;

        final WebFragment fragment = this.fragment;
        // A null request throws NullPointerException before any change or reply.
        Objects.requireNonNull(info);
        // 隐藏更多按钮
        if (fragment.hostCallback != null) {
            ((WebActivity.ActivityHolderImpl) fragment.hostCallback).activity.navigationBar.setMoreVisibility(View.GONE);
        }
        callback.onResult(response.onSuccess());
    }

    @Override
    public String getName() {
        return "setRight";
    }
}
