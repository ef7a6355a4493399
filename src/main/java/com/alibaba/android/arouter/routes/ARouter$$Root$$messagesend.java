/*
 * Maps the messa_send group name to its route-table class, so the router can load that group's
 * routes by name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$messagesend implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("messa_send", ARouter$$Group$$messa_send.class);
  }
}
