/*
 * Registers WorkerServiceImpl as a provider route at /worker/worker_request, the only entry of the
 * worker group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.worker.interceptor.WorkerServiceImpl;

import java.util.Map;

public class ARouter$$Group$$worker implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The worker provider table maps the WorkerService interface name to this same path and class.
    atlas.put("/worker/worker_request", RouteMeta.build(RouteType.PROVIDER, WorkerServiceImpl.class, "/worker/worker_request", "worker", null, -1, -2147483648));
  }
}
