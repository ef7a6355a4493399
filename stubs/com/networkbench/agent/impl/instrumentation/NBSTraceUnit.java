/* Stand-in for the Tingyun APM agent (not served): the trace handle its woven classes hold. */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit { }
