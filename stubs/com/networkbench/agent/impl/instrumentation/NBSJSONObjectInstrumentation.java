/* Stand-in for the Tingyun APM agent (not served): calls JSONObject itself. */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONObject;

public final class NBSJSONObjectInstrumentation {
    private NBSJSONObjectInstrumentation() { }

    public static String toString(JSONObject object) { return object.toString(); }
}
