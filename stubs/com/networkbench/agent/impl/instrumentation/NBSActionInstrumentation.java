/* Stand-in for the Tingyun APM agent (not served): the action hooks woven around listeners do nothing. */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public final class NBSActionInstrumentation {
    private NBSActionInstrumentation() { }

    public static void onClickEventEnter(View view, Object listener) { }

    public static void onClickEventExit() { }

    public static void onLongClickEventEnter(View view, Object listener) { }

    public static void onLongClickEventExit() { }

    public static void onKeyDownAction(int keyCode, String name) { }
}
