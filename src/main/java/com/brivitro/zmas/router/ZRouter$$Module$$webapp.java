/*
 * Adds four routes for the web module. Three custom-scheme keys map to activities, and one https
 * page key maps to WebHandler as a handler.
 */
package com.brivitro.zmas.router;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.WebHandler;
import com.brivitro.framework.webapp.WebPopActivity;
import com.brivitro.framework.webapp.about.MiniAppAboutActivity;
import com.brivitro.router.IRouter;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;

import java.util.HashMap;

public class ZRouter$$Module$$webapp implements IRouter {

    public ZRouter$$Module$$webapp() {
    }

    @Override
    public void addRouter(HashMap<String, RouterMeat> routers) {
       // Keys are matched as whole strings in this map. The base custom-scheme key and its "/pop"
       // and "/mini/about" variants are therefore separate routes, each with its own target class.
       routers.put("zmas://com.brivitro.webapp/pop", RouterMeat.build(RouterType.ACTIVITY, WebPopActivity.class, 0));
       routers.put("https://h5.m.zto.cn/web/index.html", RouterMeat.build(RouterType.HANDLER, WebHandler.class, 0));
       routers.put("zmas://com.brivitro.webapp/mini/about", RouterMeat.build(RouterType.ACTIVITY, MiniAppAboutActivity .class, 0));
       // The entries are put in the order written, and a repeated key would keep only the last
       // put.
       routers.put("zmas://com.brivitro.webapp", RouterMeat.build(RouterType.ACTIVITY, WebActivity.class, 0));
    }
}
