/*
 * Maps the GeeTestService interface name to GeeTestServiceImpl, reusing the path and group of the
 * web_view group's provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.welretro.jointdist.web.GeeTestServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$webview implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface's qualified name rather than a route path.
    providers.put("com.welretro.lib_base.network.interceptor.GeeTestService", RouteMeta.build(RouteType.PROVIDER, GeeTestServiceImpl.class, "/web_view/gee_test_dialog", "web_view", null, -1, -2147483648));
  }
}
