/*
 * Points two group names, auth and login, at their route-table classes, so this one table adds
 * both groups to the router's index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$login implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("auth", ARouter$$Group$$auth.class);
    routes.put("login", ARouter$$Group$$login.class);
  }
}
