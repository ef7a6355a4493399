/*
 * Adds ten routes for the zmas tools to the shared router map. Eight are handler-type routes,
 * covering test open and close, bug report, network debugging, version and resource info, log
 * upload, and logger info. The other two are activity-type routes for the resource and logger
 * screens. The https keys share one host, and the three http keys share a second host.
 */
package com.brivitro.zmas.router;

import com.brivitro.framework.zmas.handler.LogUpLoadHandler;
import com.brivitro.framework.zmas.handler.LoggerInfoHandler;
import com.brivitro.framework.zmas.handler.ResourceInfoHandler;
import com.brivitro.framework.zmas.handler.network.NetWorkDebugInterceptor;
import com.brivitro.framework.zmas.handler.network.NetWorkDebuggerInterceptor;
import com.brivitro.framework.zmas.handler.test.BugRegisterHandler;
import com.brivitro.framework.zmas.handler.test.CloseTestHandler;
import com.brivitro.framework.zmas.handler.test.OpenTestHandler;
import com.brivitro.framework.zmas.router.logger.ZMASLoggerActivity;
import com.brivitro.framework.zmas.router.resource.ZMASResourceActivity;
import com.brivitro.router.IRouter;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;

import java.util.HashMap;

public class ZRouter$$Module$$zmas implements IRouter {

    public ZRouter$$Module$$zmas() {
    }

    @Override
    public void addRouter(HashMap<String, RouterMeat> routers) {
        routers.put("https://zmas.brivitro.com/test/open", RouterMeat.build(RouterType.HANDLER, OpenTestHandler.class, 0));
        // The two network debugger classes are registered under different page keys (here and on
        // the last entry), so each key reaches its own interceptor class.
        routers.put("https://zmas.brivitro.com/debugger/index.html", RouterMeat.build(RouterType.HANDLER, NetWorkDebugInterceptor.class, 0));
        routers.put("https://zmas.brivitro.com/test/bugreport", RouterMeat.build(RouterType.HANDLER, BugRegisterHandler.class, 0));
        routers.put("https://zmas.brivitro.com/test/close", RouterMeat.build(RouterType.HANDLER, CloseTestHandler.class, 0));
        routers.put("https://zmas.brivitro.com/versions/index.html", RouterMeat.build(RouterType.HANDLER, ResourceInfoHandler.class, 0));
        // The log-upload route is the only handler among the three keys on the http host; the
        // other two are activity routes.
        routers.put("http://com.brivitro.framework/zmas/log/upload", RouterMeat.build(RouterType.HANDLER, LogUpLoadHandler.class, 0));
        // The resource info pair uses two types: an https page key goes to ResourceInfoHandler,
        // and this http key opens ZMASResourceActivity directly.
        routers.put("http://com.brivitro.framework/zmas/resource/info", RouterMeat.build(RouterType.ACTIVITY, ZMASResourceActivity.class, 0));
        routers.put("https://zmas.brivitro.com/logger/index.html", RouterMeat.build(RouterType.HANDLER, LoggerInfoHandler.class, 0));
        // This entry matches the resource pair for logging: LoggerInfoHandler serves the https
        // page key, and this http key opens ZMASLoggerActivity.
        routers.put("http://com.brivitro.framework/zmas/logger/info", RouterMeat.build(RouterType.ACTIVITY, ZMASLoggerActivity .class, 0));
        routers.put("https://zmas.brivitro.com/debug/index.html", RouterMeat.build(RouterType.HANDLER, NetWorkDebuggerInterceptor.class, 0));
    }
}
