/*
 * Maps the WorkerService interface name to WorkerServiceImpl, so the service can be found by
 * interface type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.welretro.jointdist.worker.interceptor.WorkerServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$worker implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group match the worker group's entry, so both tables describe the same
    // provider.
    providers.put("com.welretro.lib_base.network.interceptor.WorkerService", RouteMeta.build(RouteType.PROVIDER, WorkerServiceImpl.class, "/worker/worker_request", "worker", null, -1, -2147483648));
  }
}
