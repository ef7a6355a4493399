/*
 * Stand-in for the Speedata system key switches (com.speedata.postest.PosC): sent to the system as the
 * broadcast "com.speedata.key.setting" (extras key, enable).
 */
package com.speedata.postest;

import android.content.Context;
import android.content.Intent;

public class PosC {
    private static void send(Context context, String key, boolean enable) {
        context.sendBroadcast(new Intent("com.speedata.key.setting").putExtra("key", key).putExtra("enable", enable));
    }

    public static void home(boolean enable, Context context) {
        send(context, "home", enable);
    }

    public static void back(boolean enable, Context context) {
        send(context, "back", enable);
    }

    public static void upmenu(boolean enable, Context context) {
        send(context, "menu", enable);
    }

    public static void recent(boolean enable, Context context) {
        send(context, "recent", enable);
    }
}
