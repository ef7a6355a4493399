/*
 * Registers RoleInfoActivity as the single route of the role_manage group, the group the
 * rolemanage root table loads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.role_manage.RoleInfoActivity;

import java.util.Map;

public class ARouter$$Group$$role_manage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter map is supplied, so the route records no extra types.
    atlas.put("/role_manage/role_info_activity", RouteMeta.build(RouteType.ACTIVITY, RoleInfoActivity.class, "/role_manage/role_info_activity", "role_manage", null, -1, -2147483648));
  }
}
