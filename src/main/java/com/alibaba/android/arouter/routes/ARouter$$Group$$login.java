/*
 * Adds the LoginActivity route to the login group's atlas, with one declared extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.login.ui.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // MODIFY_PASSWORD, recorded with type code 8, is the only extra whose type this route
    // declares.
    atlas.put("/login/login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login_activity", "login", new HashMap<String, Integer>() {{put("MODIFY_PASSWORD", 8); }}, -1, -2147483648));
  }
}
