/*
 * Adds one entry to the caller's route map, keying the zrnpopactivity path to ZRNPopActivity as an
 * ACTIVITY target with 0 as its extra value.
 */
package com.brivitro.zmas.router;

import com.brivitro.framework.zrn.containers.ZRNPopActivity;
import com.brivitro.router.IRouter;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;

import java.util.HashMap;

public class ZRouter$$Activity$$ZRNPopActivity implements IRouter {

    @Override
    public void addRouter(HashMap<String, RouterMeat> router) {
        // A duplicate key silently overwrites the earlier route, so each path must stay unique.
        router.put("https://com.brivitro.framework.zrn/zrnpopactivity",
                RouterMeat.build(RouterType.ACTIVITY, ZRNPopActivity.class, 0));
    }
}
