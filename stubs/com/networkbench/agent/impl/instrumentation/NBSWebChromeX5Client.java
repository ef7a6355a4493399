/* Stand-in for the Tingyun APM agent (not served): the X5 page-progress hook does nothing. */
package com.networkbench.agent.impl.instrumentation;

public final class NBSWebChromeX5Client {
    private NBSWebChromeX5Client() { }

    public static void initJSMonitorX5(Object webView, int progress) { }
}
