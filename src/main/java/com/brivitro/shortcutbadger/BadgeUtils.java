/*
 * Each call only writes the requested count to the debug log and returns false, whatever context
 * or count it is given.
 */
package com.brivitro.shortcutbadger;

import android.content.Context;
import android.util.Log;

/**
 * Sets the app-icon badge count through the launcher's badger. No launcher badger
 * (LauncherBadger) is present in the app, so it reports that the count was not applied.
 */
public class BadgeUtils {

    public static boolean applyCount(Context context, int badgeCount) {
        Log.d("BadgeUtils", "no launcher badger for count " + badgeCount);
        return false;
    }
}
