/*
 * Returns true only when the activity and its intent both exist and the intent holds true under
 * ROOT_KEY. A null activity, a null intent or a missing extra all count as false.
 */
package com.brivitro.router.protocol.impl;

import android.app.Activity;
import android.content.Intent;

import com.brivitro.router.protocol.RouterProtocol;

/**
 * Root pages: a route opened with {@code _root=true} carries {@link RouterProtocol.IntentKey#ROOT_KEY}.
 */
public class RootRouterImpl {

    public static boolean isRoot(Activity activity) {
        if (activity == null) return false;
        Intent intent = activity.getIntent();
        return intent != null && intent.getBooleanExtra(RouterProtocol.IntentKey.ROOT_KEY, false);
    }
}
