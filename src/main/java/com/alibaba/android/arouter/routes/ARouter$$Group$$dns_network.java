/*
 * Registers DnsNetWorkActivity as the single route of the dns_network group, keyed by the same
 * string it stores as its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.dns_network.DnsNetWorkActivity;

import java.util.Map;

public class ARouter$$Group$$dns_network implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras map is given, so no parameter types are recorded for this route.
    atlas.put("/dns_network/dns_network_activity", RouteMeta.build(RouteType.ACTIVITY, DnsNetWorkActivity.class, "/dns_network/dns_network_activity", "dns_network", null, -1, -2147483648));
  }
}
