/*
 * Maps the group name dns_network to the class holding that group's routes, so the router can load
 * them by name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$dnsnetwork implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("dns_network", ARouter$$Group$$dns_network.class);
  }
}
