/*
 * ARouter root index that maps the single group name web_view to its group class, which is loaded
 * when a route in that group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the module's route groups.
 */
public class ARouter$$Root$$webview implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("web_view", ARouter$$Group$$web_view.class);
  }
}
