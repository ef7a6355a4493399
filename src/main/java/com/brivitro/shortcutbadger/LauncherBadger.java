/*
 * Contract for launcher-specific badge writers: set a component's badge count and report the
 * launcher packages handled.
 */
package com.brivitro.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface LauncherBadger {

    void applyBadgeCount(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    List<String> getSupportedPackages();
}
