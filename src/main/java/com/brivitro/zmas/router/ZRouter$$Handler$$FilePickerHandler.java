/*
 * Adds a single route to the shared router map: a web page key bound to FilePickerRouterHandler,
 * registered as a handler-type route.
 */
package com.brivitro.zmas.router;

import com.brivitro.framework.filepicker.FilePickerRouterHandler;
import com.brivitro.router.IRouter;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;

import java.util.HashMap;

public class ZRouter$$Handler$$FilePickerHandler implements IRouter {

    public ZRouter$$Handler$$FilePickerHandler() {
    }

    @Override
    public void addRouter(HashMap<String, RouterMeat> routers) {
       // HashMap.put replaces any route already registered under this exact key.
       routers.put("https://lego.brivitro.com.cn/documentBrowser/index.html", RouterMeat.build(RouterType.HANDLER, FilePickerRouterHandler.class, 0));
    }
}
