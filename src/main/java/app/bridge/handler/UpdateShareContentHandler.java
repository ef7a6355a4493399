/*
 * Serves the "updateShareContent" bridge action by copying url, title, desc and icon from the
 * request into a ShareContent and passing it to the fragment's extraListener.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.ShareContent;

import share.ShareContentParams;
import webapp.BridgeCallback;

public class UpdateShareContentHandler extends AbstractBridgeHandler<ShareContentParams, Object> {
	
	@Override
	public String getActionName() {
		return "updateShareContent";
	}

	@Override
	public void handle(Object params, BridgeCallback callback) {
		ShareContentParams request = (ShareContentParams) params;
		if (request != null ) {
			if (fragment.extraListener != null) {
				// 更新webActivity中的分享内容
				ShareContent shareContent = new ShareContent();
				shareContent.setUrl(request.url);
				shareContent.setTitle(request.title);
				shareContent.setDesc(request.desc);
				shareContent.setIcon(request.icon);
				fragment.extraListener.updateShareContent(shareContent);
			}
		}
		// Success is sent even when the request is null or no listener is set, and in those cases
		// nothing is updated.
		callback.onResult(responseFactory.onSuccess());
	}
}
