/*
 * Parses the request with Gson and passes its integer theme to the navigation bar of the host
 * WebActivity, reached through the fragment's hostCallback. As a raw subclass it overrides the
 * string entry point directly. Success is sent even when no host is present.
 */
package app.bridge.handler;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.bean.request.SetThemeStyleInfo;

import webapp.BridgeCallback;

/**
 * @description 设置 主题样式
 */
@NBSInstrumented
public class SetThemeStyleHandler extends AbstractBridgeHandler {

	@Override
	public void handle(String d, BridgeCallback callback) {
		SetThemeStyleInfo info =
				NBSGsonInstrumentation.fromJson(new Gson(), d, SetThemeStyleInfo.class);
		final WebFragment fragment = this.fragment;
		// A request missing a theme value throws here when the JSON parsed to null, before any
		// reply.
		final int theme = info.getTheme();
		// 设置导航栏主题
		if (fragment.hostCallback != null) {
			((WebActivity.ActivityHolderImpl) fragment.hostCallback).activity.navigationBar.setTheme(theme);
		}
		callback.onResult(response.onSuccess());
	}

	@Override
	public String getName() {
		return "setThemeStyle";
	}
}
