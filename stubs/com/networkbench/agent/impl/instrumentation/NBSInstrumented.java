/* Stand-in for the Tingyun APM agent (not served): the marker annotation its byte-code weaver looks for. */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NBSInstrumented { }
