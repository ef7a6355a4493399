/*
 * Stand-in for the Umeng analytics SDK: the real one reports to Umeng's servers, which this machine
 * may not reach. It accepts the app's calls and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }

    public static void onProfileSignIn(String userId) {
    }
}
