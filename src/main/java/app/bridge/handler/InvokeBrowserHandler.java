/*
 * Registers under the name invokeBrowser and parses the JSON parameters into a BrowserInfo with
 * Gson.
 */
package app.bridge.handler;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import browser.BrowserInfo;
import webapp.BridgeCallback;

@NBSInstrumented
public class InvokeBrowserHandler extends AbstractBridgeHandler {

	@Override
	public void handle(String d, BridgeCallback callback) {
		BrowserInfo info =
				NBSGsonInstrumentation.fromJson(new Gson(), d, BrowserInfo.class);

	}

	@Override
	public String getName() {
		return "invokeBrowser";
	}
}
