/*
 * Maps two service interface names to their implementations, so a service can be looked up by
 * interface type; each entry reuses the path and group of the auth route table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.welretro.jointdist.login.interceptor.AuthServiceImplNet;
import com.welretro.jointdist.login.interceptor.LogoutServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keys are fully qualified interface names, so renaming an interface means changing its key as
    // well.
    providers.put("com.welretro.common.services.LogoutService", RouteMeta.build(RouteType.PROVIDER, LogoutServiceImpl.class, "/auth/spi/logout", "auth", null, -1, -2147483648));
    providers.put("com.welretro.lib_base.network.interceptor.AuthIService", RouteMeta.build(RouteType.PROVIDER, AuthServiceImplNet.class, "/auth/spi/token", "auth", null, -1, -2147483648));
  }
}
