/*
 * Fills the map the router passes in with the two test routes, keyed by the full link. The zmas
 * page opens a plain Activity and the https link runs ZRouterTest.RecordingHandler. Every isExist
 * and open in ZRouterTest resolves against exactly these two keys.
 */
package com.brivitro.zmas.router;

import android.app.Activity;

import com.brivitro.router.IRouter;
import com.brivitro.router.ZRouterTest;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;

import java.util.HashMap;

/** A route table as the router finds them on the class path (tests only). */
public class ZRouter$$Module$$routertest implements IRouter {
    @Override
    public void addRouter(HashMap<String, RouterMeat> routers) {
        routers.put("zmas://router.test/page", RouterMeat.build(RouterType.ACTIVITY, Activity.class, 0));
        routers.put("https://router.test/handler", RouterMeat.build(RouterType.HANDLER, ZRouterTest.RecordingHandler.class, 0));
    }
}
