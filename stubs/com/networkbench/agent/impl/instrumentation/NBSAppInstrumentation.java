/* Stand-in for the Tingyun APM agent (not served): the timing brackets around lifecycle calls do nothing. */
package com.networkbench.agent.impl.instrumentation;

import android.content.Context;

public final class NBSAppInstrumentation {
    private NBSAppInstrumentation() { }

    public static void attachBaseContextBeginIns(Context base) { }

    public static void attachBaseContextEndIns() { }

    public static void applicationCreateBeginIns() { }

    public static void applicationCreateEndIns() { }

    public static void activityCreateEndIns() { }

    public static void activityStartEndIns() { }

    public static void activityResumeBeginIns(String name) { }

    public static void activityResumeEndIns() { }

    public static void activityRestartBeginIns(String name) { }

    public static void activityRestartEndIns() { }
}
