/*
 * Answers every bridge call it receives with failure code 2003 and a no-permission message,
 * without reading the parameters.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;

import webapp.BridgeCallback;

/**
 * @description 拒绝H5Bridge
 */
public class DeniedHandler implements NativeHandler {
	@Override
	public void handle(String params, BridgeCallback callback) {
		callback.onResult(
				new WebResponseBean<>().onFail("2003", "无权限操作"));
	}
}
