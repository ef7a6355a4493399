/*
 * Applies a page's return animation from its launching intent: an int array of at least two
 * entries supplies the enter and exit animations for overridePendingTransition.
 */
package com.brivitro.router.hook;

import android.app.Activity;
import android.content.Intent;

import com.brivitro.router.ZRouter;
import com.brivitro.router.protocol.RouterProtocol;

/**
 * Router Activity生命周期
 */

public class RouterHookImpl {

    /**
     * 页面返场动画
     *
     */
    public static void encoreAnim(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        int[] anims = intent.getIntArrayExtra(RouterProtocol.IntentKey.ENCORE_ANIM_KEY);
        // Shorter or absent arrays keep the default transition.
        if (anims != null && anims.length >= 2) {
            ZRouter.logger.debug("Hook页面返场动画");
            activity.overridePendingTransition(anims[0], anims[1]);
        }
    }
}
