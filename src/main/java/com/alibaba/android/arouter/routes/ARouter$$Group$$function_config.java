/*
 * Registers FunctionConfigActivity for the function_config group with one declared extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.function.FunctionConfigActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$function_config implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only from_type is listed, with type code 8, the same code other routes give from_type; the
    // anonymous HashMap is rebuilt each time loadInto runs.
    atlas.put("/function_config/main_activity", RouteMeta.build(RouteType.ACTIVITY, FunctionConfigActivity.class, "/function_config/main_activity", "function_config", new HashMap<String, Integer>() {{put("from_type", 8); }}, -1, -2147483648));
  }
}
