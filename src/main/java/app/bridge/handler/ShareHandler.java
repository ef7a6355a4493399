/*
 * Opens the host WebActivity's share panel with the URL, title, description and thumbnail from the
 * request, then sends success with the request echoed back as the response data. The activity is
 * reached through the fragment's navigationHelper. A null request returns with no reply, and any
 * Throwable is printed with no reply sent.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.bean.request.ShareInfo;

import webapp.BridgeCallback;

/**
 * @description 分享
 */
public class ShareHandler extends AbstractBridgeHandler<ShareInfo, ShareInfo> {


	@Override
	public void handleTyped(ShareInfo d, BridgeCallback callback) {
		ShareInfo info = d;
		try {
			if (null == info) {
				return;
			}
			WebFragment fragment = this.fragment;
			String webpageUrl = info.getWebpageUrl();
			String title = info.getTitle();
			String desc = info.getDesc();
			String icon = info.getThumbImageUrl();
			// Without a navigation helper no panel opens, but success is still reported.
			if (fragment.navigationHelper != null) {
				WebActivity activity =
						((WebActivity.ExtraListenerImpl) fragment.navigationHelper).activity;
				int shareMode = WebActivity.shareMode;
				activity.showSharePanel(webpageUrl, title, desc, icon);
			}
			callback.onResult(response.onSuccess(info));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getName() {
		return "share";
	}
}
