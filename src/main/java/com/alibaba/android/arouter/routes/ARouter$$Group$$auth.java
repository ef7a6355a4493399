/*
 * Registers the auth group's two provider routes, for logout and token, in the path-keyed atlas;
 * each entry names the class the router creates for that path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.login.interceptor.AuthServiceImplNet;
import com.welretro.jointdist.login.interceptor.LogoutServiceImpl;

import java.util.Map;

public class ARouter$$Group$$auth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The login provider table maps interface names to these same two paths and classes.
    atlas.put("/auth/spi/logout", RouteMeta.build(RouteType.PROVIDER, LogoutServiceImpl.class, "/auth/spi/logout", "auth", null, -1, -2147483648));
    atlas.put("/auth/spi/token", RouteMeta.build(RouteType.PROVIDER, AuthServiceImplNet.class, "/auth/spi/token", "auth", null, -1, -2147483648));
  }
}
