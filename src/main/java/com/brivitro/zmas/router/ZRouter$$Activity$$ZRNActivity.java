/*
 * Adds one entry to the caller's route map, keying the zrnactivity path to ZRNActivity as an
 * ACTIVITY target with 0 as its extra value.
 */
package com.brivitro.zmas.router;

import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.router.IRouter;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;

import java.util.HashMap;

public class ZRouter$$Activity$$ZRNActivity implements IRouter {

    @Override
    public void addRouter(HashMap<String, RouterMeat> router) {
        // HashMap.put replaces any earlier entry under this key, so the last registrar wins.
        router.put("https://com.brivitro.framework.zrn/zrnactivity",
                RouterMeat.build(RouterType.ACTIVITY, ZRNActivity.class, 0));
    }
}
