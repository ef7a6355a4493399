/* Stand-in for the Tingyun APM agent (not served): calls JSONArray itself. */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;

public final class NBSJSONArrayInstrumentation {
    private NBSJSONArrayInstrumentation() { }

    public static String toString(JSONArray array) { return array.toString(); }
}
