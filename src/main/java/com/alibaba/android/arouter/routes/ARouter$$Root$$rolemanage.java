/*
 * Maps the role_manage group name to its route-table class, so the router can load that group's
 * routes on request.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$rolemanage implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("role_manage", ARouter$$Group$$role_manage.class);
  }
}
