/* Stand-in for the Tingyun APM agent (not served): fragment session hooks do nothing. */
package com.networkbench.agent.impl.instrumentation;

public final class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    public static NBSFragmentSession getInstance() { return INSTANCE; }

    public void fragmentSessionStarted(String name, String base) { }

    public void fragmentSessionPause(String name, boolean visible) { }

    public static void fragmentStartEnd(String name, String base) { }

    public static void fragmentOnCreateEnd(String name) { }

    public static void fragmentOnCreateViewBegin(String name, String base, android.view.ViewGroup container) { }

    public static void fragmentOnCreateViewEnd(String name, String base) { }

    public static void fragmentSessionResumeBegin(String name, String base) { }

    public static void fragmentSessionResumeEnd(String name, String base) { }

    public static void setUserVisibleHint(boolean visible, String name) { }
}
