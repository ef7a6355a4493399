/* Stand-in for the Tingyun APM agent (not served): hands the connection back unwrapped. */
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public final class NBSInstrumentation {
    private NBSInstrumentation() { }

    public static URLConnection openConnection(URLConnection connection) { return connection; }
}
