/* Stand-in for the Tingyun APM agent (not served): tracing calls are accepted and dropped. */
package com.networkbench.agent.impl.instrumentation;

public final class NBSTraceEngine {
    private NBSTraceEngine() { }

    public static void startTracing(String name) { }

    public static void startTracingInFragment(String name) { }
}
