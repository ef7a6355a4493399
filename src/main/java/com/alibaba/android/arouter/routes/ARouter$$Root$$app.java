/*
 * ARouter root index. loadInto maps the group names main, personal, scan and search to their group
 * classes, which ARouter loads when a route in that group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the module's route groups.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("personal", ARouter$$Group$$personal.class);
    routes.put("scan", ARouter$$Group$$scan.class);
    routes.put("search", ARouter$$Group$$search.class);
  }
}
