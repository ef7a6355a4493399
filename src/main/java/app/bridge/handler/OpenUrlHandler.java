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
		OpenUrlParams request = (OpenUrlParams) params;
		// A null request or an empty checked string falls through to the 1004 failure reply.
		if (request != null && !TextUtils.isEmpty(null)) {
			ConfigHolder.getInstance().openUrl(null);
			callback.onResult(responseFactory.onSuccess());
		} else {
			callback.onResult(responseFactory.onFail("1004", "参数解析异常"));
		}
	}
}
