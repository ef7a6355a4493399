/*
 * Adds one entry to the caller's route map, keying the zmas scan path to ZMASScanActivity as an
 * ACTIVITY target.
 */
package com.brivitro.zmas.router;

import com.brivitro.framework.zmas.scan.ZMASScanActivity;
import com.brivitro.router.IRouter;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;

import java.util.HashMap;

public class ZRouter$$Module$$zscan implements IRouter {

    @Override public void addRouter(HashMap<String, RouterMeat> router) {
        // This key uses the http scheme, unlike the zrn routes, so lookups must match it exactly.
        router.put("http://com.brivitro.framework/zmas/scan",
                RouterMeat.build(RouterType.ACTIVITY, ZMASScanActivity.class, 0));
    }
}
