/*
 * Serves the "openURL" bridge action: a request with a non-empty url is handed to the shared
 * ConfigHolder and answered with success, and anything else gets the failure reply.
 */
package app.bridge.handler;

import android.text.TextUtils;

import config.ConfigHolder;
import url.OpenUrlParams;
import webapp.BridgeCallback;

public class OpenUrlHandler extends AbstractBridgeHandler<OpenUrlParams, Object> {
	
	@Override
	public String getActionName() {
		return "openURL";
	}

	@Override
	public void handle(Object params, BridgeCallback callback) {
		// Params of another type make this cast throw ClassCastException.
		OpenUrlParams request = (OpenUrlParams) params;
		// A null request or an empty url falls through to the 1004 failure reply.
		if (request != null && !TextUtils.isEmpty(request.url)) {
			ConfigHolder.getInstance().openUrl(request.url);
			callback.onResult(responseFactory.onSuccess());
		} else {
			callback.onResult(responseFactory.onFail("1004", "参数解析异常"));
		}
	}
}
