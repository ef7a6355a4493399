/*
 * Opens a native page for the web page by passing the requested URL to the router. Any native
 * parameters are serialised back to JSON and placed in the extras bundle under "native_params".
 * Success is sent right after the router call returns, without waiting for the page to appear.
 */
package app.bridge.handler;

import android.os.Bundle;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.OpenNativeUrlBean;
import com.brivitro.router.ZRouter;

import java.util.Map;

import webapp.BridgeCallback;

/**
 * @description 打开原生页面
 */
@NBSInstrumented
public class OpenUrlHandler2 extends AbstractBridgeHandler<OpenNativeUrlBean, WebResponseBean> {
	@Override
	public void handleTyped(OpenNativeUrlBean d, BridgeCallback callback) {
		OpenNativeUrlBean info = d;
		Bundle extras = new Bundle();
		Map<String, Object> data = info.getNativeParams();
		// When the request has no native parameters, the router gets an empty bundle.
		if (data != null) {
			extras.putString("native_params", NBSGsonInstrumentation.toJson(new Gson(), data));
		}
		ZRouter.open(info.getUrl(), null, extras, null, null, new String[0]);
		callback.onResult(response.onSuccess());
	}

	@Override
	public String getName() {
		return "openUrl";
	}
}
