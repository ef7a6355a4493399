/*
 * Registers MainActivity as the only route in the main group, keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.ui.MainActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing null for the extras map records no parameter types for this activity.
    atlas.put("/main/main_activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main_activity", "main", null, -1, -2147483648));
  }
}
